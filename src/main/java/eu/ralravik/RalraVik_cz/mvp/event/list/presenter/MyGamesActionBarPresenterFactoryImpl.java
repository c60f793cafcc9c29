/*
 * Builds the presenter for the action bar of the "my games" event list. The constructor picks the
 * starting tab from the filter type's parent. Each make call then builds a model from a sport menu
 * icon, two translated tab labels, that tab, the list's action bar config, the sport looked up by
 * id and the logo flag, and pairs it with the filler in a new presenter.
 */
package eu.ralravik.RalraVik_cz.mvp.event.list.presenter;

import android.os.Bundle;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.actionbar.ActionBarActivityConfig;
import eu.ralravik.RalraVik_cz.view.actionbar.MyGamesActionBarLogo;
import eu.ralravik.javalib.mvp.Presenter;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarFiller;
import eu.ralravik.javalib.mvp.event.list.model.MyGamesActionBarModel;
import eu.ralravik.javalib.mvp.event.list.model.MyGamesActionBarModelImpl;
import eu.ralravik.javalib.mvp.event.list.presenter.MyGamesActionBarPresenter;
import eu.ralravik.javalib.mvp.league.model.ActionBarPresenterFactory;

public final class MyGamesActionBarPresenterFactoryImpl implements ActionBarPresenterFactory<Bundle, EventListEntity> {
    private final ActionBarFiller actionBarFiller;
    /**
     * Starts as MY_GAMES and changes only when the constructor sees the "my teams" filter parent.
     */
    private MyGamesActionBarModel.TabType tabType = MyGamesActionBarModel.TabType.MY_GAMES;
    private final int sportId;

    public MyGamesActionBarPresenterFactoryImpl(ActionBarFiller actionBarFiller, FilterType filterType, int sportId) {
        this.actionBarFiller = actionBarFiller;
        this.sportId = sportId;

        // Any other parent keeps MY_GAMES; filterType must not be null, as its field is read here.
        if(filterType.parent == FilterType.FILTER_MYTEAMS) {
            tabType = MyGamesActionBarModel.TabType.MY_TEAMS;
        }
    }

    @Override
    public Presenter<Bundle> make() {
        // Each call builds a new model and presenter, so the translations and the logo flag are
        // read again at every call.
        final MyGamesActionBarModelImpl model = new MyGamesActionBarModelImpl(
                R.drawable.layout_sport_menu_icon,
                Translate.get("TRANS_PORTABLE_MYGAMES"),
                Translate.get("TRANS_PORTABLE_MYTEAMS"),
                tabType,
                ActionBarActivityConfig.EVENT_LIST_MYGAMES,
                Sports.getById(sportId),
                MyGamesActionBarLogo.hasLogo());

        return new MyGamesActionBarPresenter<Bundle>(model, actionBarFiller);
    }

    @Override
    public Presenter<Bundle> make(EventListEntity entity) {
        // The entity is ignored, so this gives the same presenter as make().
        return make();
    }

}

package eu.ralravik.javalib.mvp.event.list.presenter;

import eu.ralravik.javalib.mvp.Presenter;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarFiller;
import eu.ralravik.javalib.mvp.event.list.model.MyGamesActionBarModel;

/**
 * Fills the action bar of the My Games screen from its model: the look, the sport (its text as
 * subtitle), the logo, the My Games and My Teams tabs with the model's one selected, and the menu
 * icon of the left button.
 */
public class MyGamesActionBarPresenter<S> implements Presenter<S> {

    /**
     * A wildcard, because the model's sport type has nothing to do with the presenter's S.
     */
    private final MyGamesActionBarModel<?> model;
    private final ActionBarFiller actionBarFiller;

    public MyGamesActionBarPresenter(MyGamesActionBarModel<?> model, ActionBarFiller actionBarFiller) {
        this.model = model;
        this.actionBarFiller = actionBarFiller;
    }

    @Override
    public void present() {
        // Read as Object, since only toString is needed; null gives an empty subtitle.
        Object sport = model.getSport();
        // The title is set empty. The tab index follows the titles array: MY_TEAMS is 1, anything
        // else, null included, is 0. The chain ends in the buttons manager, so the icon is set
        // last.
        actionBarFiller
                .setBackground(model.getActionBarConfig())
                .setTitle("")
                .setSubTitle(sport == null ? "" : sport.toString())
                .setLogo(model.hasLogo())
                .setTabs(new String[]{model.getMyGamesTitle(), model.getMyTeamsTitle()},
                        model.getSelectedTab() == MyGamesActionBarModel.TabType.MY_TEAMS ? 1 : 0)
                .getButtonsManager()
                .setLeftButtonIcon(model.getMenuIconResource());
    }
}

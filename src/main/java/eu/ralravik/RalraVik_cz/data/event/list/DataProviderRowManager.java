/*
 * Each add method appends one row to an EventListDataProviderBuilder as a view type, a model and
 * the view manager that fills that row. League headers and events take their view manager from the
 * league's sport dependency resolver, so rows of different sports can be drawn differently. Sport
 * sections, day sections and empty-list messages use view managers this object creates on first
 * use and then shares across all of its rows of that kind. Delimiters use the thin borders of one
 * EventListBorderImpl.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import android.content.Context;

import eu.ralravik.RalraVik_cz.DisableBordersViewTypeImplCash;
import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.dependency.ConvertViewManagerResolver;
import eu.ralravik.RalraVik_cz.view.border.EventListBorder;
import eu.ralravik.RalraVik_cz.view.border.EventListBorderImpl;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfig;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.DaySectionModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.SportSectionHolder;
import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.InflaterViewFactory;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;
import eu.ralravik.javalib.utils.time.TimeDateFormatter;
import eu.ralravik.javalib.utils.time.TimeZoneProviderImpl;

/**
 * Adds the shared rows of the event lists (sections, league headers, events, delimiters,
 * messages) to a builder, each with its view manager.
 */
public class DataProviderRowManager {

    /**
     * One border source serves every delimiter row that this manager adds.
     */
    private final EventListBorder eventListBorder = new EventListBorderImpl();
    private ConvertViewManager<Sport> sportSection;
    private ConvertViewManager<DaySectionModel> daySection;
    private ConvertViewManager<String> emptyListMessage;

    public void addSportSectionToList(Sport sport, EventListDataProviderBuilder b) {
        b.add(EventListAdapter.ViewType.SPORT_SECTION, sport, forSportSection());
    }

    public void addSubheaderForLeague(EventListDataProviderBuilder b, LeagueEntity league) {
        b.add(EventListAdapter.ViewType.LEAGUE_HEADER, league, league.getDependencyResolver().convertViewManagerResolver().forLeagueHeader());
    }

    /**
     * The league header that also shows the country, in gray.
     */
    public void addLeagueHeaderWithGrayFullDescription(EventListDataProviderBuilder b, LeagueEntity league) {
        b.add(EventListAdapter.ViewType.LEAGUE_HEADER, league, league.getDependencyResolver().convertViewManagerResolver().forLeagueHeader());
    }

    public void addEventToProvider(EventListDataProviderBuilder b, EventEntity event, EventListConvertViewManagerConfig config) {
        // The row's view type comes from the event's layout for this config, so the same event can
        // get a different row type in lists made with different configs.
        b.add(event.getLayout(config).getType(), event, forEvent(event, config));
    }

    /**
     * Adds the event with its row borders turned off; the list adds delimiters itself.
     */
    public void addEventToProviderDisableBorders(EventListDataProviderBuilder b, EventEntity event, EventListConvertViewManagerConfig config) {
        // Only the view type differs from addEventToProvider: the layout type's id is looked up in
        // DisableBordersViewTypeImplCash, while the model and the view manager stay the same.
        b.add(DisableBordersViewTypeImplCash.get(event.getLayout(config).getType().getId()), event, forEvent(event, config));
    }

    public void addEmptyListMessage(EventListDataProviderBuilder b, String message) {
        b.add(EventListAdapter.ViewType.EMPTY_LIST_MESSAGE, message, forEmptyListMessage());
    }

    public void addDaySectionTitleToList(EventListDataProviderBuilder b, DaySectionModel daySectionModel) {
        b.add(EventListAdapter.ViewType.DAY_SECTION, daySectionModel, forDaySection());
    }

    public void addDelimiter(EventListDataProviderBuilder b) {
        b.add(EventListAdapter.ViewType.DELIMITER, null, eventListBorder.getForRowThin());
    }

    public void addHeaderDelimiter(EventListDataProviderBuilder b) {
        // Header delimiters differ from row delimiters only in their view type and border.
        b.add(EventListAdapter.ViewType.HEADER_DELIMITER, null, eventListBorder.getForHeaderThin());
    }

    private ConvertViewManager<EventEntity> forEvent(EventEntity event, EventListConvertViewManagerConfig config) {
        // The event's league must be set: the view manager comes from the league's dependency
        // resolver and is picked there by the list config.
        return event.getLeague().getDependencyResolver().convertViewManagerResolver().forEvent(config);
    }

    private ConvertViewManager<Sport> forSportSection() {
        // Built on the first call and kept in the field, so every sport section row of this
        // manager shares one view manager that fills SportSectionHolder views inflated from
        // sport_section_holder.
        if (sportSection == null) {
            sportSection = new ConvertViewManagerImpl<>(new SportSectionViewFiller(), new ClassViewHolderFactory<>(SportSectionHolder.class), new InflaterViewFactory(R.layout.sport_section_holder));
        }
        return sportSection;
    }

    /**
     * "Today" for day 0, else the date of the day.
     */
    private ConvertViewManager<DaySectionModel> forDaySection() {
        // Created once, like the sport section manager; day sections and empty-list messages both
        // use TextRowHolder with its shared view factory and differ only in the filler.
        if (daySection == null) {
            daySection = new ConvertViewManagerImpl<>(new ViewHolderFiller<ConvertViewManagerResolver.TextRowHolder, DaySectionModel>() {
                @Override
                public void fillHolder(Context context, ConvertViewManagerResolver.TextRowHolder holder, DaySectionModel model) {
                    // Any day other than 0 formats its midday time as a date in the provider's
                    // time zone, after turning milliseconds into the int seconds the formatter
                    // takes, e.g. 1,700,000,000,000 ms becomes 1,700,000,000 s.
                    holder.text.setText(model.getDay() == 0 ? Translate.get("TRANS_DAY_TODAY")
                            : TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), (int) (model.getMidDayTimeInMillis() / 1000)));
                }
            }, new ClassViewHolderFactory<>(ConvertViewManagerResolver.TextRowHolder.class), ConvertViewManagerResolver.TextRowHolder.VIEW_FACTORY);
        }
        return daySection;
    }

    private ConvertViewManager<String> forEmptyListMessage() {
        if (emptyListMessage == null) {
            emptyListMessage = new ConvertViewManagerImpl<>(new ViewHolderFiller<ConvertViewManagerResolver.TextRowHolder, String>() {
                @Override
                public void fillHolder(Context context, ConvertViewManagerResolver.TextRowHolder holder, String message) {
                    // The message is shown exactly as given; no translation is applied here.
                    holder.text.setText(message);
                }
            }, new ClassViewHolderFactory<>(ConvertViewManagerResolver.TextRowHolder.class), ConvertViewManagerResolver.TextRowHolder.VIEW_FACTORY);
        }
        return emptyListMessage;
    }
}

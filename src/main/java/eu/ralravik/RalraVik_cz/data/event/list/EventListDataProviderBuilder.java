/*
 * Gathers the rows of an event list into one list, and build hands that list to a data provider. A
 * row either comes from a type, a model and a convert view manager, wrapped in Row, or is a ready
 * row that fills its own view. The league and participant helpers take their convert view manager
 * from the league's dependency resolver or from the sport's dependency config. The adapter later
 * asks each row for its view type, its view and its view model.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import android.view.View;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.ViewTypeInterface;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;
import eu.ralravik.RalraVik_cz.sportList.Dependency;
import eu.ralravik.RalraVik_cz.sportList.DependencyConfig;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.ViewFiller;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows of an event list in the order they are added.
 */
public class EventListDataProviderBuilder {

    /**
     * Every add call writes here, and build passes this same list to the data provider; the order
     * of adding is the row order, and duplicates are kept.
     */
    private final List<EventListAdapter.EventListViewListable> rows = new ArrayList<>();

    /**
     * Adds a row of the given type whose view the manager makes from the model.
     */
    public EventListDataProviderBuilder add(ViewTypeInterface type, Object model, ConvertViewManager convertViewManager) {
        rows.add(new Row(type, model, convertViewManager));
        return this;
    }

    /**
     * Adds a row that fills its own view.
     */
    public EventListDataProviderBuilder add(EventListAdapter.EventListViewListable row) {
        rows.add(row);
        return this;
    }

    /**
     * The convert view manager comes from this league's own dependency resolver, not from a shared
     * one.
     */
    public void addMyGamesLeagueRow(LeagueEntity league) {
        add(EventListAdapter.ViewType.MY_GAMES_LEAGUE, league,
                league.getDependencyResolver().convertViewManagerResolver().forMyGamesLeagueRow());
    }

    public void addMyTeamsLeagueRow(LeagueEntity league) {
        add(EventListAdapter.ViewType.MY_TEAMS_LEAGUE, league,
                league.getDependencyResolver().convertViewManagerResolver().forMyTeamsLeagueRow());
    }

    /**
     * Only the sport id is known here, so the dependencies are looked up through that sport's
     * config; what an unknown id yields is up to Sports.getById.
     */
    public void addMyTeamsParticipant(ParticipantModel participant, int sportId) {
        add(EventListAdapter.ViewType.MY_TEAMS_PARTICIPANT, participant,
                Dependency.getForConfig(DependencyConfig.forSport(Sports.getById(sportId)))
                        .convertViewManagerResolver().forMyTeamsParticipant());
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public EventListDataProvider build() {
        return new EventListDataProvider(rows);
    }

    /**
     * A row made by a convert view manager from its model.
     */
    public static class Row implements EventListAdapter.EventListViewListable {
        private final ViewTypeInterface type;
        private final Object model;
        private final ConvertViewManager convertViewManager;
        /**
         * False until the adapter sets it; nothing in this class reads it.
         */
        private boolean updated;

        Row(ViewTypeInterface type, Object model, ConvertViewManager convertViewManager) {
            this.type = type;
            this.model = model;
            this.convertViewManager = convertViewManager;
        }

        /**
         * The row's own type; its flags may differ from the adapter view type's (e.g. borders off).
         */
        public ViewTypeInterface getType() {
            return type;
        }

        public Object getModel() {
            return model;
        }

        @Override
        public boolean isUpdated() {
            return updated;
        }

        @Override
        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        @Override
        public EventListAdapter.ViewType getViewType() {
            // Maps the row type's id to the adapter enum by position, so the id must be a valid
            // ViewType index or an ArrayIndexOutOfBoundsException is thrown; for example, id 2
            // gives ViewType.values()[2].
            return EventListAdapter.ViewType.values()[type.getId()];
        }

        @Override
        @SuppressWarnings("unchecked")
        public View fillView(EventListAdapter.EventListSettings settings) {
            // Passes the adapter's context, parent and recycled view together with the stored
            // model, so the manager decides whether to reuse the convert view.
            return convertViewManager.getView(settings.context(), settings.parent(), settings.convertView(), model);
        }

        @Override
        public ViewFiller.ViewModel viewModel() {
            // A model that is not a view model gives null, so callers must handle a row without
            // one.
            return model instanceof ViewFiller.ViewModel ? (ViewFiller.ViewModel) model : null;
        }
    }
}

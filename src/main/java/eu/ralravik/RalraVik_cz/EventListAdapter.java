/*
 * The adapter only relays. The count and the rows come from a DataProvider that can be swapped,
 * and each row inflates or refills its own view. It is given an EventListSettings that bundles the
 * adapter's context, inflater, tab and day with the list's convertView and parent. View types are
 * the ordinals of ViewType, so the list hands a row only a recycled view of its own type. After a
 * row is drawn, its updated flag is cleared.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.ViewFiller;

/**
 * List adapter of the event lists: every row comes from the data provider and fills its own view.
 */
public class EventListAdapter extends BaseAdapter {

    /**
     * Context, inflater, tab and day are fixed for the adapter's life and are passed unchanged to
     * every row through EventListSettings.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final TabTypes tab;
    private final int day;
    private DataProvider dataProvider;

    public EventListAdapter(Context context, TabTypes tab, DataProvider dataProvider, int day) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tab = tab;
        this.dataProvider = dataProvider;
        this.day = day;
    }

    /**
     * Swapping the provider does not notify the list, so the list shows the new rows only after
     * notifyDataSetChanged or a relayout.
     */
    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public int getCount() {
        return dataProvider.getCount();
    }

    @Override
    public EventListViewListable getItem(int position) {
        return dataProvider.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are fourteen constants, so the ids are 0 to 13. Each id returned by
        // getItemViewType stays below this count, and a new constant raises both together.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // This is the row's ViewType ordinal. For example, DAY_SECTION gives 7, so only views made
        // for day sections come back as its convertView.
        return getItem(position).getViewType().getId();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        EventListViewListable item = getItem(position);
        // A fresh settings object is made for each call. It captures this call's convertView and
        // parent, so a row must not keep it for later calls.
        View view = item.fillView(new EventListSettings() {
            @Override
            public Context context() {
                return context;
            }

            @Override
            public View convertView() {
                return convertView;
            }

            @Override
            public LayoutInflater inflater() {
                return inflater;
            }

            @Override
            public ViewGroup parent() {
                return parent;
            }

            @Override
            public int day() {
                return day;
            }

            @Override
            public TabTypes tab() {
                return tab;
            }
        });
        // Once filled, the row counts as drawn, and its flag stays false until something sets it
        // again.
        item.setUpdated(false);
        return view;
    }

    /**
     * Row types of the event lists; the id is the adapter's view type.
     */
    public enum ViewType implements ViewTypeInterface {
        /**
         * The flags are, in order: sticky, stickyStopper, disableRowBorders. For example,
         * LEAGUE_HEADER sticks but keeps its borders, while DAY_SECTION does not stick, ends the
         * current sticky header and draws no row borders.
         */
        SPORT_SECTION(true, false, true),
        LEAGUE_LIST_SECTION_HEADER(true, false, true),
        LEAGUE_HEADER(true, false, false),
        MY_GAMES_LEAGUE(true, false, false),
        MY_TEAMS_LEAGUE(false, false, false),
        MY_TEAM_SUB_HEADER(false, false, true),
        MY_TEAMS_PARTICIPANT(false, true, true),
        DAY_SECTION(false, true, true),
        EVENT_ROW(false, false, false),
        MY_TEAMS_EVENT_ROW(false, false, true),
        DELIMITER(false, false, true),
        HEADER_DELIMITER(false, false, true),
        EMPTY_LIST_MESSAGE(false, true, true),
        EMPTY_LIST_LINK(false, false, true);

        private final boolean sticky;
        private final boolean stickyStopper;
        private final boolean disableRowBorders;

        ViewType(boolean sticky, boolean stickyStopper, boolean disableRowBorders) {
            this.sticky = sticky;
            this.stickyStopper = stickyStopper;
            this.disableRowBorders = disableRowBorders;
        }

        @Override
        public boolean isSticky() {
            return sticky;
        }

        @Override
        public boolean isStickyStopper() {
            return stickyStopper;
        }

        @Override
        public boolean isDisableRowBorders() {
            return disableRowBorders;
        }

        @Override
        public int getId() {
            // The id is the ordinal, so reordering the constants changes every view type id.
            return ordinal();
        }
    }

    /**
     * The rows of one list.
     */
    public interface DataProvider {
        int getCount();

        EventListViewListable getItem(int position);
    }

    /**
     * One row of an event list.
     */
    public interface EventListViewListable {
        boolean isUpdated();

        void setUpdated(boolean updated);

        ViewType getViewType();

        View fillView(EventListSettings settings);

        ViewFiller.ViewModel viewModel();
    }

    /**
     * Marks a row that stays on top of the list while its section scrolls.
     */
    public interface StickyHeader {
    }

    /**
     * What a row needs to fill its view.
     */
    public interface EventListSettings {
        Context context();

        View convertView();

        LayoutInflater inflater();

        ViewGroup parent();

        int day();

        TabTypes tab();
    }
}

/*
 * Provides the side menu's list. The first update that has a listener builds the DataAdapter and
 * keeps it. Every later update hands the listener that same adapter without reading the sport list
 * again, so changes to the list only appear once recycle and restore have rebuilt it. Each row
 * handles its own click by starting a screen from the activity.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.SettingsActivity;
import eu.ralravik.RalraVik_cz.SportActivity;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.SportEntity;
import eu.ralravik.RalraVik_cz.data.SportListEntity;
import eu.ralravik.RalraVik_cz.view.SportListViewFiller;
import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The side menu's rows: the settings row, then a row per sport in menu order. Between recycle and
 * restore it loads nothing; restore loads again.
 */
class SportMenuDataProvider implements ListDataProvider {

    private final SportActivity activity;
    private DataListener listener;
    /**
     * The cached adapter. It is null before the first load and again after recycle.
     */
    private DataAdapter<ListDataItem> dataAdapter;
    /**
     * Set by recycle and cleared by restore. While it is set, update returns straight away.
     */
    private boolean recycled;

    SportMenuDataProvider(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void update() {
        // The menu's first update comes while it is set up, before it has set the listener.
        if (recycled || listener == null) {
            return;
        }
        // The adapter is built only when none is cached, so SportListEntity is read once per load
        // cycle.
        if (dataAdapter == null) {
            List<ListDataItem> items = new ArrayList<>();
            items.add(new SettingsItem());
            for (SportEntity sport : SportListEntity.getSharedInstance().getSortedSports()) {
                items.add(new SportItem(sport));
            }
            // The view type count comes from SportMenuViewTypes, the same source of the ids that
            // SettingsItem and SportItem return as their view types.
            dataAdapter = new DataAdapter<>(activity, items, SportMenuViewTypes.getCount());
        }
        listener.onLoaded(dataAdapter);
    }

    @Override
    public void recycle() {
        // Dropping the adapter here makes the update triggered by restore read the sport list
        // again.
        dataAdapter = null;
        recycled = true;
    }

    @Override
    public void restore() {
        recycled = false;
        // Loads straight away if a listener is already set. Otherwise the update returns and
        // nothing is loaded until a later update runs with a listener.
        update();
    }

    private class SettingsItem implements ListDataItem {

        @Override
        public View getView(LayoutInflater inflater, View view, ViewGroup parent) {
            // A reused view is always a settings view, because ListView only passes back views of
            // the same view type. It is therefore a simple_list_item_1 that has text1.
            if (view == null) {
                view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) view.findViewById(android.R.id.text1)).setText(Translate.get("TRANS_PORTABLE_SETTINGS"));
            return view;
        }

        @Override
        public long getId() {
            return -1;
        }

        @Override
        public int getViewType() {
            return SportMenuViewTypes.SETTINGS.getId();
        }

        @Override
        public boolean isSticky() {
            return false;
        }

        @Override
        public void onClick() {
            // Opens the settings screen from the menu's activity.
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    private class SportItem implements ListDataItem {

        private final SportEntity sport;

        SportItem(SportEntity sport) {
            this.sport = sport;
        }

        @Override
        public View getView(LayoutInflater inflater, View view, ViewGroup parent) {
            return SportListViewFiller.fillSportView(inflater, view, parent, sport, sport);
        }

        @Override
        public long getId() {
            // The sport's id serves as the adapter item id and is also sent as the extra when the
            // row is clicked.
            return sport.getSport().getId();
        }

        @Override
        public int getViewType() {
            return SportMenuViewTypes.SPORT.getId();
        }

        @Override
        public boolean isSticky() {
            return false;
        }

        @Override
        public void onClick() {
            // Asks the activity's navigator for the event list intent and adds the sport's id
            // under ARG_SPORT_ID.
            activity.startActivity(activity.getNavigator().getEventListActivityIntent(activity)
                    .putExtra(SportActivity.ARG_SPORT_ID, sport.getSport().getId()));
        }
    }
}

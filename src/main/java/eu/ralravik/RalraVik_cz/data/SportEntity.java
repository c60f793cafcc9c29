/*
 * Holds one sport's live and today event counts together with a changed flag for its menu row;
 * setCounts raises the flag and callers lower it through setChanged.
 */
package eu.ralravik.RalraVik_cz.data;

import eu.ralravik.RalraVik_cz.sportList.Sport;

/**
 * A sport of the sport list with its event counts; changed until its menu row is filled again.
 */
public class SportEntity implements SportModel {

    private final Sport sport;
    private int liveEventsCount;
    private int todayEventsCount;
    /**
     * Starts true so that a new entity counts as changed before its row is filled for the first
     * time.
     */
    private boolean changed = true;

    public SportEntity(Sport sport) {
        this.sport = sport;
    }

    public Sport getSport() {
        return sport;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setCounts(int liveEventsCount, int todayEventsCount) {
        // Only a differing count raises the flag: after (3, 10), setting (3, 10) again leaves it
        // as it was, while (4, 10) sets it true.
        if (this.liveEventsCount != liveEventsCount || this.todayEventsCount != todayEventsCount) {
            this.liveEventsCount = liveEventsCount;
            this.todayEventsCount = todayEventsCount;
            changed = true;
        }
    }

    @Override
    public String getMenuName() {
        return sport.getName();
    }

    @Override
    public String getMenuSubTitle() {
        return null;
    }

    @Override
    public int getLiveEventsCount() {
        return liveEventsCount;
    }

    @Override
    public int getTodayEventsCount() {
        return todayEventsCount;
    }

    @Override
    public boolean markAsNew() {
        return false;
    }
}

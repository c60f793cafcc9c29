/*
 * Lazily creates one shared list holding a SportEntity for each sport of Sports.getAll(), kept in
 * that order.
 */
package eu.ralravik.RalraVik_cz.data;

import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sports of the build in menu order, shared by the whole app.
 */
public class SportListEntity {

    private static SportListEntity sharedInstance;

    private final List<SportEntity> sortedSports = new ArrayList<>();

    SportListEntity() {
        for (Sport sport : Sports.getAll()) {
            sortedSports.add(new SportEntity(sport));
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized SportListEntity getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SportListEntity();
        }
        return sharedInstance;
    }

    public List<SportEntity> getSortedSports() {
        // A read-only view of the same entity objects, so counts set through them are seen by
        // every holder of the list.
        return Collections.unmodifiableList(sortedSports);
    }
}

package eu.ralravik.RalraVik_cz.data;

import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;

import java.util.ArrayList;
import java.util.List;

/**
 * A participant (team or player) of the My Teams feed with the ids of its events and the sports
 * it plays.
 */
public class ParticipantModel {

    private final String id;
    private final String name;
    private final List<Integer> sportIds = new ArrayList<>();
    private final List<String> eventIds = new ArrayList<>();

    public ParticipantModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void addSport(int sportId) {
        // Kept free of duplicates and in first-added order. The same applies to eventIds.
        if (!sportIds.contains(sportId)) {
            sportIds.add(sportId);
        }
    }

    /**
     * The sports of this participant that the build offers.
     */
    public List<Sport> getSports() {
        List<Sport> sports = new ArrayList<>();
        // Ids of sports the build does not offer are skipped, so this list can be shorter than the
        // ids added.
        for (int sportId : sportIds) {
            Sport sport = Sports.getById(sportId);
            if (sport != null) {
                sports.add(sport);
            }
        }
        return sports;
    }

    public void addEventId(String eventId) {
        if (!eventIds.contains(eventId)) {
            eventIds.add(eventId);
        }
    }

    public List<String> getEventIds() {
        // This is the live list, not a copy, so changes made by the caller show here.
        return eventIds;
    }

    public String getSortKey() {
        return name;
    }

    /**
     * A participant can be listed in My Teams only with an id, a name and a sport.
     */
    public boolean validateForMyTeams() {
        // A name of "" passes this check. A participant with no event ids also passes.
        return id != null && !id.isEmpty() && name != null && !sportIds.isEmpty();
    }
}

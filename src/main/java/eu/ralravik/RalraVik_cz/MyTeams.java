/*
 * Process-wide set of followed participant ids behind one shared instance. Every method locks that
 * instance, so adds, removes and lookups from several threads see one set.
 */
package eu.ralravik.RalraVik_cz;

import eu.ralravik.RalraVik_cz.data.ParticipantModel;

import java.util.HashSet;
import java.util.Set;

/**
 * The participants the user follows, by participant id.
 */
public class MyTeams {

    private static final MyTeams instance = new MyTeams();

    private final Set<String> participantIds = new HashSet<>();

    public static MyTeams getInstance() {
        return instance;
    }

    public synchronized void add(String participantId) {
        participantIds.add(participantId);
    }

    public synchronized void remove(String participantId) {
        participantIds.remove(participantId);
    }

    public synchronized boolean isMyTeam(ParticipantModel participant) {
        // Follows by id only: adding an id twice keeps one entry, and one remove drops it.
        return participantIds.contains(participant.getId());
    }
}

package eu.ralravik.RalraVik_cz.sportList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;

/**
 * The sports this build offers, as the {@link SportGetter} of the build names them, in the order
 * of {@link SportType}.
 */
public final class Sports {

    private static final SportGetter sportGetter = new SportsGetter();
    /**
     * Built lazily by sports() under the class lock. An EnumMap iterates in SportType declaration
     * order, whatever order the getter's set has.
     */
    private static EnumMap<SportType, Sport> sports;

    private Sports() {
    }

    private static synchronized EnumMap<SportType, Sport> sports() {
        if (sports == null) {
            sports = new EnumMap<>(SportType.class);
            // A type the getter names has exactly one Sport, because a Set cannot repeat it.
            for (SportType type : sportGetter.getSports()) {
                sports.put(type, new Sport(type));
            }
        }
        return sports;
    }

    /**
     * The sport of the given id, or null when this build does not offer it.
     */
    public static Sport getById(int id) {
        // A linear scan, but it never covers more entries than SportType has values.
        for (Sport sport : sports().values()) {
            if (sport.getId() == id) {
                return sport;
            }
        }
        return null;
    }

    public static Sport getDefaultSport() {
        // Null when the getter's default sport is not in its own set of sports.
        return sports().get(sportGetter.getDefaultSport());
    }

    public static List<Sport> getAll() {
        // A snapshot, so callers can neither change the cached map nor see later changes.
        return Collections.unmodifiableList(new ArrayList<>(sports().values()));
    }

    /**
     * Names the sports of one build.
     */
    public interface SportGetter {
        Set<SportType> getSports();

        SportType getDefaultSport();
    }
}

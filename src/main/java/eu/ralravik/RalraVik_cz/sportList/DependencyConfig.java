package eu.ralravik.RalraVik_cz.sportList;

/**
 * Selects the per-sport dependencies (row managers, grouping) of one sport.
 */
public final class DependencyConfig {

    private final Sport sport;

    private DependencyConfig(Sport sport) {
        this.sport = sport;
    }

    /**
     * A new config each call; Dependency reads only the sport's type from it.
     */
    public static DependencyConfig forSport(Sport sport) {
        return new DependencyConfig(sport);
    }

    public Sport getSport() {
        return sport;
    }
}

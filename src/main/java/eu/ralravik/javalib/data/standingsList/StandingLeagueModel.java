package eu.ralravik.javalib.data.standingsList;

/**
 * The league a standings list belongs to.
 */
public class StandingLeagueModel {
    /**
     * A numeric sport id, not a sport name.
     */
    private final int sport;
    private final String name;

    public StandingLeagueModel(int sport, String name) {
        this.sport = sport;
        this.name = name;
    }

    /**
     * The sport id of the league.
     */
    public int getSport() {
        return sport;
    }

    public String getName() {
        return name;
    }
}

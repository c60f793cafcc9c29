/*
 * Immutable holder of one league page header. Each getter returns the constructor argument of the
 * same name, with no checks and no defaults.
 */
package eu.ralravik.javalib.mvp.league.page.model;

public class LeaguePageModelImpl implements LeaguePageModel {

    /**
     * Strings are stored as given, so a null argument comes back as null.
     */
    private final String countryName;
    private final int leagueId;
    private final String leagueName;
    private final String season;
    private final int stage;
    /**
     * Stored as given, with no range check; zero or a negative count is kept as it is.
     */
    private final int roundCount;
    private final String name;

    public LeaguePageModelImpl(String countryName, int leagueId, String leagueName, String season, int stage, int roundCount, String name) {
        this.countryName = countryName;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.season = season;
        this.stage = stage;
        this.roundCount = roundCount;
        this.name = name;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public int getLeagueId() {
        return leagueId;
    }

    @Override
    public String getLeagueName() {
        return leagueName;
    }

    @Override
    public String getSeason() {
        return season;
    }

    @Override
    public int getStage() {
        return stage;
    }

    @Override
    public int getRoundCount() {
        return roundCount;
    }

    @Override
    public String getName() {
        return name;
    }
}

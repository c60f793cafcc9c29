package eu.ralravik.javalib.mvp.league.page.model;

/**
 * The header data of a league page: country, league, season, stage and its rounds.
 */
public interface LeaguePageModel {
    String getCountryName();

    int getLeagueId();

    String getLeagueName();

    String getSeason();

    /**
     * A numeric stage id, while the season is text.
     */
    int getStage();

    int getRoundCount();

    String getName();
}

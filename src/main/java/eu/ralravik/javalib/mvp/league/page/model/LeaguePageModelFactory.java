/*
 * Makes the header model of a league page from its values.
 */
package eu.ralravik.javalib.mvp.league.page.model;

public interface LeaguePageModelFactory {
    LeaguePageModel make(String countryName, int leagueId, String leagueName, String season, int stage, int roundCount, String name);
}

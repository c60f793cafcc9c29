/*
 * Creates league page models by passing every argument, in the same order, to the
 * LeaguePageModelImpl constructor.
 */
package eu.ralravik.javalib.mvp.league.page.model;

public class LeaguePageModelFactoryImpl implements LeaguePageModelFactory {

    @Override
    public LeaguePageModel make(String countryName, int leagueId, String leagueName, String season, int stage, int roundCount, String name) {
        return new LeaguePageModelImpl(countryName, leagueId, leagueName, season, stage, roundCount, name);
    }
}

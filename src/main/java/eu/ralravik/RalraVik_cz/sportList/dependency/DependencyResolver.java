/*
 * Bundles what the event lists need for a sport: a ConvertViewManagerResolver, whether My Teams
 * shows league headers, and the key that groups a participant's events. Instances are made through
 * forSportType, since the constructor is package private, and are then only read.
 */
package eu.ralravik.RalraVik_cz.sportList.dependency;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder.MyTeamsTeamsDataProviderBuilder;
import eu.ralravik.RalraVik_cz.sportList.SportType;

/**
 * What differs between sports in the lists: the row view managers and how My Teams groups a
 * participant's events.
 */
public class DependencyResolver {

    private final ConvertViewManagerResolver convertViewManagerResolver;
    private final boolean leagueHeaderInMyTeamsTeams;
    private final MyTeamsTeamsDataProviderBuilder.SportEventGroupper myTeamsTeamsSportEventGroupper;

    DependencyResolver(ConvertViewManagerResolver convertViewManagerResolver, boolean leagueHeaderInMyTeamsTeams,
                       MyTeamsTeamsDataProviderBuilder.SportEventGroupper myTeamsTeamsSportEventGroupper) {
        this.convertViewManagerResolver = convertViewManagerResolver;
        this.leagueHeaderInMyTeamsTeams = leagueHeaderInMyTeamsTeams;
        this.myTeamsTeamsSportEventGroupper = myTeamsTeamsSportEventGroupper;
    }

    /**
     * Tennis (a duel sport played in tournaments) lists a player's events under their tournaments.
     */
    public static DependencyResolver forSportType(SportType type) {
        // The type argument is not read, so every sport gets the tennis setup. Each call makes a
        // new ConvertViewManagerResolver, so cached row managers are shared only through the same
        // DependencyResolver.
        return new DependencyResolver(new ConvertViewManagerResolver(), true, new MyTeamsTeamsDataProviderBuilder.SportEventGroupper() {
            @Override
            public String groupBy(EventEntity event) {
                // Events with the same league id form one group, e.g. two matches of one
                // tournament share a group and its header.
                return event.getLeague().getId();
            }
        });
    }

    public ConvertViewManagerResolver convertViewManagerResolver() {
        return convertViewManagerResolver;
    }

    public boolean hasLeagueHeaderInMyTeamsTeams() {
        return leagueHeaderInMyTeamsTeams;
    }

    public MyTeamsTeamsDataProviderBuilder.SportEventGroupper getMyTeamsTeamsSportEventGroupper() {
        return myTeamsTeamsSportEventGroupper;
    }
}

package eu.ralravik.javalib.data.standingsList;

import java.util.ArrayList;

/**
 * One standing of a league list row: its league, the name it is listed under and its stages.
 */
public class StandingModel {
    private final StandingLeagueModel league;
    private final String leagueName;
    /**
     * Starts empty and is filled through getStages.
     */
    private final ArrayList<StandingStageModel> stages = new ArrayList<>();

    public StandingModel(StandingLeagueModel league, String leagueName) {
        this.league = league;
        this.leagueName = leagueName;
    }

    public StandingLeagueModel getLeague() {
        return league;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * Returns the live list, not a copy, so callers add stages to it directly.
     */
    public ArrayList<StandingStageModel> getStages() {
        return stages;
    }
}

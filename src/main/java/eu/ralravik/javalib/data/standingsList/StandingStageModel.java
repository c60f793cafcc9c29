package eu.ralravik.javalib.data.standingsList;

/**
 * One stage (table) of a standing, e.g. a group or the play-off.
 */
public class StandingStageModel {
    /**
     * A standing with several tables has one of these per table.
     */
    private final String tableStageName;

    public StandingStageModel(String tableStageName) {
        this.tableStageName = tableStageName;
    }

    public String getTableStageName() {
        return tableStageName;
    }
}

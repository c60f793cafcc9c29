package eu.ralravik.RalraVik_cz.data;

import java.util.EnumMap;

/**
 * One event as the list rows and the detail header show it: sport, stage, times and the results
 * of both sides by result type.
 */
public class EventModel {
    /** Stage type of a running event. */
    public static final int STAGE_TYPE_LIVE = 2;

    public int sportId;
    public int stageType;
    public int startTime;
    public int endTime;
    public String detailCricketSentence;

    private boolean onlyFinalResult;
    /**
     * EnumMap keeps one value per result type per side. Setting a type again replaces the old
     * value.
     */
    private final EnumMap<EventResultType, String> homeResults = new EnumMap<>(EventResultType.class);
    private final EnumMap<EventResultType, String> awayResults = new EnumMap<>(EventResultType.class);

    /**
     * Only stage type 2 counts as live.
     */
    public boolean isLive() {
        return stageType == STAGE_TYPE_LIVE;
    }

    /**
     * True when the event only gets a final result, without a running score.
     */
    public boolean hasOnlyFinalResult() {
        return onlyFinalResult;
    }

    /**
     * Null when the home side has no result of this type.
     */
    public String getHomeResult(EventResultType type) {
        return homeResults.get(type);
    }

    public String getAwayResult(EventResultType type) {
        return awayResults.get(type);
    }

    /**
     * A null result is stored, and reads back the same as no result.
     */
    public void setHomeResult(EventResultType type, String result) {
        homeResults.put(type, result);
    }

    public void setAwayResult(EventResultType type, String result) {
        awayResults.put(type, result);
    }
}

package eu.ralravik.RalraVik_cz.data;

import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfig;
import eu.ralravik.RalraVik_cz.view.event.list.item.Layout;

/**
 * One event of the event heap: its row model, its league, its participants' names and whether it
 * is one of my games or came from the My Teams feed.
 */
public class EventEntity {

    private final String id;
    /**
     * Created with the entity and never replaced. The sport and time getters read its fields, so
     * they follow changes made to the model.
     */
    private final EventModel model = new EventModel();
    /**
     * This must be set before the event is added to a list, because the row manager reads the
     * league's dependency resolver.
     */
    private LeagueEntity league;
    private String homeName;
    private String awayName;
    private boolean mygame;
    private boolean fromMyTeamsFeed;

    public EventEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public EventModel getModel() {
        return model;
    }

    /**
     * There is no separate sport field; this value is whatever the model currently holds.
     */
    public int getSportId() {
        return model.sportId;
    }

    public int getStartTime() {
        return model.startTime;
    }

    public int getEndTime() {
        return model.endTime;
    }

    public LeagueEntity getLeague() {
        return league;
    }

    public void setLeague(LeagueEntity league) {
        this.league = league;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public boolean isMygame() {
        return mygame;
    }

    public void setMygame(boolean mygame) {
        this.mygame = mygame;
    }

    public boolean isFromMyTeamsFeed() {
        return fromMyTeamsFeed;
    }

    public void setFromMyTeamsFeed(boolean fromMyTeamsFeed) {
        this.fromMyTeamsFeed = fromMyTeamsFeed;
    }

    /**
     * The row layout of this event in a list made with the given config.
     */
    public Layout getLayout(EventListConvertViewManagerConfig config) {
        // Worked out from the model's current fields at every call, never stored.
        return Layout.getLayout(model, config);
    }
}

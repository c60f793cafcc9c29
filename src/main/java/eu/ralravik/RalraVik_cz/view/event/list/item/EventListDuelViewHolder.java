package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;
import android.widget.TextView;

/**
 * Views of a duel event row that the row's part fillers use; a layout without one of them leaves
 * that field null.
 */
public class EventListDuelViewHolder {
    /**
     * These are plain public fields assigned after inflating, and nothing here looks views up by
     * id.
     */
    public TextView homeResultSummary;
    public TextView awayResultSummary;
    public TextView homeScorePartGame;
    public TextView awaysScorePartGame;
    public TextView startTime;
    public View scoreDivider;
    public View scoreDividerSecond;
}

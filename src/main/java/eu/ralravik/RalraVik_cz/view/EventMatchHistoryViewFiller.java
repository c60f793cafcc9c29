/*
 * Creates or recycles list item views for the match-history tab using the view-holder pattern.
 * Child views are looked up once on inflation, and the holder is stored in the view's tag; it is
 * reused only when the tag holds the matching holder type. Row methods then put the sport's serve
 * icon id and Sport object onto the holder and pass it to EventMatchHistoryRowViewFiller, which
 * reads both. The header method also picks a distinct background for the first header.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventMatchHistoryModel;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

public class EventMatchHistoryViewFiller {
    private static final String ICON_PREFIX = "match_history_icon_";

    /**
     * When count is 0 the header gets the "first" background, and a non-null fakeController
     * receives setTransparentBackgroundResource(false); any other count uses the normal header
     * background.
     */
    public static View fillHeaderView(LayoutInflater inflater, View convertView, ViewGroup parent, EventMatchHistoryModel.Header rowToFill, int count, TabFragment.FakeListItemController fakeController) {
        HeaderViewHolder convertViewHolder;
        // The instanceof test also rejects a recycled view whose tag holds another item type's
        // holder, so a fresh layout is inflated instead of a bad cast.
        if (convertView == null || !(convertView.getTag() instanceof HeaderViewHolder)) {
            convertViewHolder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.fragment_event_detail_tab_match_history_header_layout, parent, false);
            convertViewHolder.title = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_header_textView_title);
            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = ((HeaderViewHolder) convertView.getTag());
        }

        convertViewHolder.title.setText(rowToFill.title);

        if(count == 0) {
            if(fakeController != null) {
                fakeController.setTransparentBackgroundResource(false);
            }
            convertView.setBackgroundResource(R.drawable.event_list_bg_all_leagues_header_first);
        }
        else {
            convertView.setBackgroundResource(R.drawable.event_list_bg_all_leagues_header);
        }

        return convertView;
    }

    public static View fillRowView(LayoutInflater inflater, View convertView, ViewGroup parent, EventMatchHistoryModel.Row rowToFill) {
        // if convert view cannot be used i will create ViewHolder from scratch
        RowViewHolder convertViewHolder;
        // The check uses the row holder type, so header views and current-row views are never
        // reused as plain rows.
        if (convertView == null || !(convertView.getTag() instanceof RowViewHolder)) {
            convertViewHolder = new RowViewHolder();
            convertView = inflater.inflate(R.layout.fragment_event_detail_tab_match_history_row_layout, parent, false);
            convertViewHolder.homeScore = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_homeScore);
            convertViewHolder.awayScore = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_awayScore);

            // Captured right after inflation, before any fill can turn the score red, so fillScore
            // always has the layout's original colours to restore.
            convertViewHolder.defaultColor = convertViewHolder.homeScore.getTextColors();
            convertViewHolder.homeService = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_imageView_homeService);
            convertViewHolder.awayService = (ImageView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_imageView_awayService);
            convertViewHolder.homeLostService = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_homeLostService);
            convertViewHolder.awayLostService = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_awayLostService);
            convertViewHolder.textSize = convertViewHolder.homeLostService.getTextSize();
            convertViewHolder.homeScoreTi = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_homeScoreTi);
            convertViewHolder.awayScoreTi = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_awayScoreTi);
            convertViewHolder.homeAhead = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_homeAhead);
            convertViewHolder.awayAhead = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_awayAhead);
            convertViewHolder.homeTiBall = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_homeTB);
            convertViewHolder.awayTiBall = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_awayTB);
            convertViewHolder.fifteens = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_fifteen);

            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = ((RowViewHolder) convertView.getTag());
        }

        // Set on every fill, not only on inflation, because a recycled holder may now show a row
        // of another sport.
        convertViewHolder.iconResource = getIconResourceId(rowToFill);
        convertViewHolder.sport = Sports.getById(rowToFill.getEventModel().sportId);

        EventMatchHistoryRowViewFiller.fillRow(convertViewHolder, rowToFill);


        return convertView;
    }

    public static View fillRowCurrentView(LayoutInflater inflater, View convertView, ViewGroup parent, EventMatchHistoryModel.Row rowToFill) {
        // if convert view cannot be used i will create ViewHolder from scratch
        RowCurrentViewHolder convertViewHolder;
        // Needs its own holder type because the current-row layout has other view ids and fewer
        // views than the plain row.
        if (convertView == null || !(convertView.getTag() instanceof RowCurrentViewHolder)) {
            convertViewHolder = new RowCurrentViewHolder();
            convertView = inflater.inflate(R.layout.fragment_event_detail_tab_match_history_row_layout_current, parent, false);

            convertViewHolder.homeService = (ImageView) convertView.findViewById(R.id.imageView_homeService);
            convertViewHolder.awayService = (ImageView) convertView.findViewById(R.id.imageView_awayService);
            convertViewHolder.currentText = (TextView) convertView.findViewById(R.id.textView_current);
            convertViewHolder.fifteens = (TextView) convertView.findViewById(R.id.fragment_event_detail_tab_match_history_row_textView_fifteen);

            convertView.setTag(convertViewHolder);
        } else {
            convertViewHolder = ((RowCurrentViewHolder) convertView.getTag());
        }

        convertViewHolder.iconResource = getIconResourceId(rowToFill);
        convertViewHolder.sport = Sports.getById(rowToFill.getEventModel().sportId);

        EventMatchHistoryRowViewFiller.fillRowCurrent(convertViewHolder, rowToFill);

        return convertView;
    }

    /**
     * Builds the drawable name from the sport id, for example sportId 2 gives
     * "match_history_icon_2". getIdentifier returns 0 when no drawable of that name exists in the
     * app package.
     */
    private static int getIconResourceId(EventMatchHistoryModel.Row rowToFill) {
        final int sportId = rowToFill.getEventModel().sportId;
        final String drawableToFindName = ICON_PREFIX + sportId;
        final Resources resources = App.getContext().getResources();
        final String packageName = App.getContext().getPackageName();

        return resources.getIdentifier(drawableToFindName, "drawable", packageName);
    }


    static class HeaderViewHolder {
        TextView title;
    }

    /**
     * All view fields are bound once at inflation. sport and iconResource are reassigned on each
     * fill, and redColor is resolved through the application context whenever a holder is
     * constructed.
     */
    static class RowViewHolder {
        TextView homeScore;
        TextView awayScore;
        ColorStateList defaultColor;
        ImageView homeService;
        ImageView awayService;
        TextView homeLostService;
        TextView awayLostService;
        float textSize;
        TextView homeScoreTi;
        TextView awayScoreTi;
        TextView homeAhead;
        TextView awayAhead;
        int redColor = ContextCompat.getColor(App.getContext(), R.color.match_history_red);
        TextView homeTiBall;
        TextView awayTiBall;
        TextView delimiter;
        TextView fifteens;
        Sport sport;
        int iconResource;
    }

    /**
     * Holder for the current-game layout; like RowViewHolder, its sport and iconResource are
     * refreshed on every fill.
     */
    static class RowCurrentViewHolder {
        TextView currentText;
        ImageView homeService;
        ImageView awayService;
        TextView fifteens;
        Sport sport;
        int iconResource;
    }
}

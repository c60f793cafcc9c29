/*
 * Fills the cached child views of one match-history list row from an EventMatchHistoryModel.Row.
 * The holders come from EventMatchHistoryViewFiller. fillRow runs a fixed chain of private
 * fillers: score, service, tiebreak score, lead, tiebreak ball and the fifteens line. Each filler
 * overwrites, resets or hides its own views before showing anything, because holders belong to
 * recycled list items that still carry the previous row's state. fillRowCurrent does the same for
 * the shorter current-game layout, which has only serve icons, a label and the fifteens line.
 * Point markers in the fifteens text are swapped for translated short labels and coloured with
 * CustomSpanView spans.
 */
package eu.ralravik.RalraVik_cz.view;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventMatchHistoryModel;
import eu.ralravik.sharedlib.utils.NumberUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventMatchHistoryRowViewFiller {

    /**
     * The holder's sport and iconResource must already be set for the row being shown, because
     * fillService reads both; the fillers touch disjoint views, so their order does not change the
     * result.
     */
    public static void fillRow(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        fillScore(convertView, row);
        fillService(convertView, row);
        fillScoreTi(convertView, row);
        fillAhead(convertView, row);
        fillTiBalls(convertView, row);
        fillFifteens(convertView.fifteens, row);
    }

    /**
     * Needs the same holder preparation as fillRow: fillCurrent reads sport for its label and
     * iconResource for the serve icons.
     */
    public static void fillRowCurrent(EventMatchHistoryViewFiller.RowCurrentViewHolder convertView, EventMatchHistoryModel.Row row) {
        fillCurrent(convertView, row);
        fillFifteens(convertView.fifteens, row);
    }

    /**
     * Both score colours go back to defaultColor, which was captured at inflation, so a recycled
     * row does not stay red; then only the side named by lastScored (1 home, 2 away) is painted
     * redColor.
     */
    private static void fillScore(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        if (convertView.homeScore != null) {
            convertView.homeScore.setText(row.homeScore);
        }

        if (convertView.awayScore != null) {
            convertView.awayScore.setText(row.awayScore);
        }

        convertView.homeScore.setTextColor(convertView.defaultColor);
        convertView.awayScore.setTextColor(convertView.defaultColor);

        // Example: lastScored == 2 skips this branch, so home keeps defaultColor and away turns
        // red; any value other than 1 or 2 leaves both sides in the default colour.
        if (convertView.homeScore != null && row.lastScored == 1) {
            convertView.homeScore.setTextColor(convertView.redColor);
        } else if (convertView.awayScore != null && row.lastScored == 2) {
            convertView.awayScore.setTextColor(convertView.redColor);
        }
    }

    /**
     * Hides both serve icons and both lost-serve labels, gives the icons the sport's drawable,
     * then shows only the serving side's icon, plus its lost-serve label when row.lostServe is
     * set.
     */
    private static void fillService(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        String lostServeLabel = convertView.sport.getTrans(9);
        convertView.awayService.setVisibility(View.INVISIBLE);
        convertView.homeService.setVisibility(View.INVISIBLE);
        convertView.homeLostService.setVisibility(View.INVISIBLE);
        convertView.awayLostService.setVisibility(View.INVISIBLE);

        // iconResource is resolved by drawable name per sport; when no drawable matches it is 0,
        // and setBackgroundResource(0) leaves the icon with no background.
        convertView.homeService.setBackgroundResource(convertView.iconResource);
        convertView.awayService.setBackgroundResource(convertView.iconResource);

        // getByIdent maps row.serving to HOME, AWAY or DRAW; a null result, like DRAW, leaves both
        // icons hidden.
        Common.EventParticipantType serving = Common.EventParticipantType.getByIdent(row.serving);
        if (serving != null) {
            switch (serving) {
                case HOME:
                    convertView.homeService.setVisibility(View.VISIBLE);
                    convertView.awayService.setVisibility(View.INVISIBLE);
                    if (row.lostServe) {
                        convertView.homeLostService.setVisibility(View.VISIBLE);
                        convertView.homeLostService.setText(lostServeLabel);
                    }
                    break;
                case AWAY:
                    convertView.awayService.setVisibility(View.VISIBLE);
                    convertView.homeService.setVisibility(View.INVISIBLE);
                    if (row.lostServe) {
                        convertView.awayLostService.setVisibility(View.VISIBLE);
                        convertView.awayLostService.setText(lostServeLabel);
                    }
                    break;
                case DRAW:
                    convertView.homeService.setVisibility(View.INVISIBLE);
                    convertView.awayService.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            convertView.homeService.setVisibility(View.INVISIBLE);
            convertView.awayService.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same serving-side logic as fillService, but without lost-serve labels; the fixed label text
     * comes from the row's sport translations.
     */
    private static void fillCurrent(EventMatchHistoryViewFiller.RowCurrentViewHolder convertView, EventMatchHistoryModel.Row row) {
        String serve = convertView.sport.getTrans(39);
        convertView.currentText.setText(serve);
        convertView.awayService.setVisibility(View.INVISIBLE);
        convertView.homeService.setVisibility(View.INVISIBLE);

        convertView.homeService.setBackgroundResource(convertView.iconResource);
        convertView.awayService.setBackgroundResource(convertView.iconResource);

        Common.EventParticipantType serving = Common.EventParticipantType.getByIdent(row.serving);
        if (serving != null) {
            switch (serving) {
                case HOME:
                    convertView.homeService.setVisibility(View.VISIBLE);
                    convertView.awayService.setVisibility(View.INVISIBLE);
                    break;
                case AWAY:
                    convertView.awayService.setVisibility(View.VISIBLE);
                    convertView.homeService.setVisibility(View.INVISIBLE);
                    break;
                case DRAW:
                    convertView.homeService.setVisibility(View.INVISIBLE);
                    convertView.awayService.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            convertView.homeService.setVisibility(View.INVISIBLE);
            convertView.awayService.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null or empty tiebreak score makes that side INVISIBLE rather than GONE, so the row layout
     * keeps its width.
     */
    private static void fillScoreTi(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        setTextOrHide(convertView.homeScoreTi, row.homeScoreTi);
        setTextOrHide(convertView.awayScoreTi, row.awayScoreTi);
    }

    /**
     * Both lead texts are cleared first, so a side whose value is null shows nothing left over
     * from a recycled row.
     */
    private static void fillAhead(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        convertView.homeAhead.setText("");
        convertView.awayAhead.setText("");

        if (row.homeAhead != null) {
            String value = separateAhed(convertView.homeAhead, row.homeAhead);
            setAhead(convertView.homeAhead, value);
        }
        if (row.awayAhead != null) {
            String value = separateAhed(convertView.awayAhead, row.awayAhead);
            setAhead(convertView.awayAhead, value);
        }
    }

    /**
     * tiebreakBall is read as "type,side": the first field is parsed into a TBallsTypes ident and
     * the second into an EventParticipantType ident, so the string needs at least two
     * comma-separated fields.
     */
    private static void fillTiBalls(EventMatchHistoryViewFiller.RowViewHolder convertView, EventMatchHistoryModel.Row row) {
        if (row.tiebreakBall != null && row.tiebreakBall.length() > 0) {
            String[] sTB = row.tiebreakBall.split(",");
            Common.TBallsTypes tb = Common.TBallsTypes.getByIdent(NumberUtils.parseIntSafe(sTB[0]));
            Common.EventParticipantType sTi = Common.EventParticipantType.getByIdent(NumberUtils.parseIntSafe(sTB[1]));
            // Both views are hidden first, so an unknown type or side, or a DRAW side, shows
            // neither instead of a recycled label.
            convertView.homeTiBall.setVisibility(View.GONE);
            convertView.awayTiBall.setVisibility(View.GONE);
            // A label appears only when both type and side resolve and the side is HOME or AWAY;
            // otherwise both views stay GONE from the reset above.
            if (sTi != null && tb != null) {
                switch (sTi) {
                    case HOME:
                        convertView.awayTiBall.setVisibility(View.GONE);
                        setTB(convertView.homeTiBall, tb);
                        break;
                    case AWAY:
                        convertView.homeTiBall.setVisibility(View.GONE);
                        setTB(convertView.awayTiBall, tb);
                        break;
                }
            }
        } else {
            convertView.homeTiBall.setVisibility(View.GONE);
            convertView.awayTiBall.setVisibility(View.GONE);
        }
    }

    /**
     * A null fifteensContent hides the view entirely. Otherwise the markers are replaced first and
     * the spans are added afterwards, since spans are placed by searching for the translated label
     * text in the final string.
     */
    private static void fillFifteens(TextView textView, EventMatchHistoryModel.Row row) {
        final String fifteensContent = row.fifteensContent;
        if (fifteensContent != null) {
            textView.setVisibility(View.VISIBLE);

            String fifteensText = fifteensContent;

            // The pipes are escaped because '|' is regex alternation; without the backslashes the
            // pattern would match far more than the marker.
            fifteensText = fifteensText.replaceAll("\\|B2\\|", Translate.get("TRANS_TENNIS_SHORT_SET_POINT"));
            fifteensText = fifteensText.replaceAll("\\|B1\\|", Translate.get("TRANS_TENNIS_SHORT_BREAK_POINT"));
            fifteensText = fifteensText.replaceAll("\\|B3\\|", Translate.get("TRANS_TENNIS_SHORT_MATCH_POINT"));

            // The spans are applied to this copy. Because matching uses the label text, any other
            // occurrence of the same text in the line is coloured as well.
            final SpannableString text = new SpannableString(fifteensText);
            final String SB = Translate.get("TRANS_TENNIS_SHORT_SET_POINT");
            Pattern p = Pattern.compile(SB);
            Matcher matcher = p.matcher(text);
            while (matcher.find()) {
                // Each match gets its own span instance; one span object can hold only a single
                // range in a Spannable.
                final CustomSpanView customSpanView = new CustomSpanView(R.color.tennis_sb);
                text.setSpan(customSpanView, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final String BB = Translate.get("TRANS_TENNIS_SHORT_BREAK_POINT");
            Pattern p2 = Pattern.compile(BB);
            matcher = p2.matcher(text);

            while (matcher.find()) {
                final CustomSpanView customSpanView = new CustomSpanView(R.color.tennis_bb);
                text.setSpan(customSpanView, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            final String MB = Translate.get("TRANS_TENNIS_SHORT_MATCH_POINT");
            Pattern p3 = Pattern.compile(MB);
            matcher = p3.matcher(text);

            while (matcher.find()) {
                final CustomSpanView customSpanView = new CustomSpanView(R.color.tennis_mb);
                text.setSpan(customSpanView, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            // BufferType.SPANNABLE keeps the CustomSpanView spans attached to the text the
            // TextView stores.
            textView.setText(text, TextView.BufferType.SPANNABLE);
        } else {
            textView.setVisibility(View.GONE);
        }

    }


    /**
     * Shared show-or-hide helper: null or empty text gives INVISIBLE, which keeps the layout slot.
     */
    private static void setTextOrHide(TextView textView, String text) {
        if (text != null && text.length() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private static void setAhead(TextView tv, String ahead) {
        setTextOrHide(tv, ahead);
    }

    /**
     * Sets the view's colour from the sign and returns the text to show. A '-' anywhere turns the
     * view red and strips every '-'; otherwise the view turns green. For example, "-3" shows red
     * "+3" and "2" shows green "+2", so the sign is carried only by colour.
     */
    private static String separateAhed(TextView tv, String value) {
        String ret = "";
        if (value.contains("-")) {
            tv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.match_history_red));
            value = value.replace("-", "");
            ret = "+" + value;
        } else {
            tv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.match_history_green));
            ret = "+" + value;
        }
        return ret;
    }

    /**
     * Shows the view and writes the translated short label for SP, BP or MP, coloured over its
     * whole length with the matching colour resource; these are the same label and colour pairs
     * used for the fifteens line.
     */
    private static void setTB(TextView tv, Common.TBallsTypes tbtype) {
        tv.setVisibility(View.VISIBLE);
        String trans = null;
        int res = 0;
        switch (tbtype) {
            case SP:
                trans = Translate.get("TRANS_TENNIS_SHORT_SET_POINT");
                res = R.color.tennis_sb;
                break;
            case BP:
                trans = Translate.get("TRANS_TENNIS_SHORT_BREAK_POINT");
                res = R.color.tennis_bb;
                break;
            case MP:
                trans = Translate.get("TRANS_TENNIS_SHORT_MATCH_POINT");
                res = R.color.tennis_mb;
                break;
        }
        final SpannableString text = new SpannableString(trans);
        CustomSpanView customSpanView = new CustomSpanView(res);
        text.setSpan(customSpanView, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text, TextView.BufferType.SPANNABLE);
    }
}

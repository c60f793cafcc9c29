package eu.ralravik.RalraVik_cz;

import android.util.TypedValue;
import android.view.View;

import eu.ralravik.sharedlib.parser.IdentAble;
import eu.ralravik.sharedlib.parser.ParsedKeyByIdent;

/**
 * Small helpers and idents shared by the views.
 */
public class Common {

    /**
     * Side of an event participant, as the feeds give it (1 home, 2 away, 3 draw).
     */
    public enum EventParticipantType implements IdentAble<Integer> {
        /**
         * These idents are the values in the feeds. Changing one breaks the lookup of parsed data.
         */
        HOME(1), AWAY(2), DRAW(3);

        private static final ParsedKeyByIdent<Integer, EventParticipantType> keysByIdent = new ParsedKeyByIdent<>(values(), null);
        private final int ident;

        EventParticipantType(int ident) {
            this.ident = ident;
        }

        @Override
        public Integer getIdent() {
            return ident;
        }

        /**
         * null for an unknown ident.
         */
        public static EventParticipantType getByIdent(int ident) {
            return keysByIdent.getKey(ident);
        }
    }

    /**
     * Kind of a tiebreak ball, as the feeds give it: set point 1, break point 2, match point 3.
     */
    public enum TBallsTypes implements IdentAble<Integer> {
        /**
         * These idents are the values in the feeds. Changing one breaks the lookup of parsed data.
         */
        SP(1), BP(2), MP(3);

        private static final ParsedKeyByIdent<Integer, TBallsTypes> keysByIdent = new ParsedKeyByIdent<>(values(), null);
        private final int ident;

        TBallsTypes(int ident) {
            this.ident = ident;
        }

        @Override
        public Integer getIdent() {
            return ident;
        }

        /**
         * null for an unknown ident.
         */
        public static TBallsTypes getByIdent(int ident) {
            return keysByIdent.getKey(ident);
        }
    }

    /**
     * Pixels of the given dp on this device, rounded.
     */
    public static int dimensionToPx(int dp) {
        // Example: 16 dp at density 1.5 gives 24 px. 3 dp at density 1.75 gives 5.25, which rounds
        // to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                App.getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Sets a background drawable and keeps the view's padding, which a nine-patch background
     * would otherwise replace.
     */
    public static void setBackgroundResource(View view, int resId) {
        // The padding is read before the background is set, because setBackgroundResource may
        // replace it with the drawable's own padding.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }
}

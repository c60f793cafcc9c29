package eu.ralravik.RalraVik_cz.view.event.detail.ballByBall;

import android.view.View;

/**
 * Helpers of the ball-by-ball rows.
 */
public class BallByBallRowViewImpl {

    /**
     * Sets the background drawable and keeps the view's padding, which a nine-patch background
     * would otherwise replace with its own.
     */
    public static void setBackgroundResource(View view, int backgroundRes) {
        // Read before the background changes, since setBackgroundResource may replace the padding
        // with the drawable's.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(backgroundRes);
        // Puts back the padding read above.
        view.setPadding(left, top, right, bottom);
    }
}

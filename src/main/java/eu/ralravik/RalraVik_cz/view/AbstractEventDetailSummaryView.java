package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the summary views shown at the top of an event detail.
 */
public abstract class AbstractEventDetailSummaryView extends LinearLayout {

    /**
     * The two-argument constructor that layout inflation calls; there is no other.
     */
    public AbstractEventDetailSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

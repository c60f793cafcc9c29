package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon that adds a participant to or removes it from My Teams.
 */
public class MyTeamsIconView extends ImageView {

    public MyTeamsIconView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls, so the icon can be declared in XML.
     */
    public MyTeamsIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

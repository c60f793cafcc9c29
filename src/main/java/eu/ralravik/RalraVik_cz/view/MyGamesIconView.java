package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The star icon that adds an event to or removes it from My Games.
 */
public class MyGamesIconView extends ImageView {

    public MyGamesIconView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls, so the icon can be declared in XML.
     */
    public MyGamesIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose picture is loaded from a URL (player photos, flags).
 */
public class ImageLoaderView extends ImageView {

    public ImageLoaderView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls, needed for this view to appear in XML.
     */
    public ImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

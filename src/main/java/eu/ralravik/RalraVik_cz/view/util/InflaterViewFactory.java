/*
 * Gives a list its row views by inflating one layout resource, fixed when the factory is made.
 */
package eu.ralravik.RalraVik_cz.view.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates one layout into the parent's layout params, not attached.
 */
public class InflaterViewFactory implements ViewFactory {

    private final int layout;

    public InflaterViewFactory(int layout) {
        this.layout = layout;
    }

    @Override
    public View makeView(Context context, ViewGroup parent) {
        // With false, the view only takes the parent's layout params, and the list must add the
        // view itself.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }
}

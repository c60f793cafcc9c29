package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;

/**
 * The stage-info part of a header row; it shares the row's view with the holder that builds it.
 */
public class StageInfoHeaderHolder {

    public final View root;

    /**
     * The root is final and public, and nothing here looks up child views.
     */
    public StageInfoHeaderHolder(View root) {
        this.root = root;
    }
}

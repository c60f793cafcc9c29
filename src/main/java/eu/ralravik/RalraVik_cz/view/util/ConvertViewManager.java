package eu.ralravik.RalraVik_cz.view.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a list row view for a model, reusing the convert view when it was made by this manager.
 */
public interface ConvertViewManager<M> {
    /**
     * convertView may be null or may have been made by another manager.
     */
    View getView(Context context, ViewGroup parent, View convertView, M model);
}

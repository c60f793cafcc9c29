package eu.ralravik.RalraVik_cz.mvp.view;

import android.content.Context;

/**
 * Makes a list adapter for the data, or refreshes the given one when it is not null.
 */
public interface ListAdapterFactory<A, D> {
    /**
     * Callers use the returned adapter, which may be a new one.
     */
    A makeAdapter(A adapter, Context context, D data);
}

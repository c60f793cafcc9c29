package eu.ralravik.RalraVik_cz.view.util;

import android.content.Context;

/**
 * Puts a model into the views of a holder.
 */
public interface ViewHolderFiller<H, M> {
    /**
     * Writes the model into the holder's views; context serves for resources.
     */
    void fillHolder(Context context, H holder, M model);
}

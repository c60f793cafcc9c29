package eu.ralravik.RalraVik_cz.view.util;

import android.view.View;

/**
 * Makes holders of one class through its public constructor taking the root View.
 */
public class ClassViewHolderFactory<H> {

    private final Class<H> holderClass;

    public ClassViewHolderFactory(Class<H> holderClass) {
        this.holderClass = holderClass;
    }

    public H makeViewHolder(View view) {
        try {
            // getConstructor sees only public constructors, so a holder without a public View
            // constructor fails here at runtime.
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            // Unchecked so that callers in getView need no try block, and the cause is kept.
            throw new IllegalStateException("Cannot make view holder " + holderClass.getName(), e);
        }
    }

    /**
     * Tells whether a view tag is a holder made by this factory.
     */
    public boolean isHolder(Object tag) {
        // Subclass holders also pass, while a null tag never does.
        return holderClass.isInstance(tag);
    }
}

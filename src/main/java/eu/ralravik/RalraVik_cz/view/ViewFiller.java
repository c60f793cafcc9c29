package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Base of the static row fillers: they share the application context and its resources, set once
 * by {@link #init(Context)} when the application starts.
 */
public abstract class ViewFiller {
    protected static Context context;
    protected static Resources resources;

    /**
     * Must run before any filler uses context or resources, which stay null until then. An
     * activity passed here would be kept as long as the class.
     */
    public static void init(Context appContext) {
        context = appContext;
        resources = appContext.getResources();
    }

    /**
     * Data of a row that is filled through a view model instead of its own fillView.
     */
    public interface ViewModel {
    }
}

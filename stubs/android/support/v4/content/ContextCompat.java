// Stands in for the support library's ContextCompat (support-v4 r7 lacks it): colour lookup.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** The colour with the given resource id, in the context's theme. */
    public static int getColor(Context context, int colorId) {
        // Works on API 23+ only; the library's version also serves older versions.
        return context.getColor(colorId);
    }
}

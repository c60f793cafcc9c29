// Stands in for the support library's ContextCompat under its short name (support-v4 r7 lacks it):
// a colour looked up from the context's resources.
package android.support.v4.content;

import android.content.Context;

public class b_2 {

    /** The colour with the given resource id, in the context's theme. */
    public static int c(Context context, int colorId) {
        return context.getColor(colorId);
    }
}

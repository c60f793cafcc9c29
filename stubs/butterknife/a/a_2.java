// Stands in for butterknife's internal Utils under its short name: the view lookups that the
// generated *_ViewBinding classes call. b: required view of a type; a: optional view of a type, and
// the required untyped view.
package butterknife.a;

import android.view.View;

public final class a_2 {

    private a_2() {
    }

    /** Required view of the given type; fails naming the field's description when absent. */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return cast(a(source, id, who), id, who, cls);
    }

    /** Optional view of the given type: null when absent. */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        return view == null ? null : cast(view, id, who, cls);
    }

    /** Required view, untyped; fails naming the field's description when absent. */
    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    private static <T> T cast(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
        }
    }
}

/*
 * Prints the settings screen as plain text. print walks the decor view depth-first, skipping any
 * view that isn't visible together with all its children. It writes checkables as [x] or [ ] plus
 * their label, and other text views only when their text is non-empty. The indent passes unchanged
 * to children, so the output stays flat.
 */
package eu.ralravik.RalraVik_cz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: Robolectric creates the manifest's App, then the settings
 * screen, whose text views and switches are printed. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void settingsScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here prunes the whole subtree: children of a hidden container never print,
        // even if visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checkable is tested first, so a checkable TextView prints as a switch line rather than
        // as plain text.
        if (view instanceof Checkable) {
            System.out.println(indent + "[" + (((Checkable) view).isChecked() ? "x" : " ") + "] " + label(view));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String label(View view) {
        // Views without text are labelled by their class's simple name.
        return view instanceof TextView ? ((TextView) view).getText().toString() : view.getClass().getSimpleName();
    }
}

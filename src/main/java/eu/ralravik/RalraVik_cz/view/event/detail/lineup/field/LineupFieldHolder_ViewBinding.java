/*
 * Binds the three views a LineupFieldHolder needs by looking each one up in the source view: the
 * field image and the home and away wrappers. It clears them again on unbind, which may run only
 * once, because a second call finds the target gone and throws.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.lineup.field;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;

public class LineupFieldHolder_ViewBinding implements Unbinder {
    private LineupFieldHolder target;

    public LineupFieldHolder_ViewBinding(LineupFieldHolder target, View source) {
        this.target = target;

        target.fieldImage = Utils.findRequiredViewAsType(source, R.id.field_image, "field 'fieldImage'", ImageView.class);
        target.fieldWrapperHome = Utils.findRequiredViewAsType(source, R.id.field_wrapper_home, "field 'fieldWrapperHome'", ViewGroup.class);
        target.fieldWrapperAway = Utils.findRequiredViewAsType(source, R.id.field_wrapper_away, "field 'fieldWrapperAway'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        LineupFieldHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means any later unbind call hits the exception
        // above.
        this.target = null;

        target.fieldImage = null;
        target.fieldWrapperHome = null;
        target.fieldWrapperAway = null;
    }
}

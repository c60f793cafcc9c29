/*
 * Binds the no-data row layout's message view to LiveCommentsCommentHolder.textComment and nulls
 * it on unbind. The lookup throws if the view is missing or of another type, and a second unbind
 * throws because the target is already cleared.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsCommentHolder_ViewBinding implements Unbinder {
    private LiveCommentsCommentHolder target;

    public LiveCommentsCommentHolder_ViewBinding(LiveCommentsCommentHolder target, View source) {
        this.target = target;

        target.textComment = Utils.findRequiredViewAsType(source, R.id.fragment_event_detail_tab_no_data_row_msg, "field 'textComment'", TextViewCustomFont.class);
    }

    @Override
    public void unbind() {
        LiveCommentsCommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textComment = null;
    }
}

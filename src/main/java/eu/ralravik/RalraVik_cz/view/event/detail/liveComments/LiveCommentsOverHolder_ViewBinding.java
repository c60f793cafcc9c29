/*
 * Binds the no-data row layout's message view to LiveCommentsOverHolder.textOver and clears it on
 * unbind. The lookup throws if that view is absent or not a TextViewCustomFont, and calling unbind
 * twice throws since the target is nulled first.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsOverHolder_ViewBinding implements Unbinder {
    private LiveCommentsOverHolder target;

    public LiveCommentsOverHolder_ViewBinding(LiveCommentsOverHolder target, View source) {
        this.target = target;

        target.textOver = Utils.findRequiredViewAsType(source, R.id.fragment_event_detail_tab_no_data_row_msg, "field 'textOver'", TextViewCustomFont.class);
    }

    @Override
    public void unbind() {
        LiveCommentsOverHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOver = null;
    }
}

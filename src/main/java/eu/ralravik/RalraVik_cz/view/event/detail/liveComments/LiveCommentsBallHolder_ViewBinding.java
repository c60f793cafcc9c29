/*
 * Looks up the over, ball and comment text views of a LiveCommentsBallHolder in the source view
 * and stores them in its fields, then nulls those fields on unbind.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsBallHolder_ViewBinding implements Unbinder {
    private LiveCommentsBallHolder target;

    public LiveCommentsBallHolder_ViewBinding(LiveCommentsBallHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not a
        // TextViewCustomFont.
        target.textOverBall = Utils.findRequiredViewAsType(source, R.id.overBall, "field 'textOverBall'", TextViewCustomFont.class);
        target.textBall = Utils.findRequiredViewAsType(source, R.id.ball, "field 'textBall'", TextViewCustomFont.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'textComment'", TextViewCustomFont.class);
    }

    @Override
    public void unbind() {
        LiveCommentsBallHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw instead of clearing the holder
        // again.
        this.target = null;

        target.textOverBall = null;
        target.textBall = null;
        target.textComment = null;
    }
}

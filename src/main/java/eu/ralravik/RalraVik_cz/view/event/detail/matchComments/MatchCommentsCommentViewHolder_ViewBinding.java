/*
 * Fills the holder's comment text field from the row view in the constructor and empties it in
 * unbind, so the holder stops referencing that view.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchComments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class MatchCommentsCommentViewHolder_ViewBinding implements Unbinder {
  private MatchCommentsCommentViewHolder target;

  public MatchCommentsCommentViewHolder_ViewBinding(MatchCommentsCommentViewHolder target, View source) {
    this.target = target;

    target.textComment = Utils.findRequiredViewAsType(source, R.id.textView_matchComment, "field 'textComment'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    MatchCommentsCommentViewHolder target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call sees null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textComment = null;
  }
}

/*
 * Connects the four career header column views to their layout ids. The constructor assigns each
 * required view, looked up by id and checked as a TextViewCustomFont, to the matching target
 * field. unbind reverses this once and then refuses further calls.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerCareerHeaderHolder_ViewBinding implements Unbinder {
  private PlayerCareerHeaderHolder target;

  public PlayerCareerHeaderHolder_ViewBinding(PlayerCareerHeaderHolder target, View view) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not a TextViewCustomFont,
    // naming the field in the error.
    target.textColumn1 = Utils.findRequiredViewAsType(view, R.id.player_career_column1, "field 'textColumn1'", TextViewCustomFont.class);
    target.textColumn2 = Utils.findRequiredViewAsType(view, R.id.player_career_column2, "field 'textColumn2'", TextViewCustomFont.class);
    target.textColumn3 = Utils.findRequiredViewAsType(view, R.id.player_career_column3, "field 'textColumn3'", TextViewCustomFont.class);
    target.textColumn4 = Utils.findRequiredViewAsType(view, R.id.player_career_column4, "field 'textColumn4'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    PlayerCareerHeaderHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four single fields are cleared. The holder's textColumns array keeps its
    // references.
    target.textColumn1 = null;
    target.textColumn2 = null;
    target.textColumn3 = null;
    target.textColumn4 = null;
  }
}

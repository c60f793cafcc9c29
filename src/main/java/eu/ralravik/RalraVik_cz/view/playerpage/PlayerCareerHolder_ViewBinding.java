/*
 * Connects the eight PlayerCareerHolder views to their layout ids. The constructor looks up each
 * one as a required view of its declared type and assigns it to the target. unbind nulls all eight
 * fields and the target reference, so a holder can be unbound only once.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerCareerHolder_ViewBinding implements Unbinder {
  private PlayerCareerHolder target;

  public PlayerCareerHolder_ViewBinding(PlayerCareerHolder target, View view) {
    this.target = target;

    // The lookups run in field order. The first missing or mistyped view stops the constructor,
    // and the later fields are left unassigned.
    target.textSeason = Utils.findRequiredViewAsType(view, R.id.player_career_season, "field 'textSeason'", TextViewCustomFont.class);
    target.imageFlag = Utils.findRequiredViewAsType(view, R.id.player_career_flag, "field 'imageFlag'", ImageLoaderView.class);
    target.textName = Utils.findRequiredViewAsType(view, R.id.player_career_name, "field 'textName'", TextViewCustomFont.class);
    // The show-more view is checked only as a plain ImageView. The flag must be an
    // ImageLoaderView.
    target.imageShowMore = Utils.findRequiredViewAsType(view, R.id.player_career_show_more, "field 'imageShowMore'", ImageView.class);
    target.textColumn1 = Utils.findRequiredViewAsType(view, R.id.player_career_column1, "field 'textColumn1'", TextViewCustomFont.class);
    target.textColumn2 = Utils.findRequiredViewAsType(view, R.id.player_career_column2, "field 'textColumn2'", TextViewCustomFont.class);
    target.textColumn3 = Utils.findRequiredViewAsType(view, R.id.player_career_column3, "field 'textColumn3'", TextViewCustomFont.class);
    target.textColumn4 = Utils.findRequiredViewAsType(view, R.id.player_career_column4, "field 'textColumn4'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    PlayerCareerHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The textColumns array in the holder is not touched here, so it still points at the column
    // views after unbind.
    target.textSeason = null;
    target.imageFlag = null;
    target.textName = null;
    target.imageShowMore = null;
    target.textColumn1 = null;
    target.textColumn2 = null;
    target.textColumn3 = null;
    target.textColumn4 = null;
  }
}

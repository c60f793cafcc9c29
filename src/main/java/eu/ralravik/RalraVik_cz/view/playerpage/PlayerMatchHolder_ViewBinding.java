/*
 * Connects the eleven PlayerMatchHolder views to their layout ids. The constructor assigns each
 * required view, looked up by id and checked against its declared class, to the target. unbind
 * clears all eleven fields and the target reference. A second unbind is rejected.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerMatchHolder_ViewBinding implements Unbinder {
  private PlayerMatchHolder target;

  public PlayerMatchHolder_ViewBinding(PlayerMatchHolder target, View view) {
    this.target = target;

    // Each lookup names its field in the error raised when the view is missing or of the wrong
    // class.
    target.start_time = Utils.findRequiredViewAsType(view, R.id.player_match_startTime, "field 'start_time'", TextViewCustomFont.class);
    target.image_home = Utils.findRequiredViewAsType(view, R.id.player_match_image_home, "field 'image_home'", ImageLoaderView.class);
    target.image_away = Utils.findRequiredViewAsType(view, R.id.player_match_image_away, "field 'image_away'", ImageLoaderView.class);
    target.name_home = Utils.findRequiredViewAsType(view, R.id.player_match_name_home, "field 'name_home'", TextViewCustomFont.class);
    target.name_away = Utils.findRequiredViewAsType(view, R.id.player_match_name_away, "field 'name_away'", TextViewCustomFont.class);
    target.stats = Utils.findRequiredViewAsType(view, R.id.player_match_stats, "field 'stats'", TextViewCustomFont.class);
    target.score = Utils.findRequiredViewAsType(view, R.id.player_match_score, "field 'score'", TextViewCustomFont.class);
    target.scoreFT = Utils.findRequiredViewAsType(view, R.id.player_match_scoreFT, "field 'scoreFT'", TextViewCustomFont.class);
    // The winner container is checked as a FrameLayout. The icon is an ImageView, and its label is
    // a TextViewCustomFont.
    target.layout_winnerIcon = Utils.findRequiredViewAsType(view, R.id.player_match_layout_winnerIcon, "field 'layout_winnerIcon'", FrameLayout.class);
    target.image_winnerIcon = Utils.findRequiredViewAsType(view, R.id.player_match_winnerIcon, "field 'image_winnerIcon'", ImageView.class);
    target.image_winnerIconLabel = Utils.findRequiredViewAsType(view, R.id.player_match_winnerIconLabel, "field 'image_winnerIconLabel'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    PlayerMatchHolder target = this.target;
    // Once target has been cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, in the same order they were assigned in the constructor.
    target.start_time = null;
    target.image_home = null;
    target.image_away = null;
    target.name_home = null;
    target.name_away = null;
    target.stats = null;
    target.score = null;
    target.scoreFT = null;
    target.layout_winnerIcon = null;
    target.image_winnerIcon = null;
    target.image_winnerIconLabel = null;
  }
}

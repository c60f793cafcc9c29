/*
 * Holds the stage and result text views of a stage row, binds them from the row view, and gives
 * that row the borderless header background.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.summary.stage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

public class StageHolder {
    public TextView stage;
    public TextView result;

    public StageHolder(View view) {
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.event_list_bg_all_leagues_header_no_border);
    }
}

/*
 * Holds the no-duel subheader layout, the par label and the odds placeholder, all bound from the
 * row view. It also holds a StageInfoHeaderHolder built over that same view.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class GolfHeaderRowHolder {
    @BindView(R.id.header_row_subheaderNoduel)
    public LinearLayout subheaderNoduel;
    @BindView(R.id.header_text_par)
    public TextViewCustomFont headerLabelPar;
    @BindView(R.id.odd_space_holder)
    public View headerViewOdd;

    public StageInfoHeaderHolder stageInfoHeaderHolder;

    public GolfHeaderRowHolder(View view) {
        ButterKnife.bind(this, view);

        // Built from the same row view that was passed to bind.
        stageInfoHeaderHolder = new StageInfoHeaderHolder(view);
    }

}

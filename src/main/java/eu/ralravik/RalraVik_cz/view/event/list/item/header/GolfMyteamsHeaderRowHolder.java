/*
 * Holds the par label and the odds placeholder of a GolfMyteamsHeaderRowHolder row, both bound
 * from the row view in the constructor.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class GolfMyteamsHeaderRowHolder {

    @BindView(R.id.header_text_par)
    public TextViewCustomFont headerLabelPar;
    @BindView(R.id.odd_space_holder)
    public View headerViewOdd;

    public GolfMyteamsHeaderRowHolder(View view) {
        ButterKnife.bind(this, view);
    }

}

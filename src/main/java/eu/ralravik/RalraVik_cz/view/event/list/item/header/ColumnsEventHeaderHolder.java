/*
 * Collects the views of a columns header row. ButterKnife fills the annotated fields, a
 * StageInfoHeaderHolder is built over the same view, and the three column texts are gathered into
 * an array in order 0, 1, 2 so callers can index them.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ColumnsEventHeaderHolder {

    @BindView(R.id.tvColumn0)
    protected TextViewCustomFont tvColumn0;
    @BindView(R.id.tvColumn1)
    protected TextViewCustomFont tvColumn1;
    @BindView(R.id.tvColumn2)
    protected TextViewCustomFont tvColumn2;
    @BindView(R.id.odd_space_holder)
    public TextView headerViewOdd;

    public StageInfoHeaderHolder stageInfoHeaderHolder;
    private TextViewCustomFont[] columns;

    public ColumnsEventHeaderHolder(View view) {
        ButterKnife.bind(this, view);

        stageInfoHeaderHolder = new StageInfoHeaderHolder(view);

        // Built after bind so that it holds the looked-up views rather than nulls.
        columns = new TextViewCustomFont[] {tvColumn0, tvColumn1, tvColumn2};
    }

    public TextViewCustomFont[] getColumns() {
        return columns;
    }
}

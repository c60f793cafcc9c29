/*
 * Holds the three column text views of an event row, which ButterKnife looks up by id in the row
 * view.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Three value columns of an event list row.
 */
public class ColumnsEventHolder {

    @BindView(R.id.tvColumn0)
    TextViewCustomFont tvColumn0;

    @BindView(R.id.tvColumn1)
    TextViewCustomFont tvColumn1;

    @BindView(R.id.tvColumn2)
    TextViewCustomFont tvColumn2;

    /**
     * Has the public View constructor that ClassViewHolderFactory looks up by reflection.
     */
    public ColumnsEventHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

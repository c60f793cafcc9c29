package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Three value columns of an event list row.
 */
public class ColumnsEventHolder {

    @BindView
    TextViewCustomFont tvColumn0;

    @BindView
    TextViewCustomFont tvColumn1;

    @BindView
    TextViewCustomFont tvColumn2;

    public ColumnsEventHolder(View view) {
        ButterKnife.a(this, view);
    }
}

package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One stage row of a no-duel detail header: rank, stage name and three value columns.
 */
public class ColumnsDetailHolder {

    @BindView
    TextViewCustomFont rank;

    @BindView
    TextViewCustomFont stageName;

    @BindView
    View view;

    @BindView
    TextViewCustomFont tvColumn0;

    @BindView
    TextViewCustomFont tvColumn1;

    @BindView
    TextViewCustomFont tvColumn2;

    public ColumnsDetailHolder(View view) {
        ButterKnife.a(this, view);
    }
}

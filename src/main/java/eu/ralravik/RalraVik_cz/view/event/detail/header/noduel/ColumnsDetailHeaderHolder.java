/*
 * Holds the three column caption views of a no-duel detail header, bound by ButterKnife from the
 * given view when constructed.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Column captions of a no-duel detail header.
 */
public class ColumnsDetailHeaderHolder {

    /**
     * The caption ids add an H to the ids of the value columns in the stage rows.
     */
    @BindView(R.id.tvColumnH0)
    TextViewCustomFont tvColumn0;

    @BindView(R.id.tvColumnH1)
    TextViewCustomFont tvColumn1;

    @BindView(R.id.tvColumnH2)
    TextViewCustomFont tvColumn2;

    public ColumnsDetailHeaderHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

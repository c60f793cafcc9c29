/*
 * Holds the views of one stage row of a no-duel detail header, which ButterKnife finds in the
 * given row view when the holder is constructed.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One stage row of a no-duel detail header: rank, stage name and three value columns.
 */
public class ColumnsDetailHolder {

    @BindView(R.id.tvPlayerRank)
    TextViewCustomFont rank;

    @BindView(R.id.tvPlayerStage)
    TextViewCustomFont stageName;

    @BindView(R.id.layoutStageRow)
    View view;

    /**
     * These are the value columns. The header's caption views use the same ids with an H added.
     */
    @BindView(R.id.tvColumn0)
    TextViewCustomFont tvColumn0;

    @BindView(R.id.tvColumn1)
    TextViewCustomFont tvColumn1;

    @BindView(R.id.tvColumn2)
    TextViewCustomFont tvColumn2;

    /**
     * ButterKnife throws here if the layout lacks any of these required ids, and every field is
     * null until this binding runs.
     */
    public ColumnsDetailHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

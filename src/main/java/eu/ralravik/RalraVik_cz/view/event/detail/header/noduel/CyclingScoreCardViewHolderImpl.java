package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One stage row of a cycling score card; every view is optional in its layout.
 */
public class CyclingScoreCardViewHolderImpl {

    @BindView
    TextViewCustomFont rank;

    @BindView
    TextViewCustomFont timeOverall;

    @BindView
    TextViewCustomFont timeGap;

    @BindView
    TextViewCustomFont stageName;

    @BindView
    View view;

    public CyclingScoreCardViewHolderImpl(View view) {
        ButterKnife.a(this, view);
    }
}

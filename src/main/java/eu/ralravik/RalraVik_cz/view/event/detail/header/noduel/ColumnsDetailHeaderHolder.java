package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Column captions of a no-duel detail header.
 */
public class ColumnsDetailHeaderHolder {

    @BindView
    TextViewCustomFont tvColumn0;

    @BindView
    TextViewCustomFont tvColumn1;

    @BindView
    TextViewCustomFont tvColumn2;

    public ColumnsDetailHeaderHolder(View view) {
        ButterKnife.a(this, view);
    }
}

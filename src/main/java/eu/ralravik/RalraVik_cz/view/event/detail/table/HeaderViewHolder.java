package eu.ralravik.RalraVik_cz.view.event.detail.table;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Header row of a detail table, with its title.
 */
public class HeaderViewHolder {

    @BindView
    TextViewCustomFont headerName;

    public HeaderViewHolder(View view) {
        ButterKnife.a(this, view);
    }
}

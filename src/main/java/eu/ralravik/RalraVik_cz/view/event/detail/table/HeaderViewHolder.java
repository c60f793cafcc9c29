/*
 * Holds the title view of a detail table's header row, which ButterKnife binds from the view
 * passed in.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.table;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Header row of a detail table, with its title.
 */
public class HeaderViewHolder {

    /**
     * The id comes from the statistics tab header layout.
     */
    @BindView(R.id.fragment_event_detail_tab_statistics_header_textView_title)
    TextViewCustomFont headerName;

    public HeaderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

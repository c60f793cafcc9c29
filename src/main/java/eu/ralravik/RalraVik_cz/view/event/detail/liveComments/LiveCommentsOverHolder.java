/*
 * Holds the message text view of an over row, which reuses the no-data row layout. After binding
 * it gives the row a gray8 background and white text, setting it apart from comment rows built on
 * that same layout.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsOverHolder {

    @BindView(R.id.fragment_event_detail_tab_no_data_row_msg)
    TextViewCustomFont textOver;

    public LiveCommentsOverHolder(View view) {
        ButterKnife.bind(this, view);

        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.gray8));
        textOver.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
    }
}

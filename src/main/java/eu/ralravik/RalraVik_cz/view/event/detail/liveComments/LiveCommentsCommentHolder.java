/*
 * Holds the single message text view of a plain comment row, reusing the no-data row layout's
 * message id. It sets that view's text colour to black_like once binding has filled the field.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsCommentHolder {

    @BindView(R.id.fragment_event_detail_tab_no_data_row_msg)
    TextViewCustomFont textComment;

    public LiveCommentsCommentHolder(View view) {
        ButterKnife.bind(this, view);

        textComment.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black_like));
    }

}

/*
 * Holds the text view of one match comment row, which ButterKnife binds from the row view passed
 * to the constructor.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchComments;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One match comment row.
 */
public class MatchCommentsCommentViewHolder {

    @BindView(R.id.textView_matchComment)
    TextViewCustomFont textComment;

    public MatchCommentsCommentViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}

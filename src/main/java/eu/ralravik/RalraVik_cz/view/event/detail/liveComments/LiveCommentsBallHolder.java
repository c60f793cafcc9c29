/*
 * Holds the three text views of a live comment ball row: the over label, the ball badge and the
 * comment text. ButterKnife fills them from the given row view when the holder is built.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class LiveCommentsBallHolder {

    @BindView(R.id.overBall)
    TextViewCustomFont textOverBall;

    @BindView(R.id.ball)
    TextViewCustomFont textBall;

    @BindView(R.id.comment)
    TextViewCustomFont textComment;

    public LiveCommentsBallHolder(View view) {
        ButterKnife.bind(this, view);
    }

}

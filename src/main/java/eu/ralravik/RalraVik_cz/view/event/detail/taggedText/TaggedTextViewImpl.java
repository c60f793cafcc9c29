/*
 * Connects the shared-library TaggedTextView to an Android TextView. setViewHolder binds the row's
 * view, fillText formats the text through TaggedTextImpl, and recycle drops the binding. fillText
 * uses the bound view, so it has to come after setViewHolder and before recycle.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.taggedText;

import android.widget.TextView;

import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.TaggedTextImpl;
import eu.ralravik.sharedlib.event.detail.taggedText.view.TaggedTextView;

/**
 * Shows tagged text in the text view of the row being filled.
 */
public class TaggedTextViewImpl implements TaggedTextView {
    private final TaggedTextImpl taggedText;
    private TextView textView;

    public TaggedTextViewImpl(TaggedTextImpl taggedText) {
        this.taggedText = taggedText;
    }

    public void setViewHolder(TextView textView) {
        this.textView = textView;
    }

    public void recycle() {
        // Clearing the field stops this object from holding on to a row view after the row is
        // recycled.
        textView = null;
    }

    @Override
    public void fillText(String text) {
        textView.setText(taggedText.makeText(text));
    }
}

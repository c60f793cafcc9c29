package eu.ralravik.sharedlib.event.detail.taggedText.view;

/**
 * Shows a text with [b]...[/b] tags, the tagged parts in bold.
 */
public interface TaggedTextView {
    /**
     * May get null when a node has no TEXT value.
     */
    void fillText(String taggedText);
}

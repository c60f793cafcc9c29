package eu.ralravik.RalraVik_cz.view.event.detail.nodeRows;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Turns a text with [b]...[/b] tags into styled text: the tags are dropped and the parts between
 * them are bold. An opening tag with no closing one makes the rest of the text bold.
 */
public class TaggedTextImpl {
    private static final String BOLD_START = "[b]";
    private static final String BOLD_END = "[/b]";

    public CharSequence makeText(String taggedText) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Null gives an empty text.
        if (taggedText == null) {
            return text;
        }
        int position = 0;
        // Example: "a[b]b[/b]c" gives "abc" with only "b" bold.
        while (position < taggedText.length()) {
            int start = taggedText.indexOf(BOLD_START, position);
            if (start < 0) {
                text.append(taggedText.substring(position));
                break;
            }
            text.append(taggedText.substring(position, start));
            // Searched only after the opening tag; a stray "[/b]" with no opening tag stays in the
            // text.
            int end = taggedText.indexOf(BOLD_END, start + BOLD_START.length());
            if (end < 0) {
                // Bold runs to the end; position then passes the length and the loop stops.
                end = taggedText.length();
            }
            int boldStart = text.length();
            text.append(taggedText.substring(start + BOLD_START.length(), end));
            text.setSpan(new StyleSpan(Typeface.BOLD), boldStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Skips over the closing tag, so text after it is plain.
            position = end + BOLD_END.length();
        }
        return text;
    }
}

/*
 * Swaps specific characters in plain text for replacements taken from a fixed map, and unFixFont
 * maps them back. The constructor reads an enable flag from styleable index 1, true by default,
 * and rewrites the TextView's current text once. Later text is meant to pass through getFixedText.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;

import java.util.HashMap;
import java.util.Map;

public final class FontFixerImpl implements CustomFont.FontFixer {


    /**
     * Each key found in displayed text is replaced by its value; unFixFont uses the same pairs in
     * reverse.
     */
    private static final HashMap<String, String> replaceChars = new HashMap<String, String>() {{
        put("\u021b", "\u0163");
        put("\u021a", "\u0162");
    }};

    private boolean enabled;

    public FontFixerImpl(TextView textView) {
        // With null attributes the styled lookup yields only defaults, so this fixer is enabled.
        this(textView, null);
    }

    public FontFixerImpl(TextView textView, AttributeSet attrs) {
        Context context = textView.getContext();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewCustomFont,
                0, 0
        );
        this.enabled = a.getBoolean(1, true);
        a.recycle();

        CharSequence text = textView.getText();
        if (text != null && text.length() > 0) {
            textView.setText(this.getFixedText(text));
        }
    }

    public CharSequence getFixedText(CharSequence text) {
        // Spanned text is passed through to keep its spans, so any text that is rewritten comes
        // back as a plain String.
        if (!enabled || text == null || text.length() == 0 || (text instanceof Spanned)) {
            return text;
        }

        String result = text.toString();
        for (Map.Entry<String, String> entry : FontFixerImpl.replaceChars.entrySet()) {
            String target = entry.getKey();
            String replacement = entry.getValue();
            if (result.contains(target)) {
                result = result.replace(target, replacement);
            }
        }

        return result;
    }


    public static String unFixFont(String original) {
        for (Map.Entry<String, String> entry : FontFixerImpl.replaceChars.entrySet()) {
            String target = entry.getKey();
            String replacement = entry.getValue();
            // Turns each replacement value back into its key, restoring the characters a
            // getFixedText call changed.
            original = original.replace(replacement, target);
        }
        return original;
    }
}

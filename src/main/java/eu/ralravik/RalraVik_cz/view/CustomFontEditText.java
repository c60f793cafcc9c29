/*
 * An EditText with the same font handling as CustomFontButton: text goes through the decorator and
 * then the fixer, and text appearance changes reach the decorator too. Attribute sets, when given,
 * go only to the decorator.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class CustomFontEditText extends EditText {

    private CustomFont.FontDecorator fontDecorator;
    private final CustomFont.FontFixer fontFixer;

    public CustomFontEditText(Context context) {
        super(context);
        fontDecorator = CustomFont.makeFontDecorator(this);
        fontFixer = CustomFont.makeFontFixer(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontDecorator = CustomFont.makeFontDecorator(this, context, attrs);
        fontFixer = CustomFont.makeFontFixer(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fontDecorator = CustomFont.makeFontDecorator(this, context, attrs);
        fontFixer = CustomFont.makeFontFixer(this);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);

        if(fontDecorator != null) {
            fontDecorator.setTextAppearance(context, resid);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Both fields are still null while the superclass constructor runs, and that constructor
        // can already call setText.
        if(fontDecorator != null && text != null) {
            text = fontDecorator.getText(text);
        }
        if(fontFixer != null) {
            text = fontFixer.getFixedText(text);
        }
        super.setText(text, type);
    }

    public void setFontWeight(CustomFont.FontWeight fontWeight) {
        // There is no null check on the decorator, so this must only be called after construction
        // has finished.
        fontDecorator.setFontWeight(fontWeight);
    }
}

/*
 * A Button whose text passes through a font decorator and then a font fixer before it is set. Text
 * appearance changes are forwarded to the decorator as well. Constructors that receive attributes
 * pass them to the decorator; the fixer is always made without them.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class CustomFontButton extends Button{

    private CustomFont.FontDecorator fontDecorator;
    private final CustomFont.FontFixer fontFixer;

    public CustomFontButton(Context context) {
        super(context);
        fontDecorator = CustomFont.makeFontDecorator(this);
        fontFixer = CustomFont.makeFontFixer(this);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontDecorator = CustomFont.makeFontDecorator(this, context, attrs);
        fontFixer = CustomFont.makeFontFixer(this);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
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
        // The TextView superclass constructor can call setText before this class assigns its
        // fields, so these checks let that early call through unchanged. Null text skips the
        // decorator but still reaches the fixer.
        if(fontDecorator != null && text != null) {
            text = fontDecorator.getText(text);
        }
        if(fontFixer != null) {
            text = fontFixer.getFixedText(text);
        }
        super.setText(text, type);
    }

    public void setFontWeight(CustomFont.FontWeight fontWeight) {
        fontDecorator.setFontWeight(fontWeight);
    }
}

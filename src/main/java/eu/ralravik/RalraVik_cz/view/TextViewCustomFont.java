/*
 * A TextView that passes its text through a CustomFont decorator and then a fixer before display.
 * It also forwards text appearance changes to the decorator, adds a strikethrough toggle, and
 * treats setWidth as a layout-parameter width.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextViewCustomFont extends TextView {

    protected boolean isStrikedThrough = false;
    /**
     * Both helpers are still null while the TextView superclass constructor runs, so any override
     * it calls must check them first.
     */
    private CustomFont.FontDecorator fontDecorator;
    private final CustomFont.FontFixer fontFixer;

    public TextViewCustomFont(Context context) {
        super(context);
        fontDecorator = CustomFont.makeFontDecorator(this);
        this.fontFixer = CustomFont.makeFontFixer(this);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontDecorator = CustomFont.makeFontDecorator(this, context, attrs);
        this.fontFixer = CustomFont.makeFontFixer(this, attrs);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fontDecorator = CustomFont.makeFontDecorator(this, context, attrs);
        this.fontFixer = CustomFont.makeFontFixer(this, attrs);
    }

    public void strikethrough(boolean enable) {
        // Paint flags change only on a real toggle, so repeated calls with the same value leave
        // them untouched.
        if(isStrikedThrough !=enable) {
            if(enable) {
                setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG );
            }
        }
        isStrikedThrough=enable;
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if(fontDecorator!=null) {
            fontDecorator.setTextAppearance(context, resid);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(fontDecorator!=null){
            // Null text skips the decorator but is still handed to the fixer, which always sees
            // the already decorated text.
            if(text != null) {
                text = fontDecorator.getText(text);
            }
        }
        super.setText(
                fontFixer != null ?
                    fontFixer.getFixedText(text)
                : text
                ,
                type);
    }

    public void setFontWeight(CustomFont.FontWeight fontWeight) {
        fontDecorator.setFontWeight(fontWeight);
    }

    @Override
    public void setWidth(int width) {
        // Writes the width into the layout params instead of TextView's own width; without params,
        // nothing changes.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            setLayoutParams(layoutParams);
        }
    }
}

/*
 * Applies a font weight and an optional uppercase rule to a wrapped TextView. Both settings come
 * from the TextViewCustomFont styleable, read from layout attributes in the first constructor or
 * from a style in setTextAppearance. Every change ends in setCustomFont, which swaps the typeface.
 * getText is the step that uppercases text, and it leaves styled text untouched.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;

final class FontDecoratorImpl implements CustomFont.FontDecorator {

    private final TextView textView;


    /**
     * Read from index 0 of the styleable array, false when the attribute is absent.
     */
    private boolean alwaysUppercase;
    private CustomFont.FontWeight fontWeight;

    public FontDecoratorImpl(TextView textView, Context context, AttributeSet attrs) {
        // Regular is set first so that a missing or unknown weight attribute still leaves a value
        // setCustomFont can use.
        this.fontWeight = CustomFont.FontWeight.regular;
        this.textView = textView;
        this.loadFontWeight(context, attrs);
        this.loadAlwaysUppercase(context, attrs);

        this.setCustomFont();
    }

    public FontDecoratorImpl(TextView textView) {
        this.fontWeight = CustomFont.FontWeight.regular;
        this.textView = textView;
        this.setCustomFont();
    }

    /**
     * Only plain text is uppercased; Spanned input is returned as is because turning it into a
     * String would drop its spans.
     */
    public CharSequence getText(CharSequence text) {
        if(alwaysUppercase && !(text instanceof Spanned)) {
            return (text + "").toUpperCase();
        }else{
            return text;
        }
    }

    public void setFontWeight(CustomFont.FontWeight fontWeight) {
        this.fontWeight = fontWeight;
        this.setCustomFont();
    }

    public void setTextAppearance(Context context, int resId) {


        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.TextViewCustomFont);
        // Reset so that a style whose weight ident maps to no FontWeight falls back to regular
        // instead of keeping the previous weight.
        fontWeight = CustomFont.FontWeight.regular;
        this.setFontWeight(a);
        this.setAlwaysUppercase(a);
        a.recycle();
        this.setCustomFont();

    }


    private void loadFontWeight(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewCustomFont,
                0, 0
        );
        this.setFontWeight(a);
        a.recycle();
    }

    private void loadAlwaysUppercase(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewCustomFont,
                0, 0
        );
        this.setAlwaysUppercase(a);
        a.recycle();
        // Text already set from the layout is uppercased here once, since it was set before this
        // decorator existed.
        CharSequence text = textView.getText();
        if (alwaysUppercase && text != null) {
            textView.setText(this.getText(text));
        }

    }

    private void setAlwaysUppercase(TypedArray attributes) {
        alwaysUppercase = attributes.getBoolean(0, false);
    }

    /**
     * Reads the ident at index 2. An ident that getByIdent does not recognise yields null, and the
     * current weight is then kept.
     */
    private void setFontWeight(TypedArray attributes) {
        CustomFont.FontWeight fontWeight = CustomFont.FontWeight.getByIdent(
                attributes.getInteger(2, CustomFont.FontWeight.regular.getIdent())
        );
        if (fontWeight != null) {
            this.fontWeight = fontWeight;
        }
    }


    private void setCustomFont()
    {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        switch (fontWeight) {
            case bold:
                textView.setTypeface(CustomFont.FontWeight.bold.typeface());
                break;
            case medium:
                textView.setTypeface(CustomFont.FontWeight.medium.typeface());
                break;

            // Every weight other than bold and medium renders with the regular typeface.
            default:
                textView.setTypeface(CustomFont.FontWeight.regular.typeface());
                break;
        }
    }
}

/*
 * Holds the custom-font contracts for text views and the font weights they use. Static factories
 * return a FontFixer or FontDecorator bound to one TextView, optionally with XML attributes. The
 * custom-font widgets call these from their setText and setTextAppearance overrides. FontWeight
 * maps the integer idents 0 to 2 to font asset paths and loads each typeface once.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.sharedlib.parser.IdentAble;
import eu.ralravik.sharedlib.parser.ParsedKeyByIdent;

public class CustomFont {

    public interface FontFixer {
        CharSequence getFixedText(CharSequence text);
    }
    public interface FontDecorator {
        void setTextAppearance(Context context, int resid);

        CharSequence getText(CharSequence text);

        void setFontWeight(CustomFont.FontWeight fontWeight);
    }
    public static FontFixer makeFontFixer(TextView textView) {
        return new FontFixerImpl(textView);
    }

    public static FontFixer makeFontFixer(TextView textView, AttributeSet attrs) {
        return new FontFixerImpl(textView, attrs);
    }

    public static FontDecorator makeFontDecorator(TextView textView) {
        return new FontDecoratorImpl(textView);
    }
    public static FontDecorator makeFontDecorator(TextView textView, Context context, AttributeSet attrs) {
        return new FontDecoratorImpl(textView, context, attrs);
    }

    public enum FontWeight implements IdentAble<Integer> {
        regular(0, "fonts/PFDinDisplayPro-Regular.ttf"),
        medium(1, "fonts/PFDinDisplayPro-Medium.ttf"),
        bold(2, "fonts/PFDinDisplayPro-Bold.ttf");

        private final int ident;
        private Typeface typeface;
        private final String fontPath;
        /**
         * Built from all constants, with null as the second argument; getByIdent looks weights up
         * through it by integer ident.
         */
        private static ParsedKeyByIdent<Integer, FontWeight> keysByIdent = new ParsedKeyByIdent<>(FontWeight.values(), null);

        FontWeight(int ident, String path) {
            this.ident = ident;
            this.fontPath = path;
        }

        @Override
        public Integer getIdent() {
            return ident;
        }

        public static FontWeight getByIdent(int ident) {
             return keysByIdent.getKey(ident);
        }

        public Typeface typeface() {
            // Loads the typeface lazily from the app's assets and caches it in the constant. While
            // there is no app context it returns null and tries again on the next call.
            if(this.typeface == null && App.getContext() != null){
                this.typeface = Typeface.createFromAsset(App.getContext().getAssets(), fontPath);
            }
            return this.typeface;
        }
    }
}

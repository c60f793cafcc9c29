package eu.ralravik.RalraVik_cz.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;

import eu.ralravik.RalraVik_cz.App;

/**
 * Draws the spanned text as a small label: white text on a rounded box of the given colour
 * resource (set, break and match point marks in match history).
 */
public class CustomSpanView extends ReplacementSpan {

    private final int backgroundColor;

    public CustomSpanView(int colorResource) {
        // Resolved once here, so the span keeps this colour value after it is created.
        this.backgroundColor = ContextCompat.getColor(App.getContext(), colorResource);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus padding on both sides: text size 20 gives padding 4, so the width is the
        // text's plus 8.
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint also draws the surrounding text, so its colour is saved here and restored at
        // the end.
        int color = paint.getColor();
        // Null metrics: only the width is needed, and the line metrics stay untouched.
        RectF rect = new RectF(x, top, x + getSize(paint, text, start, end, null), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, padding(paint), padding(paint), paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        paint.setColor(color);
    }

    /**
     * A fifth of the text size, used as both side padding and corner radius.
     */
    private static float padding(Paint paint) {
        return paint.getTextSize() / 5;
    }
}

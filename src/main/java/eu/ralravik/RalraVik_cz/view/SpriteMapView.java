/*
 * Shows one square sprite cut from a sprite map image loaded by URL. setBitmap stores the Y offset
 * and starts the load. When the bitmap arrives, onBitmapLoaded crops and scales it using the
 * layout parameters and requests a redraw. onDraw then stretches the result over the size recorded
 * in onSizeChanged. setBackgroundResource drops the sprite so only the background is drawn.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.view.util.PicassoCustom;

/**
 * Sprite map view.
 *
 * Crops a square part of the sprite map at a given Y offset and scales it to the layout size,
 * so the layout width and height of this view have to be set to exact values.
 */
public class SpriteMapView extends View{

    private Bitmap bitmap;
    private Paint paint;
    private Matrix scaleMatrix;
    /**
     * Y offset in the sprite map at which the bitmap is cropped
     */
    private int position;

    private Target picassoTarget;
    private android.graphics.Rect canvasDestinationRect;
    private int width;
    private int height;

    public SpriteMapView(Context context) {
        super(context);
    }

    public SpriteMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpriteMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Crops the square sprite at the stored offset and scales it to the layout size.
     */
    private void onBitmapLoaded(Bitmap bitmap) {
        int y = this.position;
        // The sprite side equals the map's width, so the map is read as a vertical strip of
        // squares; with width 64 and y 128, rows 128 to 191 are cut.
        int part = bitmap.getWidth();

        ViewGroup.LayoutParams params = this.getLayoutParams();
        float width = params.width;
        float height = params.height;

        this.bitmap = bitmap;
        // For a 32 by 32 layout and a map width of 64, both ratios are 0.5, giving a 32 by 32
        // sprite.
        float ratioWidth = width / part;
        float ratioHeight = height / part;
        float pivotWidth = width / 2.0f;
        float pivotHeight = height / 2.0f;

        if (scaleMatrix == null) {
            scaleMatrix = new Matrix();
        }
        scaleMatrix.setScale(ratioWidth, ratioHeight, pivotWidth, pivotHeight);
        // Bitmap.createBitmap throws IllegalArgumentException when y plus part exceeds the map's
        // height.
        this.bitmap = Bitmap.createBitmap(this.bitmap, 0, y, part, part, scaleMatrix, true);

        // postInvalidate may be called from any thread and schedules onDraw.
        this.postInvalidate();
    }

    @Override
    public void setBackgroundResource(int resid) {
        this.bitmap = null;
        super.setBackgroundResource(resid);
    }

    public void setBitmap(String filename, final int y) {
        // A negative offset is ignored, and whatever sprite is showing stays.
        if (y < 0) {
            return;
        }
        this.position = y;
        // Each slash becomes an underscore, so "flags/cz.png" becomes "flags_cz.png".
        String cacheKey = filename.replaceAll("\\/", "_");
        // Kept in a field so the callback stays referenced after this method returns.
        picassoTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                SpriteMapView.this.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // The URL is the configured image base, a slash, then the file name.
        PicassoCustom
                .getInstance()
                .getWrapper()
                .load(Config.get(Keys.LINK_IMAGE) + "/" + filename, picassoTarget, cacheKey);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a sprite has loaded, or after a background resource was set, only the background
        // is drawn.
        if (bitmap != null) {
            if (paint == null) {
                paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            }
            if(canvasDestinationRect== null) {
                canvasDestinationRect = new android.graphics.Rect(0, 0, width, height);
            }
            // Set on every draw because the view size can change after the rect was created.
            canvasDestinationRect.set(0, 0, width, height);
            // A null source rect draws the whole sprite, scaled to fill the view's current size.
            canvas.drawBitmap(bitmap, null, canvasDestinationRect, paint);
        }
    }

}

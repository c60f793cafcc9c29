package eu.ralravik.RalraVik_cz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;

public class ScreenshotCreator {

    private Context context;
    private View contentView;

    /**
     * Creates instance of ScreenshotCreator which can create Bitmap containing action bar and screen
     * header with sport specific logo. If you want to share content on page and need to set
     * sport context, you can create screenshot from desired view by using this class
     *
     * @param context context used for resources and for inflating the header view
     * @param view    view to be capture (pass view which holds e.g. Fragment)
     */
    public ScreenshotCreator(Context context, View view) {
        this.context = context;
        this.contentView = view;
    }

    /**
     * Creates screenshot of the content view with added action bar header
     *
     * @param sport sport whose action bar color and logo are used
     * @return created Bitmap bitmap with sport logo and action bar
     */
    public Bitmap createScreenshotWithLogoHeader(Sport sport) {
        // The drawing cache has to be enabled for getDrawingCache() to return a bitmap.
        // createBitmap copies it, so the cache can be disabled immediately afterwards.
        contentView.setDrawingCacheEnabled(true); // enable drawing cache
        Bitmap pageImage = Bitmap.createBitmap(contentView.getDrawingCache()); // convert to bitmap
        contentView.setDrawingCacheEnabled(false); // disable cache

        // getDimension returns a float in pixels. The cast truncates it, so the header is that
        // many whole pixels tall.
        int headerHeight = (int) context.getResources().getDimension(R.dimen.actionBarSize);
        // The output is the page height plus the header height, in the page's bitmap config. The
        // page is drawn shifted down by headerHeight so the header fills the top.
        Bitmap finalBitmap = Bitmap.createBitmap(
                pageImage.getWidth(),
                pageImage.getHeight() + headerHeight,
                pageImage.getConfig()
        );

        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(pageImage, 0, headerHeight, null);

        // Create action bar background
        int pageWidth = pageImage.getWidth();
        ActionBarConfig sportConfig = sport.getActionBarConfig();
        int actionBarBackgroundColor = sportConfig.getColor();
        int logoImageResourceId = sportConfig.getImageResourceId();

        Paint backgroundPaint = new Paint();
        // getColor from the config is treated as a color resource ID, not an ARGB value.
        backgroundPaint.setColor(ContextCompat.getColor(context, actionBarBackgroundColor));
        backgroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, pageWidth, headerHeight, backgroundPaint);

        // Create logo with text
        View headerContentView = LayoutInflater.from(context).inflate(R.layout.shared_screen_header, null);
        // A resource ID of 0 means no logo, and the layout's default background is kept.
        if (logoImageResourceId != 0) {
            headerContentView
                    .findViewById(R.id.shared_screen_header_logo_container)
                    .setBackgroundResource(logoImageResourceId);
        }

        // A view inflated without a parent has no size until it is measured and laid out. Without
        // these calls, draw() would render nothing.
        headerContentView.measure(
                View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        );
        headerContentView.layout(
                0,
                0,
                headerContentView.getMeasuredWidth(),
                headerContentView.getMeasuredHeight()
        );
        // Draws at the canvas origin, over the colored header rectangle painted above.
        headerContentView.draw(canvas);

        return finalBitmap;
    }

}

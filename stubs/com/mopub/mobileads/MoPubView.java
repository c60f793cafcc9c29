// Stands in for MoPub's banner view: loadAd reports to the listener, on the main thread, that the
// banner loaded, or that it failed with the error the ad server answers, which a test sets with
// failWith (none set: ads are served).
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private static volatile MoPubErrorCode serverError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private boolean autorefreshEnabled;
    private BannerAdListener listener;
    private boolean destroyed;

    /** From now on the ad server answers with this error (null: it serves ads again). */
    public static void failWith(MoPubErrorCode error) {
        serverError = error;
    }

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAutorefreshEnabled(boolean enabled) {
        // The flag is only stored, and this stub never reloads on its own, unlike MoPub, which
        // refreshes the banner periodically.
        autorefreshEnabled = enabled;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final MoPubErrorCode error = adUnitId == null ? MoPubErrorCode.MISSING_AD_UNIT_ID : serverError;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                if (error == null) {
                    listener.onBannerLoaded(MoPubView.this);
                } else {
                    listener.onBannerFailed(MoPubView.this, error);
                }
            }
        });
    }

    /** After this the view reports nothing more. */
    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}

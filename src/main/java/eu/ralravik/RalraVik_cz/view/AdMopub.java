/*
 * Places a MoPub banner inside a given parent view group and keeps it hidden until an ad arrives.
 * The first successful show() builds a RelativeLayout wrapper holding a width-clamped MoPubView,
 * adds the wrapper to the parent and requests an ad. Later calls reuse that view and request
 * again. The banner listener only toggles the wrapper's visibility, and destroy() tears both views
 * down so the next show() rebuilds them.
 */
package eu.ralravik.RalraVik_cz.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.R;

public class AdMopub {

    /**
     * Together with the next constant this sets the banner's minimum width: their sum, 340, goes
     * through Common.dimensionToPx in onMeasure.
     */
    private static final int WIDTH_MIN_FOR_MOPUB_DP = 320;
    private static final int WIDTH_ADD_FOR_SURE_DP = 20;

    private String adUnitId;
    private ViewGroup parentView;
    private MoPubView moPubView;
    private RelativeLayout mopubViewWrapper;

    public AdMopub(String id, ViewGroup parent) {
        adUnitId = id;
        parentView = parent;
    }

    /**
     * Accepts only a non-empty string of ASCII letters and digits, because String.matches tests
     * the whole string. An empty id fails, and a null id throws NullPointerException.
     */
    public static boolean hasValidAdUnitId(String id) {
        return id.matches("[0-9a-zA-Z]+");
    }

    private String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns whether the id passed the check, not whether an ad was requested: when Play services
     * are unavailable nothing is built or loaded, yet the result is still true.
     */
    public boolean show() {
        boolean hasValidAdUnitId = true;

        if(!hasValidAdUnitId(adUnitId)) {
            hasValidAdUnitId = false;
        }
        else if(checkGPServices()) {
            if (moPubView == null) {
                // Wrap moPubView
                mopubViewWrapper = new RelativeLayout(parentView.getContext());
                // The FrameLayout params suit a FrameLayout parent such as AdvertZone. The wrapper
                // spans the full width at the main_tabs_size height.
                mopubViewWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)parentView.getResources().getDimension(
                        R.dimen.main_tabs_size)));

                // Create, add layoutParams, add to moPubViewWrapper
                moPubView = new MoPubViewCustom(parentView.getContext());
                RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)parentView.getResources().getDimension(
                        R.dimen.main_tabs_size));
                rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                moPubView.setLayoutParams(rLayoutParams);
                mopubViewWrapper.addView(moPubView);
                // add moPubViewWrapper to parentView (Adzone)
                parentView.addView(mopubViewWrapper);

                moPubView.setAdUnitId(getAdUnitId());
                moPubView.setAutorefreshEnabled(true);

                // Set not visible by default
                mopubViewWrapper.setVisibility(View.GONE);

                // Show moPubView only when ad are loaded
                moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                    @Override
                    public void onBannerLoaded(MoPubView banner) {
                        // destroy() clears this field, so a callback arriving after that changes
                        // nothing.
                        if (mopubViewWrapper != null) {
                            mopubViewWrapper.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                        if (mopubViewWrapper != null) {
                            mopubViewWrapper.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onBannerClicked(MoPubView banner) {

                    }

                    @Override
                    public void onBannerExpanded(MoPubView banner) {

                    }

                    @Override
                    public void onBannerCollapsed(MoPubView banner) {

                    }
                });
            }
            // Runs on every show() that passes both checks, so showing again requests another ad
            // instead of building a second view.
            moPubView.loadAd();
        }

        return hasValidAdUnitId;
    }

    /**
     * After this, show() builds a new view and wrapper. The old wrapper is removed from the parent
     * here.
     */
    public void destroy() {
        if(moPubView != null) {
            moPubView.destroy();
            moPubView = null;
        }
        parentView.removeView(mopubViewWrapper);
        mopubViewWrapper = null;
    }

    private class MoPubViewCustom extends MoPubView {

        public MoPubViewCustom(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Keeps the offered width if it is at least the threshold and uses the threshold
            // otherwise. For example, if Common.dimensionToPx(340) gives 1020, an offered 900
            // becomes 1020 and an offered 1080 stays 1080.
            measuredWidth = measuredWidth >= Common.dimensionToPx(WIDTH_MIN_FOR_MOPUB_DP + WIDTH_ADD_FOR_SURE_DP) ? measuredWidth : Common.dimensionToPx(WIDTH_MIN_FOR_MOPUB_DP + WIDTH_ADD_FOR_SURE_DP);
            // The mode is forced to EXACTLY whatever the parent sent, so the superclass measures
            // at exactly this width.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }



    private boolean checkGPServices() {
        // Any result other than SUCCESS counts as unavailable and makes show() skip the banner.
        int errorNumber = GooglePlayServicesUtil.isGooglePlayServicesAvailable(parentView.getContext());
        return errorNumber == ConnectionResult.SUCCESS;
    }
}

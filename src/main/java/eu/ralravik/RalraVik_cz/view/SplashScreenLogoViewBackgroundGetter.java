/*
 * getBackGround ignores the given view group and always returns null.
 */
package eu.ralravik.RalraVik_cz.view;

import android.view.ViewGroup;

class SplashScreenLogoViewBackgroundGetter {
    public static AutoResizeImageView getBackGround(ViewGroup splashScreenView) {
        return null;
    }
}

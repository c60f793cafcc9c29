package eu.ralravik.javalib.mvp.actionbar.view;

/**
 * Look of an action bar: its background colour and its logo.
 */
public interface ActionBarConfig {

    /**
     * Colour resource id of the background (a resource id, not an ARGB value).
     */
    int getColor();

    /**
     * Drawable resource id of the logo.
     */
    int getImageResourceId();
}

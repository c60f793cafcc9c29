package eu.ralravik.javalib.mvp.actionbar.view;

import eu.ralravik.javalib.mvp.utils.ViewListener;

/**
 * Fills the screen's action bar: title, subtitle, background and buttons. The setters return the
 * filler so calls can be chained.
 */
public interface ActionBarFiller {

    enum ButtonState {
        /**
         * Only the left button stays; every other action bar button is hidden.
         */
        HIDE_ALL
    }

    ActionBarFiller setTitle(String title);

    ActionBarFiller setSubTitle(String subTitle);

    ActionBarFiller setBackground(ActionBarConfig config);

    /**
     * Shows the titles as the action bar's tabs, the one at index selected selected.
     */
    ActionBarFiller setTabs(String[] titles, int selected);

    /**
     * Shows the background config's image as the logo, or the plain icon.
     */
    ActionBarFiller setLogo(boolean show);

    /**
     * The buttons manager's setters return the manager, so a chain that reaches it can no longer
     * set the title or tabs.
     */
    ButtonsManager getButtonsManager();

    interface ButtonsManager {

        /**
         * The listener gets the id of the left button when it is clicked.
         */
        ButtonsManager setLeftButtonListener(ViewListener.OnClickListener listener);

        ButtonsManager setButtonState(ButtonState state);

        /**
         * Takes a drawable resource id.
         */
        ButtonsManager setLeftButtonIcon(int drawableResource);
    }
}

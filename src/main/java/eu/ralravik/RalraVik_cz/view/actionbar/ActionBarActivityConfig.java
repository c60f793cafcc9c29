package eu.ralravik.RalraVik_cz.view.actionbar;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;

/**
 * Action bar looks of the screens that do not take their look from a sport.
 */
public enum ActionBarActivityConfig implements ActionBarConfig {

    /**
     * color is a colour resource id, not a colour value; both screens share one look.
     */
    SETTINGS(R.color.black_like, R.drawable.layout_sport_menu_icon),
    EVENT_LIST_MYGAMES(R.color.black_like, R.drawable.layout_sport_menu_icon);

    private final int color;
    private final int imageResourceId;

    ActionBarActivityConfig(int color, int imageResourceId) {
        this.color = color;
        this.imageResourceId = imageResourceId;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getImageResourceId() {
        return imageResourceId;
    }
}

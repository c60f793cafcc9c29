package eu.ralravik.javalib.mvp.utils;

/**
 * Listeners that views of the mvp layer report to, with the clicked view given by its id.
 */
public interface ViewListener {

    /**
     * The clicked view arrives as an int id, so this layer needs no Android view types.
     */
    interface OnClickListener {

        /**
         * Called with the id of the view that was clicked.
         */
        void onClick(int viewId);
    }
}

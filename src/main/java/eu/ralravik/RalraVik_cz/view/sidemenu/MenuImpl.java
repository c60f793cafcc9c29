/*
 * Forwards side-menu calls to a real menu delegate and fills the menu's ListView from a data
 * provider. init wires three listeners: the delegate reports its ListView and open state, dialog
 * callbacks swap in a do-nothing dummy while a dialog is shown, and the provider's onLoaded stores
 * the adapter and attaches it. enable and disable are mirrored into the dummy, so the last
 * requested state is reapplied to the real delegate when a dialog closes. restore saves the list's
 * scroll state and detaches the adapter; the state is reapplied once the provider delivers data
 * again.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.dialog.DialogManager;
import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

class MenuImpl implements AdapterView.OnItemClickListener, Menu {

    /**
     * Base for menus MenuImpl can forward to: restore is a final no-op, recycle is a no-op by
     * default, and setListener is how MenuImpl attaches its state listener.
     */
    static abstract class AbstractMenu implements Menu {

        @Override
        public final void restore() {

        }

        @Override
        public void recycle() {}

        abstract void setListener(MenuStateListener listener);
    }

    /**
     * Starts true; setAdapter uses it to choose between rebinding or refreshing and only attaching
     * when empty.
     */
    private boolean isOpened = true;
    /**
     * The value isOpen returns; onMenuOpen sets it, and setIsOpened overwrites it.
     */
    private boolean isOpen;

    private ListView sportListView;
    private DataAdapter<ListDataItem> dataAdapter;

    /**
     * Saved by restore and applied once after the next adapter attach, then cleared.
     */
    Parcelable listViewState;

    private final DummySlidingMenu dummyMenuDelegate = new DummySlidingMenu();
    private final DialogManager dialogManager;
    private final ListDataProvider dataProvider;
    private final AbstractMenu menuDelegate;
    /**
     * The real delegate normally, the dummy while a dialog is shown.
     */
    private AbstractMenu activeMenuDelegate;

    public MenuImpl(
            DialogManager dialogManager,
            AbstractMenu menuDelegate,
            ListDataProvider dataProvider
    ) {
        this.dialogManager = dialogManager;
        this.dataProvider = dataProvider;
        this.menuDelegate = menuDelegate;
        activeMenuDelegate = menuDelegate;
    }

    /**
     * Must run before the delegate, dialogs or provider report anything, since these listeners are
     * what route their events here.
     */
    void init() {
        activeMenuDelegate.setListener(new MenuStateListener() {
            @Override
            public void setSportListView(ListView lv) {
                MenuImpl.this.setSportListView(lv);
            }

            @Override
            public void onMenuOpen() {
                MenuImpl.this.onMenuOpen();
            }

            @Override
            public void setIsOpened(boolean opened) {
                MenuImpl.this.setIsOpened(opened);
            }
        });

        dialogManager.addCallbacks(new DialogManager.Callbacks() {
            @Override
            public void onShowDialog(DialogManager.Types dialogType) {
                super.onShowDialog(dialogType);
                // while a dialog is shown, menu calls go to the dummy, which only remembers the enabled state
                menuDelegate.disable();
                activeMenuDelegate = dummyMenuDelegate;
            }

            @Override
            public void onHideDialog(DialogManager.Types dialogType) {
                super.onHideDialog(dialogType);
                // Enable and disable calls made during the dialog reached only the dummy. Example:
                // disable() during the dialog leaves enabled false, so the real menu is disabled
                // on hide. Since enabled starts false, if enable was never called the menu is
                // disabled here.
                if (dummyMenuDelegate.enabled) {
                    menuDelegate.enable();
                } else {
                    menuDelegate.disable();
                }
                activeMenuDelegate = menuDelegate;
            }
        });

        dataProvider.setListener(new DataListener() {
            @Override
            public void onLoaded(DataAdapter<ListDataItem> dataAdapter) {
                MenuImpl.this.dataAdapter = dataAdapter;
                MenuImpl.this.setAdapter();
            }
        });



    }

    /**
     * Dereferences sportListView, so the delegate must have supplied the list view before an
     * adapter arrives. While open, a different adapter is attached and the same one is refreshed;
     * while closed, an adapter is only attached if none is, so a closed menu is not refreshed.
     */
    private void setAdapter() {
        if (dataAdapter != null) {
            if (isOpened) {
                if (sportListView.getAdapter() != dataAdapter) {
                    sportListView.setAdapter(dataAdapter);
                } else {
                    dataAdapter.notifyDataSetChanged();
                }
            } else {
                if (sportListView.getAdapter() == null) {
                    sportListView.setAdapter(dataAdapter);
                }
            }
            // Applied after the adapter is set so the restored position has rows to refer to.
            if (listViewState != null) {
                sportListView.onRestoreInstanceState(listViewState);
                listViewState = null;
            }
        }
    }

    private void setSportListView(ListView sportListView) {
        this.sportListView = sportListView;
        this.sportListView.setSelector(R.drawable.sport_list_bg_sport_selector);
        this.sportListView.setOnItemClickListener(this);

        // Requests data as soon as the list exists, so onLoaded can attach it.
        dataProvider.update();
    }

    private void onMenuOpen() {
        isOpen = true;
        dataProvider.update();
    }

    @Override
    public void recycle() {
        dataProvider.recycle();
    }

    @Override
    public void restore() {
        // The scroll state is saved before the adapter is detached, because detaching loses it.
        listViewState = sportListView.onSaveInstanceState();
        sportListView.setAdapter(null);
        dataProvider.restore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Runs the tapped item's action, refreshes the rows, then closes through the active
        // delegate, which is a no-op during a dialog.
        dataAdapter.getItem(position).onClick();
        dataAdapter.notifyDataSetChanged();

        close();
    }

    private void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
        // Sets both flags, whereas onMenuOpen sets only isOpen.
        isOpen = isOpened;
        setAdapter();
    }

    @Override
    public void enable() {
        activeMenuDelegate.enable();
        // The dummy always records the call, so the state is known when a dialog closes.
        dummyMenuDelegate.enable();
    }

    @Override
    public void disable() {
        activeMenuDelegate.disable();
        dummyMenuDelegate.disable();
    }

    @Override
    public void closeWithoutAnim() {
        activeMenuDelegate.closeWithoutAnim();
    }

    @Override
    public void close() {
        activeMenuDelegate.close();
    }

    @Override
    public void toggle() {
        activeMenuDelegate.toggle();
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saving and restoring always use the real delegate, even while a dialog swapped in the
        // dummy.
        return menuDelegate.onSaveInstanceState();

    }

    @Override
    public void onRestoreInstanceState(Parcelable baseSavedState) {
        menuDelegate.onRestoreInstanceState(baseSavedState);
    }

    private static class DummySlidingMenu extends AbstractMenu {

        private boolean enabled;
        @Override
        void setListener(MenuStateListener l) {}

        @Override
        public void enable() {
            enabled = true;
        }

        @Override
        public void disable() {
            enabled = false;
        }

        @Override
        public void close() {}

        @Override
        public void toggle() {}

        @Override
        public void closeWithoutAnim() {}

        @Override
        public void recycle() {}

        @Override
        public boolean isOpen() {
            return false;
        }

        @Override
        public Parcelable onSaveInstanceState() {
            return null;
        }

        @Override
        public void onRestoreInstanceState(Parcelable baseSavedState) {

        }
    }

    /**
     * Events the delegate sends back to MenuImpl: the ListView it shows, menu opening, and changes
     * of open state.
     */
    interface MenuStateListener {
        void setSportListView(ListView lv);
        void onMenuOpen();
        void setIsOpened(boolean opened);
    }


}

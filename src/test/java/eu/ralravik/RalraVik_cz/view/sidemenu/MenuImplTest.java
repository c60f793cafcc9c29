package eu.ralravik.RalraVik_cz.view.sidemenu;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.view.dialog.DialogManager;
import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /** The sliding menu under MenuImpl: records what it is asked. */
    private class SlidingMenu extends MenuImpl.AbstractMenu {
        MenuImpl.MenuStateListener listener;
        void setListener(MenuImpl.MenuStateListener listener) { this.listener = listener; }
        public void enable() { calls.add("enable"); }
        public void disable() { calls.add("disable"); }
        public void closeWithoutAnim() {}
        public void close() { calls.add("close"); }
        public void toggle() {}
        public boolean isOpen() { return false; }
        public Parcelable onSaveInstanceState() { return null; }
        public void onRestoreInstanceState(Parcelable state) {}
    }

    private class Provider implements ListDataProvider {
        DataListener listener;
        public void setListener(DataListener listener) { this.listener = listener; }
        public void update() { calls.add("update"); }
        public void recycle() {}
        public void restore() { calls.add("restore"); }
    }

    private ListDataItem item(final String name) {
        return new ListDataItem() {
            public void onClick() { calls.add("click " + name); }
            public View getView(LayoutInflater inflater, View view, ViewGroup parent) { return new TextView(context); }
            public long getId() { return name.hashCode(); }
            public int getViewType() { return 0; }
            public boolean isSticky() { return false; }
        };
    }

    @Test
    public void menuShowsLoadedSportsAndHoldsRequestsDuringDialogs() {
        DialogManager dialogs = new DialogManager();
        SlidingMenu sliding = new SlidingMenu();
        Provider provider = new Provider();
        MenuImpl menu = new MenuImpl(dialogs, sliding, provider);
        menu.init();
        ListView list = new ListView(context);
        sliding.listener.setSportListView(list);
        DataAdapter<ListDataItem> first = new DataAdapter<>(context, Arrays.asList(item("a"), item("b")), 1);
        DataAdapter<ListDataItem> second = new DataAdapter<>(context, Arrays.asList(item("c")), 1);
        provider.listener.onLoaded(first);
        assertSame(first, list.getAdapter());

        // while closed a new adapter waits for the opening
        sliding.listener.setIsOpened(false);
        provider.listener.onLoaded(second);
        assertSame(first, list.getAdapter());
        assertFalse(menu.isOpen());
        sliding.listener.setIsOpened(true);
        assertSame(second, list.getAdapter());
        assertEquals(Arrays.asList("update"), calls);

        calls.clear();
        dialogs.onShowDialog(DialogManager.Types.LOGIN);
        menu.enable();
        menu.close();
        dialogs.onHideDialog(DialogManager.Types.LOGIN);
        assertEquals(Arrays.asList("disable", "enable"), calls);

        calls.clear();
        menu.restore();
        assertNull(list.getAdapter());
        provider.listener.onLoaded(second);
        assertSame(second, list.getAdapter());
        assertNull(menu.listViewState);

        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("restore", "click c", "close"), calls);
    }
}

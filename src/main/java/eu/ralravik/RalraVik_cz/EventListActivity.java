package eu.ralravik.RalraVik_cz;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import eu.ralravik.RalraVik_cz.view.dialog.DialogManager;
import eu.ralravik.RalraVik_cz.view.sidemenu.Menu;
import eu.ralravik.RalraVik_cz.view.sidemenu.MenuFactory;
import eu.ralravik.javalib.mvp.utils.ViewListener;

import java.util.ArrayList;

/**
 * The event list screen; RightPaneActivity hands it its stack (ARG_RIGHT_PANE_STACK), the current
 * fragment last, when it goes to landscape. In landscape the right pane shows that fragment. The
 * action bar's left button opens and closes the side menu, which is recycled while the screen is
 * stopped.
 */
public class EventListActivity extends SportActivity {
    private static final String ARG_RIGHT_PANE_STACK = "ARG_RIGHT_PANE_STACK";
    private static final String STATE_MENU = "STATE_MENU";

    private final DialogManager dialogManager = new DialogManager();
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        // The menu must exist before its saved state is restored and before the left button can
        // toggle it.
        menu = MenuFactory.create(this, (ListView) findViewById(R.id.side_menu), dialogManager);
        if (savedInstanceState != null) {
            menu.onRestoreInstanceState(savedInstanceState.getParcelable(STATE_MENU));
        }
        getActionBarFiller().getButtonsManager().setLeftButtonListener(new ViewListener.OnClickListener() {
            @Override
            public void onClick(int viewId) {
                menu.toggle();
            }
        }).setLeftButtonIcon(R.drawable.layout_sport_menu_icon);
        ArrayList<Bundle> stack = getIntent().getParcelableArrayListExtra(ARG_RIGHT_PANE_STACK);
        // Only the landscape layout shows the right pane, so in portrait the handed-over stack is
        // ignored. The stack must not be empty, since get(size - 1) throws on an empty list.
        if (stack != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // On a recreation, addFragment returns the fragment the manager has already restored
            // under the same tag, so no second copy is added.
            StackFragment.addFragment(stack.get(stack.size() - 1), getSupportFragmentManager(), R.id.content_frame);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with restore in onRestart. onRestart only follows onStop, so every restore meets a
        // recycled menu, and the first start restores nothing.
        menu.recycle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        menu.restore();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate when the screen is recreated.
        outState.putParcelable(STATE_MENU, menu.onSaveInstanceState());
    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }
}

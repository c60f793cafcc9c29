package eu.ralravik.RalraVik_cz.view.border;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.b_2;
import android.view.View;
import android.view.ViewGroup;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BorderFactoryTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabBordersAreColouredStripsRestyledOnlyWhenTheyDiffer() {
        TabFragment.TabListableInterface thin = BorderFactory.makeTabListableInterfaceThin();
        assertEquals(TabFragment.TabListableInterface.ViewType.ROW_DELIMITER, thin.getViewType());
        View strip = fill(thin, null);
        assertEquals(b_2.c(app, R.color.gray31), color(strip));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.borderThin), strip.getLayoutParams().height);
        assertSame(strip, fill(thin, strip));
        assertSame(strip, fill(BorderFactory.makeTabListableInterface(), strip));
        assertEquals(b_2.c(app, R.color.gray19), color(strip));
        assertNotSame(strip, fill(thin, new View(app)));
    }

    @Test
    public void eventListBordersAreCachedThinStripsPerKind() {
        EventListBorderImpl borders = new EventListBorderImpl();
        ConvertViewManager<Void> row = borders.getForRowThin();
        assertSame(row, borders.getForRowThin());
        View strip = row.getView(app, null, null, null);
        assertEquals(b_2.c(app, R.color.gray19), color(strip));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.borderThin), strip.getLayoutParams().height);
        assertSame(strip, row.getView(app, null, strip, null));
        assertEquals(b_2.c(app, R.color.gray29), color(borders.getForHeaderThin().getView(app, null, null, null)));
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    View fill(TabFragment.TabListableInterface row, final View convertView) {
        return row.fillView(new TabFragment.DetailTabSettings() {
            public Context context() {
                return app;
            }

            public View convertView() {
                return convertView;
            }

            public ViewGroup parent() {
                return null;
            }
        });
    }
}

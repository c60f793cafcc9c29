package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.SportEntity;
import eu.ralravik.RalraVik_cz.data.SportModel;
import eu.ralravik.RalraVik_cz.sportList.Sports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SportListViewFillerTest {

    @Test
    public void sportRowShowsNameSubtitleCountersAndNewMark() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        SportEntity tennis = new SportEntity(Sports.getById(2));
        tennis.setCounts(3, 0);
        View row = SportListViewFiller.fillSportView(inflater, null, null, tennis, tennis);
        assertFalse(tennis.isChanged());
        TextView name = (TextView) row.findViewById(R.id.sport_name);
        TextView subtitle = (TextView) row.findViewById(R.id.sport_name_subtitle);
        TextView live = (TextView) row.findViewById(R.id.live_events_count);
        TextView today = (TextView) row.findViewById(R.id.today_events_count);
        View newMark = row.findViewById(R.id.new_mark);
        assertEquals("Tennis", name.getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, name.getLayoutParams().height);
        assertEquals(View.GONE, subtitle.getVisibility());
        assertEquals("3", live.getText().toString());
        assertEquals(View.GONE, today.getVisibility());
        assertEquals(View.GONE, newMark.getVisibility());

        SportModel newSport = new SportModel() {
            public String getMenuName() { return "Padel"; }
            public String getMenuSubTitle() { return "New"; }
            public int getLiveEventsCount() { return 0; }
            public int getTodayEventsCount() { return 120; }
            public boolean markAsNew() { return true; }
        };
        assertSame(row, SportListViewFiller.fillSportView(inflater, row, null, newSport, tennis));
        assertEquals("Padel", name.getText().toString());
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.sportmenu_with_subtitle_height), name.getLayoutParams().height);
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("New", subtitle.getText().toString());
        assertEquals(View.GONE, live.getVisibility());
        assertEquals("120", today.getText().toString());
        assertEquals(View.VISIBLE, newMark.getVisibility());
    }
}

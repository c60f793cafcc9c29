package eu.ralravik.RalraVik_cz.view.event.detail.header;

import static org.junit.Assert.assertEquals;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoSentenceMatchModelImplTest {

    @Test
    public void liveEventsGetRedTextAndBackgroundOthersNeutral() {
        EventModel event = new EventModel();
        event.detailCricketSentence = "India need 42 runs";
        event.stageType = 2;
        InfoSentenceMatchModelImpl model = new InfoSentenceMatchModelImpl();
        model.setEventModel(event);
        assertEquals("India need 42 runs", model.getText());
        assertEquals(R.color.red_text_labels, model.getTextColor());
        assertEquals(R.drawable.event_detail_event_info_red, model.getBackgroundResource());
        event.stageType = 3;
        assertEquals(R.color.black_like, model.getTextColor());
        assertEquals(R.drawable.event_detail_event_info_white, model.getBackgroundResource());
    }
}

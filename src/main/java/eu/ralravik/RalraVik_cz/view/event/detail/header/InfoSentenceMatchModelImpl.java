/*
 * Exposes an event's detail sentence and picks text color and background by whether the event is
 * live: red for live, white background with black-like text otherwise. setEventModel must come
 * before any getter, and after recycle clears the model the getters throw NullPointerException.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventModel;

public class InfoSentenceMatchModelImpl implements InfoSentenceModel {
	private EventModel eventModel;

	public void recycle() {
		eventModel = null;
	}

	public void setEventModel(EventModel eventModel) {
		this.eventModel = eventModel;
	}


	public InfoSentenceMatchModelImpl() {
	}

	@Override
	public String getText() {
		return eventModel.detailCricketSentence;
	}

	@Override
	public int getTextColor() {
		return isLive() ? R.color.red_text_labels : R.color.black_like;
	}

	@Override
	public int getBackgroundResource() {
		return isLive() ? R.drawable.event_detail_event_info_red : R.drawable.event_detail_event_info_white;
	}

	private boolean isLive() {
		return eventModel.isLive();
	}
}

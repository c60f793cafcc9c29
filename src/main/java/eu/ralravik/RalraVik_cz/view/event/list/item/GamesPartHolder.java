/*
 * Shows or hides the layout that directly contains home. Both methods do nothing while home is
 * null, and neither method looks at away.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;
import android.widget.TextView;

public class GamesPartHolder {

	public TextView home;
	public TextView away;

	public void setVisible() {
		if (null != home) {
			View parent = (View)home.getParent();
			parent.setVisibility(View.VISIBLE);
		}
	}

	public void setGone() {
		if (null != home) {
			View parent = (View)home.getParent();
			parent.setVisibility(View.GONE);
		}
	}
}

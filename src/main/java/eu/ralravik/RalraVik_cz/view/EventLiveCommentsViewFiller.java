/*
 * Binds one live-comment row for a list adapter. It reuses a recycled row when its tag holds a
 * RowHolder and inflates a new row otherwise. The holder caches the time, text and icon views so
 * reused rows skip the lookups. Every bound property is set in both branches, so nothing from a
 * previous item survives recycling.
 */
package eu.ralravik.RalraVik_cz.view;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventLiveCommentsModel;

public class EventLiveCommentsViewFiller extends ViewFiller {
	public static View fillRowView(LayoutInflater inflater, View convertView, ViewGroup parent, EventLiveCommentsModel.Row item) {
		RowHolder holder;

		// A recycled view with any other tag is discarded and a new row is inflated.
		if(convertView != null && convertView.getTag() instanceof RowHolder) {
			holder = (RowHolder) convertView.getTag();
		}
		else {
			holder = new RowHolder();
			// Passing parent with attachToRoot false lets the row's layout params resolve against
			// the parent without adding the row to it.
			convertView = inflater.inflate(R.layout.fragment_event_detail_tab_live_comments_row_layout, parent, false);

			holder.time = (TextView) convertView.findViewById(R.id.comment_time);
			holder.text = (TextView) convertView.findViewById(R.id.comment_text);
            holder.icon = (ImageView) convertView.findViewById(R.id.comment_icon);

			convertView.setTag(holder);
		}

		holder.time.setText(item.time);
		holder.text.setText(item.text);
        // A highlighted row is bold even when bold is false. The cast requires comment_text in the
        // row layout to be a TextViewCustomFont.
        if(item.bold || item.highlighted) {
            ((TextViewCustomFont) holder.text).setFontWeight(CustomFont.FontWeight.bold);
        } else {
            ((TextViewCustomFont) holder.text).setFontWeight(CustomFont.FontWeight.regular);
        }
        if(item.highlighted) {
			holder.text.setTextColor(ContextCompat.getColor(context, R.color.match_history_red));
		} else {
			holder.text.setTextColor(Color.BLACK);
		}
        if (item.iconName != null) {
            // Looks up a drawable by name, so iconName "goal" resolves event_detail_comments_goal.
            // An unknown name gives 0, which clears the image just as the else branch does.
            int resourceID = resources.getIdentifier("event_detail_comments_" + item.iconName, "drawable", context.getPackageName());
            holder.icon.setImageResource(resourceID);
        } else {
            holder.icon.setImageResource(0);
        }

        return convertView;
	}

	static class RowHolder {
		TextView time;
        ImageView icon;
		TextView text;
	}
}

/*
 * Builds or reuses one row of the sport menu list and fills it from a SportModel. A row is
 * inflated once, and its views are bound into a SportViewHolder stored as the view tag; later
 * calls reuse that holder. Every call sets each optional part to visible or gone and sets the
 * name's size and height again. As a result, a recycled row never keeps what its previous sport
 * needed.
 */
package eu.ralravik.RalraVik_cz.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.SportEntity;
import eu.ralravik.RalraVik_cz.data.SportModel;

public class SportListViewFiller extends ViewFiller {

    public static View fillSportView(LayoutInflater inflater, View convertView, ViewGroup parent,
                                     SportModel model, SportEntity sport) {
        // The entity's changed flag is cleared each time its row is filled.
        sport.setChanged(false);
        SportViewHolder holder;
        // A recycled view whose tag is not a SportViewHolder came from another layout, so a fresh
        // row is inflated instead.
        if(convertView == null || !(convertView.getTag() instanceof SportViewHolder)){
            holder = new SportViewHolder();
            convertView = inflater.inflate(R.layout.fragment_sport_list_sport_layout, parent, false);

            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (SportViewHolder)convertView.getTag();
        }

        holder.sportName.setText(model.getMenuName());

        String subtitle = model.getMenuSubTitle();
        if(subtitle!=null){
            // A sport with a subtitle gets a smaller pixel text size and a fixed row height to
            // make room for the second line.
            holder.sportName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sportmenu_with_subtitle_text_size));
            holder.sportName.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.sportmenu_with_subtitle_height);
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(subtitle);
        }
        else {
            // Undoes the size and height that the subtitle branch may have set on this row before
            // it was recycled.
            holder.sportName.setTextAppearance(context,R.style.sport_menu_name);
            holder.sportName.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.subTitle.setVisibility(View.GONE);
        }

        // A count of zero hides its badge rather than showing 0; the today count below follows the
        // same rule.
        if(model.getLiveEventsCount() != 0) {
            holder.liveEventsCount.setVisibility(View.VISIBLE);
            holder.liveEventsCount.setText(Integer.toString(model.getLiveEventsCount()));
        } else {
            holder.liveEventsCount.setVisibility(View.GONE);
        }

        if(model.getTodayEventsCount() != 0) {
            holder.todayEventsCount.setVisibility(View.VISIBLE);
            holder.todayEventsCount.setText(Integer.toString(model.getTodayEventsCount()));
        } else {
            holder.todayEventsCount.setVisibility(View.GONE);
        }

        if(model.markAsNew()) {
            holder.newMark.setVisibility(View.VISIBLE);
        } else {
            holder.newMark.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class SportViewHolder {
        @BindView(R.id.sport_name) TextView sportName;
        @BindView(R.id.sport_name_subtitle) TextView subTitle;
        @BindView(R.id.today_events_count) CounterTextviewCustomFont todayEventsCount;
        @BindView(R.id.live_events_count) CounterTextviewCustomFont liveEventsCount;
        @BindView(R.id.new_mark) View newMark;
    }
}

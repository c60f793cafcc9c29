/*
 * Fills a calendar menu with date labels, where position minus calendarRange gives a row's day
 * offset. The row whose offset equals day uses the selected layout and background, and the rows
 * just below and above it get bottom and top shadows. setDay only stores the value, and the
 * highlight moves when getView next draws rows.
 */
package eu.ralravik.RalraVik_cz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.view.CustomFont;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

public class CalendarAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Offset of the selected day, 0 until setDay runs, which selects the row at position
     * calendarRange.
     */
    private int day;
    private final int calendarRange;

    public CalendarAdapter(EventListActivity context, int resource, String[] objects, int calendarRange) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        this.calendarRange = calendarRange;
    }

    public void setDay(int day){
        this.day = day;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // falls back to the convert view only if inflating fails
        View sectionView = convertView;
        // Every call inflates a new row instead of reusing convertView, because selected and
        // normal rows come from different layouts.
        try{
            // With calendarRange 7 and day 2, position 9 is selected, position 10 gets the bottom
            // shadow and position 8 the top shadow.
            if(position - calendarRange == day){
                sectionView = inflater.inflate(R.layout.listview_calendar_menu_date_selected_layout, parent, false);
                sectionView.setBackgroundResource(R.drawable.calendar_selected_bg);
                sectionView.setTag(true);
            }else{
                sectionView = inflater.inflate(R.layout.listview_calendar_menu_date_layout, parent, false);
                sectionView.setTag(false);
            }
            if(position - calendarRange == day + 1){
                sectionView.setBackgroundResource(R.drawable.calendar_bottom_shadow);
            }else if(position - calendarRange == day - 1){
                sectionView.setBackgroundResource(R.drawable.calendar_top_shadow);
            }
        }catch(final Throwable error){
            // Failures are logged at ERROR level through Kocka and not rethrown, so the row's text
            // is still filled.
            Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                @Override
                public void onEnabled(LogManager manager) {
                    manager.logException("Problem with setting background on calendar row.", error);
                }
            });
        }

        // Bold marks offset 0, or any row whose label equals the translated today string, whatever
        // day is selected.
        if(position == calendarRange || getItem(position).equals(Translate.get("TRANS_DAY_TODAY"))){
            TextViewCustomFont text_tv = (TextViewCustomFont) sectionView.findViewById(R.id.date_string);
            text_tv.setFontWeight(CustomFont.FontWeight.bold);
        }
        TextView text = (TextView) sectionView.findViewById(R.id.date_string);
        text.setText(getItem(position));

        return sectionView;
    }




}

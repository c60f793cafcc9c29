/*
 * Holds an empty-list row's root view and its link text view, found once by id so fillers need not
 * search again.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import android.view.View;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;

public class MatchesEmptyListHolder {
    public final View root;
    public final TextView link;

    public MatchesEmptyListHolder(View root) {
        this.root = root;
        this.link = (TextView) root.findViewById(R.id.matches_empty_link);
    }
}

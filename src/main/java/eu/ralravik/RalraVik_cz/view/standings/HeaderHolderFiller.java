/*
 * Fills a standings header row by putting the given title into the holder's text view and choosing
 * one of two header backgrounds from the top-league flag set at construction.
 */
package eu.ralravik.RalraVik_cz.view.standings;

import android.content.Context;

import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

class HeaderHolderFiller implements ViewHolderFiller<HeaderViewHolder, String> {

    private final boolean isTopLeague;

    HeaderHolderFiller(boolean isTopLeague) {
        super();
        this.isTopLeague = isTopLeague;
    }
    @Override
    public void fillHolder(Context ctx, HeaderViewHolder holder, String title) {
        holder.txt.setText(title);
        // The flag is final, so every header filled by one instance gets the same background.
        if (isTopLeague) {
            Common.setBackgroundResource(holder.root, R.drawable.event_list_bg_popular_leagues_header);

        } else {
            Common.setBackgroundResource(holder.root, R.drawable.event_list_bg_all_leagues_header);
        }
    }
}

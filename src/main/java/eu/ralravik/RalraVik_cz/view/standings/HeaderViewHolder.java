/*
 * Keeps a header row's root view and its bound title text view, so a filler can update them
 * without looking them up again.
 */
package eu.ralravik.RalraVik_cz.view.standings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

public class HeaderViewHolder {
    @BindView(R.id.textHeaderCountry)
    public TextView txt;
    public View root;

    public HeaderViewHolder(View v) {
        this.root = v;
        ButterKnife.bind(this, v);
    }
}

package eu.ralravik.RalraVik_cz.view.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LeagueHeaderViewHolder {
    @BindView
    public ImageView countryFlag;

    @BindView
    public TextView leagueName;

    @BindView
    public TextView countryName;

    public View root;

    public LeagueHeaderViewHolder(View root) {
        // Binding runs before root is set, so root is still null if binding throws.
        ButterKnife.a(this, root);
        this.root = root;
    }
}

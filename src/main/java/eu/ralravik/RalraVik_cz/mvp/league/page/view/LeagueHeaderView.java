package eu.ralravik.RalraVik_cz.mvp.league.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

/**
 * Header of the league page: league name, country flag and country name, bound from its own
 * children once they are inflated.
 */
public class LeagueHeaderView extends LinearLayout {

    @BindView(R.id.league_name)
    TextView leagueName;

    @BindView(R.id.country_flag)
    ImageView countryFlag;

    @BindView(R.id.country_name)
    TextView countryName;

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public LeagueHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation finishes, so binding any earlier would leave the
        // fields null.
        ButterKnife.bind(this, this);
    }
}

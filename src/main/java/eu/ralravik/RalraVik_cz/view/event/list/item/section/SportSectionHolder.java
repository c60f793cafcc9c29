/*
 * Holds the root view of a sport section together with its background image and sport-name text.
 * ButterKnife binds the two child views from the root in the constructor.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

public class SportSectionHolder {
    public View root;

    @BindView(R.id.sectionBackground)
    ImageView background;

    @BindView(R.id.fragment_listEvent_sport_textView_sportName)
    TextView sportName;

    public SportSectionHolder(View root) {
        this.root = root;
        ButterKnife.bind(this, root);
    }
}

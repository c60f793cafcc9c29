package eu.ralravik.RalraVik_cz.view.event.list.item.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the views of a sport section header, bound by ButterKnife when it is built.
 */
public class SportSectionHolder {
    public View root;

    @BindView
    ImageView background;

    @BindView
    TextView sportName;

    public SportSectionHolder(View root) {
        this.root = root;
        // root is set before binding so it is available even if binding fails.
        ButterKnife.a(this, root);
    }
}

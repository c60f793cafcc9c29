package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One career row: season, flag, name, show-more icon and four value columns.
 */
public class PlayerCareerHolder {
    public View root;
    public final TextViewCustomFont[] textColumns;

    @BindView
    public TextViewCustomFont textSeason;

    @BindView
    public ImageLoaderView imageFlag;

    @BindView
    public TextViewCustomFont textName;

    @BindView
    public ImageView imageShowMore;

    @BindView
    public TextViewCustomFont textColumn1;

    @BindView
    public TextViewCustomFont textColumn2;

    @BindView
    public TextViewCustomFont textColumn3;

    @BindView
    public TextViewCustomFont textColumn4;


    public PlayerCareerHolder(View root) {
        this.root = root;
        ButterKnife.a(this, root);

        // Must stay after binding, or the array would hold nulls; order matches the header
        // columns.
        textColumns = new TextViewCustomFont[] {
                textColumn1,
                textColumn2,
                textColumn3,
                textColumn4,
        };
    }



}

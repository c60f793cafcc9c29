/*
 * Binds the views of one player career row: season text, flag image, name text, a show-more image
 * and four column texts. The four columns are also gathered into textColumns for indexed access in
 * id order.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerCareerHolder {
    public View root;
    /**
     * Holds the four column views in the order column1 to column4. It is filled once in the
     * constructor and is not updated if the fields change later.
     */
    public final TextViewCustomFont[] textColumns;

    @BindView(R.id.player_career_season)
    public TextViewCustomFont textSeason;

    @BindView(R.id.player_career_flag)
    public ImageLoaderView imageFlag;

    @BindView(R.id.player_career_name)
    public TextViewCustomFont textName;

    @BindView(R.id.player_career_show_more)
    public ImageView imageShowMore;

    @BindView(R.id.player_career_column1)
    public TextViewCustomFont textColumn1;

    @BindView(R.id.player_career_column2)
    public TextViewCustomFont textColumn2;

    @BindView(R.id.player_career_column3)
    public TextViewCustomFont textColumn3;

    @BindView(R.id.player_career_column4)
    public TextViewCustomFont textColumn4;


    public PlayerCareerHolder(View root) {
        this.root = root;
        // Binding has to come first, because the array below copies whatever the column fields
        // hold at that moment.
        ButterKnife.bind(this, root);

        textColumns = new TextViewCustomFont[] {
                textColumn1,
                textColumn2,
                textColumn3,
                textColumn4,
        };
    }



}

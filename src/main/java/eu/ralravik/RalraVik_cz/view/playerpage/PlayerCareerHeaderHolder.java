/*
 * Binds the four column text views of a player career header. It also gathers them into
 * textColumns, so callers can reach the columns by index 0 to 3 in the same order as the ids.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerCareerHeaderHolder {
    public View root;
    /**
     * Filled once at construction with the bound references. It does not follow later changes to
     * the single fields, such as the nulls written by unbind.
     */
    public final TextViewCustomFont[] textColumns;

    @BindView(R.id.player_career_column1)
    public TextViewCustomFont textColumn1;

    @BindView(R.id.player_career_column2)
    public TextViewCustomFont textColumn2;

    @BindView(R.id.player_career_column3)
    public TextViewCustomFont textColumn3;

    @BindView(R.id.player_career_column4)
    public TextViewCustomFont textColumn4;

    public PlayerCareerHeaderHolder(View root) {
        this.root = root;
        // This must run before the array is built. Otherwise the array would capture four null
        // fields.
        ButterKnife.bind(this, root);

        textColumns = new TextViewCustomFont[] {
                textColumn1,
                textColumn2,
                textColumn3,
                textColumn4,
        };
    }



}

/*
 * Builds the two delimiter rows used in tab lists: a thin one in a lighter gray and a standard
 * one, each pairing a height dimension with a color resource.
 */
package eu.ralravik.RalraVik_cz.view.border;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

public class BorderFactory {
    public static TabFragment.TabListableInterface makeTabListableInterfaceThin() {
        return new TabListableInterfaceBorder(R.dimen.borderThin, R.color.gray31);
    }

    public static TabFragment.TabListableInterface makeTabListableInterface() {
        return new TabListableInterfaceBorder(R.dimen.border, R.color.gray19);
    }
}

/*
 * Callback told the newly selected tab type and its position.
 */
package eu.ralravik.RalraVik_cz.mvp.mainTabs;

import eu.ralravik.RalraVik_cz.utils.TabTypes;

public interface TabChangedListener {

    void onTabChanged(TabTypes tabType, int position);
}

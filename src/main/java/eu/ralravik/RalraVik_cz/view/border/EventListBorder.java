/*
 * Declares access to two thin delimiter row managers, one placed between list rows and one used
 * for headers.
 */
package eu.ralravik.RalraVik_cz.view.border;

import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;

public interface EventListBorder {

    ConvertViewManager<Void> getForRowThin();
    ConvertViewManager<Void> getForHeaderThin();

}

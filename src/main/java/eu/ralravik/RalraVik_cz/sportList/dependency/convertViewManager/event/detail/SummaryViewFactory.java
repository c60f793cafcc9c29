/*
 * A ViewFactory that also hands out an event detail summary view through getView.
 */
package eu.ralravik.RalraVik_cz.sportList.dependency.convertViewManager.event.detail;

import eu.ralravik.RalraVik_cz.view.AbstractEventDetailSummaryView;
import eu.ralravik.RalraVik_cz.view.util.ViewFactory;

public interface SummaryViewFactory extends ViewFactory {
    AbstractEventDetailSummaryView getView();
}

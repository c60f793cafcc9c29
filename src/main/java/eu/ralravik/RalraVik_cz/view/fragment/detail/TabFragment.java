package eu.ralravik.RalraVik_cz.view.fragment.detail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import eu.ralravik.RalraVik_cz.view.ViewFiller;

/**
 * A tab of the event detail; its list rows are {@link TabListableInterface} items.
 */
public class TabFragment extends Fragment {

    /**
     * The fake list item drawn behind the tab's list; the first header turns its transparent
     * background off.
     */
    public interface FakeListItemController {
        /**
         * true keeps the fake item's background transparent, and false turns it off.
         */
        void setTransparentBackgroundResource(boolean transparent);
    }

    /**
     * What a row gets to build its view: the context, the recycled view (or null) and the list.
     */
    public interface DetailTabSettings {
        Context context();

        View convertView();

        ViewGroup parent();
    }

    /**
     * One row of a detail tab list.
     */
    public interface TabListableInterface {
        enum ViewType {
            ROW_DELIMITER,
            NODE_ROW
        }

        ViewType getViewType();

        /**
         * Returns the row's view, which is either the given convertView reused or a new view.
         */
        View fillView(DetailTabSettings detailTabSettings);

        ViewFiller.ViewModel viewModel();
    }
}

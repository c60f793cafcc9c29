/*
 * Lazily creates and caches one delimiter row manager per kind, so repeated calls on the same
 * instance return the same manager. Each manager is assembled from three pieces: a view factory
 * producing a bare View, a filler that sets its background color and thin height, and a holder
 * factory wrapping the view in DelimiterViewHolder. Rows and headers differ only in the color
 * resource passed in.
 */
package eu.ralravik.RalraVik_cz.view.border;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.ViewFactory;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

public class EventListBorderImpl implements EventListBorder {

    /**
     * Cached managers; each stays null until its getter is first called and is reused afterwards.
     */
    private ConvertViewManager<Void> delimiter;
    private ConvertViewManager<Void> headerDelimiter;

    @Override
    public ConvertViewManager<Void> getForRowThin() {
        if (delimiter == null) {
            delimiter = makeDelimiterConvertViewManager(R.color.gray19);
        }
        return delimiter;
    }

    @Override
    public ConvertViewManager<Void> getForHeaderThin() {
        if (headerDelimiter == null) {
            headerDelimiter = makeDelimiterConvertViewManager(R.color.gray29);
        }
        return headerDelimiter;
    }

    /**
     * The color resource is applied as the row background.
     */
    private ConvertViewManager<Void> makeDelimiterConvertViewManager(final int colorResource) {
        ViewFactory viewFactory = new ViewFactory() {
            @Override
            public View makeView(Context context, ViewGroup viewGroup) {
                return new View(context);
            }
        };
        ViewHolderFiller viewHolderFiller = new ViewHolderFiller<DelimiterViewHolder, Void>() {
            @Override
            public void fillHolder(Context context, DelimiterViewHolder delimiterViewHolder, Void aVoid) {
                delimiterViewHolder.root.setBackgroundResource(colorResource);
                int border = context.getResources().getDimensionPixelSize(R.dimen.borderThin);
                // AbsListView layout params suit a list child; width fills the parent and height
                // is the borderThin dimension converted to whole pixels.
                delimiterViewHolder.root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, border));
            }
        };
        ClassViewHolderFactory viewHolderFactory = new ClassViewHolderFactory<>(DelimiterViewHolder.class);
        return new ConvertViewManagerImpl<>(viewHolderFiller, viewHolderFactory, viewFactory);
    }

    /**
     * Holds only the root View, because the bare View is the whole delimiter and has no children
     * to look up.
     */
    public static class DelimiterViewHolder {
        public final View root;

        public DelimiterViewHolder(View root) {
            this.root = root;
        }
    }
}

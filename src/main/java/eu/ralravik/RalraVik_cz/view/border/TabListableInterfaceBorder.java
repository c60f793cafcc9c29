/*
 * Supplies a full-width colored delimiter row for a tab list, with height and color fixed at
 * construction. fillView reuses a convert view only when its tag is this class's Holder, and
 * returns it untouched when the holder already records the same height and color. Otherwise it
 * creates a fresh View or refills the reused one, applies background and height, and stores both
 * values in the holder.
 */
package eu.ralravik.RalraVik_cz.view.border;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import eu.ralravik.RalraVik_cz.view.ViewFiller;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

public class TabListableInterfaceBorder implements TabFragment.TabListableInterface {

    private final int heightDimension;
    private final int colorResource;

    public TabListableInterfaceBorder(int heightDimension, int colorResource) {
        this.heightDimension = heightDimension;
        this.colorResource = colorResource;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.ROW_DELIMITER;
    }

    @Override
    public View fillView(TabFragment.DetailTabSettings detailTabSettings) {
        Context context = detailTabSettings.context();
        View v = detailTabSettings.convertView();
        Holder tag = null;
        // A recycled view with any other tag, or none, is not a delimiter made here, so a new View
        // replaces it.
        if (v == null || !(v.getTag() instanceof Holder)) {
            v = new View(context);
            tag = new Holder();
            v.setTag(tag);
        } else {
            tag = (Holder) v.getTag();
            if (tag.heightDimension == heightDimension && tag.colorResource == colorResource) {
                return v;
            }
        }
        // Recording the values lets a later call with the same view return early instead of
        // setting background and layout again.
        tag.heightDimension = heightDimension;
        tag.colorResource = colorResource;
        v.setBackgroundResource(colorResource);
        int height = context.getResources().getDimensionPixelSize(heightDimension);
        v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        return v;
    }

    @Override
    public ViewFiller.ViewModel viewModel() {
        return null;
    }

    private class Holder
    {
        private int heightDimension;
        private int colorResource;
    }
}

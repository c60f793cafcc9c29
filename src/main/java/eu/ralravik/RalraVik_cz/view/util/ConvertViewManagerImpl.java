package eu.ralravik.RalraVik_cz.view.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view and its holder once, keeps the holder in the view's tag and fills it on every
 * call. A convert view is reused only when its tag is a holder of this manager's holder class.
 */
public class ConvertViewManagerImpl<M> implements ConvertViewManager<M> {

    private final ViewHolderFiller viewHolderFiller;
    private final ClassViewHolderFactory viewHolderFactory;
    private final ViewFactory viewFactory;

    public ConvertViewManagerImpl(ViewHolderFiller viewHolderFiller, ClassViewHolderFactory viewHolderFactory, ViewFactory viewFactory) {
        this.viewHolderFiller = viewHolderFiller;
        this.viewHolderFactory = viewHolderFactory;
        this.viewFactory = viewFactory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(Context context, ViewGroup parent, View convertView, M model) {
        Object holder;
        // A null view, or one whose tag holds another holder class, is not reused. This keeps a
        // row from being filled through the wrong holder.
        if (convertView != null && viewHolderFactory.isHolder(convertView.getTag())) {
            holder = convertView.getTag();
        } else {
            convertView = viewFactory.makeView(context, parent);
            holder = viewHolderFactory.makeViewHolder(convertView);
            // The holder is stored in the tag so that the next reuse finds it without looking
            // views up again.
            convertView.setTag(holder);
        }
        // The holder is filled on every call, because a reused view still shows the previous row.
        viewHolderFiller.fillHolder(context, holder, model);
        return convertView;
    }
}

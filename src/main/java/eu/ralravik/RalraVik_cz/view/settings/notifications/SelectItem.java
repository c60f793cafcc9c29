/*
 * Settings list row that shows a label with the name of the currently chosen value beside it.
 * getView reuses a recycled view only when its tag is a SelectItemHolder, so rows of other kinds
 * are never rebound as this one. The row reports the CHECK_ITEM view type and is never sticky. It
 * stores a click listener that getView does not attach; getOnClickListener only hands it out.
 */
package eu.ralravik.RalraVik_cz.view.settings.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

public class SelectItem implements DataAdapter.AdapterItem {

    /**
     * Ids are the ordinals, SECTION_HEADER 0, CHECK_ITEM 1, SPORT_ITEM 2, so reordering the
     * constants changes the ids.
     */
    enum SportViewTypes {
        SECTION_HEADER, CHECK_ITEM, SPORT_ITEM;
        final int id = ordinal();
    }

    private static class SelectItemHolder {
        TextView label;
        TextView selectedItemLabel;
    }

    private final long id;
    private final String label;
    private String selectedItemLabel;
    private final View.OnClickListener onClickListener;

    public SelectItem(long id, String label, String selectedItemLabel, View.OnClickListener onClickListener) {
        this.id = id;
        this.label = label;
        this.selectedItemLabel = selectedItemLabel;
        this.onClickListener = onClickListener;
    }

    @Override
    public View getView(LayoutInflater inflater, View view, ViewGroup parent) {
        SelectItemHolder holder;
        // A recycled view carrying another tag belongs to a different row kind and is replaced by
        // a fresh inflation.
        if(view == null || !(view.getTag() instanceof SelectItemHolder)) {
            view = inflater.inflate(R.layout.settings_select_item, parent, false);
            holder = new SelectItemHolder();
            holder.label = (TextView) view.findViewById(R.id.label);
            holder.selectedItemLabel = (TextView) view.findViewById(R.id.selected_item_label);
            view.setTag(holder);
        } else {
            holder = (SelectItemHolder) view.getTag();
        }

        holder.label.setText(label);
        // The value is always set, so a null one clears the text of a recycled view.
        holder.selectedItemLabel.setText(selectedItemLabel);


        return view;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Always 1; the adapter must keep rows of this type in the same view pool.
        return SportViewTypes.CHECK_ITEM.id;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Only changes the stored text; the visible row updates on the next getView.
     */
    public void setSelectedItemLabel(String selectedItemLabel) {
        this.selectedItemLabel = selectedItemLabel;
    }

}

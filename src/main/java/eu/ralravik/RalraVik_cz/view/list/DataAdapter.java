/*
 * BaseAdapter that hands each row to its item. The item supplies its id, view type and view; the
 * adapter itself only keeps a copy of the list and an inflater made from the context. setItems
 * swaps in a new copy and calls notifyDataSetChanged so the list redraws.
 */
package eu.ralravik.RalraVik_cz.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over items that make their own rows.
 */
public class DataAdapter<T extends DataAdapter.AdapterItem> extends BaseAdapter {

    /**
     * The contract each list entry fulfils. This adapter never reads isSticky.
     */
    public interface AdapterItem {

        View getView(LayoutInflater inflater, View view, ViewGroup parent);

        long getId();

        int getViewType();

        boolean isSticky();
    }

    private final LayoutInflater inflater;
    private final int viewTypeCount;
    private List<T> items;

    /**
     * viewTypeCount must be greater than every item's view type.
     */
    public DataAdapter(Context context, List<T> items, int viewTypeCount) {
        this.inflater = LayoutInflater.from(context);
        // Because the list is copied, later changes to the caller's list only show after setItems
        // is called.
        this.items = new ArrayList<>(items);
        this.viewTypeCount = viewTypeCount;
    }

    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // ListView keeps a recycle pool per view type, so the view type must lie between 0 and
        // viewTypeCount - 1. A convert view is only ever handed back to an item of the same type.
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null when there is no view to reuse, and the item must then inflate a new
        // one.
        return items.get(position).getView(inflater, convertView, parent);
    }
}

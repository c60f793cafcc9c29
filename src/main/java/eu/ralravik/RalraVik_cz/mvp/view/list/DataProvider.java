package eu.ralravik.RalraVik_cz.mvp.view.list;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a list view, with the views that show them.
 */
public interface DataProvider {
    int count();

    boolean isHeader(int position);

    Object getItem(int position);

    View getView(int position, View convertView, ViewGroup parent);

    /**
     * Rows of equal type may get each other's views back as convertView.
     */
    int getItemViewType(int position);
}

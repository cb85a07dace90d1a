/*
 * Base RecyclerView adapter that keeps its rows in one ArrayList and reports that list's size as
 * the item count. Subclasses bind rows from the list. updateItems and AdapterDataUtils both change
 * the same list in place.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Public and returned as is by getItems, so outside code can change it directly. Whoever does
     * so must call a notify method afterwards.
     */
    public List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Returns null for any index outside 0..size-1 instead of throwing.
     */
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * A null argument leaves the rows unchanged. With refresh false the new rows are appended, so
     * repeated pages build up. notifyDataSetChanged redraws every visible row.
     */
    public void updateItems(List<T> items, boolean refresh) {
        if (items != null) {
            if (refresh) {
                this.items.clear();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

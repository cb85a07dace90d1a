/*
 * Appends a list of rows to an adapter and redraws it, optionally clearing the old rows first. It
 * only acts when the adapter is a BaseListAdapter.
 */
package com.draledor.travel.ui.common;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class AdapterDataUtils {

	/**
	 * Does nothing if either argument is null. Any adapter that is not a BaseListAdapter is
	 * skipped without notice. The raw list types mean the rows are not checked against the
	 * adapter's element type.
	 */
	public static void updateAdapterData(RecyclerView.Adapter adapter, List data, boolean refresh) {
		if (adapter == null || data == null) {
			return;
		}

		if (adapter instanceof BaseListAdapter) {
			List items = ((BaseListAdapter) adapter).getItems();
			if (refresh) {
				items.clear();
			}
			items.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}
}

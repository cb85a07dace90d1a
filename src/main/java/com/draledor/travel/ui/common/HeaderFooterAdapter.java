/*
 * Puts an optional header row before the data rows and an optional footer row after them.
 * Subclasses supply the data view types, holders and binding. Two view type values are reserved:
 * Integer.MIN_VALUE for the header and Integer.MIN_VALUE + 1 for the footer. The final methods
 * turn an adapter position into a data index by subtracting one when a header is present. Each
 * create or bind call is sent to the header, footer or data hook based on that type.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter<T> extends BaseListAdapter<T> {
	public HeaderFooterAdapter(Context context) {
		super(context);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The reserved types route to the header or footer factory, and all other types go to the
		// data factory.
		if (viewType == Integer.MIN_VALUE) {
			return createHeaderViewHolder(parent, viewType);
		} else if (viewType == Integer.MIN_VALUE + 1) {
			return createFooterViewHolder(parent, viewType);
		} else {
			return createDataViewHolder(parent, viewType);
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder.getItemViewType() == Integer.MIN_VALUE) {
			bindHeaderViewHolder(holder, position);
		} else if (holder.getItemViewType() == Integer.MIN_VALUE + 1) {
			bindFooterViewHolder(holder, position);
		} else {
			// Data binding receives the index into the data, not the adapter position. With a
			// header present, position 1 binds data index 0.
			bindDataViewHolder(holder, position - (hasHeader() ? 1 : 0));
		}
	}

	@Override
	public final int getItemCount() {
		// The footer is counted only when there is at least one data row, so an empty list shows
		// at most the header. Example: header, footer and 3 rows give 5 items.
		int itemCount = getDataCount();
		if (hasHeader()) {
			++itemCount;
		}
		if (hasFooter() && getDataCount() > 0) {
			++itemCount;
		}
		return itemCount;
	}

	/**
	 * Overridable so a subclass can count data from somewhere other than items. The count and type
	 * logic here both rely on it.
	 */
	public int getDataCount() {
		return items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		if (position == 0 && hasHeader()) {
			return Integer.MIN_VALUE;
		}

		// Footer position is the slot after the last data row. With a header and 3 rows it is
		// position 4; without a header it is position 3.
		if (hasFooter() && ((hasHeader() && position == getDataCount() + 1) || (!hasHeader() && position == getDataCount()))) {
			return Integer.MIN_VALUE + 1;
		}

		// Data types must stay above Integer.MIN_VALUE + 1, otherwise they would clash with the
		// reserved header and footer types.
		if (getDataViewType(position - (hasHeader() ? 1 : 0)) <= Integer.MIN_VALUE + 1) {
			throw new IllegalStateException("BasicItemType should starts from -21474836482.");
		}

		return getDataViewType(position - (hasHeader() ? 1 : 0));
	}

	public abstract int getDataViewType(int position);

	public abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

	public abstract void bindDataViewHolder(RecyclerView.ViewHolder holder, int position);

	public boolean hasHeader() {
		return true;
	}

	public abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

	public abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

	public boolean hasFooter() {
		return true;
	}

	public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType);

	public abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position);
}

/*
 * Base fragment for a single-column list of search results, where subclasses give the title, the
 * row binding and how one item is bound, and may override onItemClicked. setItems stores the list
 * that getItem, the inner adapter's count and the row click handler all read. In onViewCreated the
 * fragment gives the RecyclerView an ItemAdapter, which hands holder creation to createItemBinding
 * and binding to onBindItem. Each ItemHolder wires its root view's click once, when created, to
 * onItemClicked with the item at the holder's current position. setItems keeps the caller's list
 * by reference and sends no change notice to the adapter.
 */
package com.draledor.travel.ui.search;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draledor.travel.R;
import com.draledor.travel.ui.common.BaseFragment;

import java.util.List;

public abstract class SearchResultListFragment<T, DB extends ViewDataBinding> extends BaseFragment {

	/**
	 * Filled in onCreate from the activity; subclasses inflate row bindings with it, which works
	 * because onCreate runs before any view is created.
	 */
	protected LayoutInflater inflater;
	private List<T> items;

	public void setItems(List<T> items) {
		this.items = items;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(getActivity());
	}

	public abstract String getTitle();

	/**
	 * Needs setItems to have been called with a list that covers the position.
	 */
	public T getItem(int position) {
		return items.get(position);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Uses the inflater passed in for the fragment layout, not the field, which serves the row
		// bindings.
		return inflater.inflate(R.layout.fragment_search_result_list, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView recyclerView = view.findViewById(R.id.search_result_list_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(new ItemAdapter());

	}

	protected abstract DB createItemBinding(ViewGroup parent, int viewType);

	protected abstract void onBindItem(ItemHolder holder, int position);

	/**
	 * Does nothing by default; subclasses override it to react to a row tap.
	 */
	protected void onItemClicked(T item) {

	}

	/**
	 * The holder's position is read at click time, so a moved row reports its current item.
	 */
	protected void bindItemClick(final DB binding, final ItemHolder holder) {
		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View itemView) {
				onItemClicked(items.get(holder.getAdapterPosition()));
			}
		});
	}

	class ItemAdapter extends RecyclerView.Adapter {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((ItemHolder) holder, position);
		}

		public ItemHolder createHolder(ViewGroup parent, int viewType) {
			return new ItemHolder(createItemBinding(parent, viewType));
		}

		public void bindHolder(ItemHolder holder, int position) {
			onBindItem(holder, position);
		}

		@Override
		public int getItemCount() {
			// A list never set counts as empty, so the view shows no rows instead of failing.
			return items != null ? items.size() : 0;
		}
	}

	class ItemHolder extends RecyclerView.ViewHolder {
		public DB binding;

		ItemHolder(DB binding) {
			super(binding.getRoot());
			this.binding = binding;
			// Runs once for each created holder, so a recycled holder keeps one listener that
			// reads its new position.
			bindItemClick(binding, this);
		}
	}
}

/*
 * Supplies what a paged list screen needs: its adapter and layout manager, API requests for a
 * refresh and for the next page, loader callbacks producing results of type T, and switches for
 * refresh, load-more and the empty view.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.RecyclerView;

import com.draledor.travel.api.request.ApiRequest;

public interface ListPageDelegate<T> {

	RecyclerView.Adapter createAdapter(Context context);
	RecyclerView.LayoutManager createLayoutManager();

	/**
	 * isRefresh tells the builder whether this is a refresh request.
	 */
	ApiRequest buildRequest(boolean isRefresh);
	ApiRequest buildLoadMoreRequest();
	LoaderManager.LoaderCallbacks<T> createLoaderCallbacks();

	boolean isRefreshEnabled();
	boolean isLoadMoreEnabled();
	boolean isEmptyViewEnabled();
}

/*
 * Runs a paged RecyclerView list whose rows come from network requests that the subclass builds.
 * The first view creation and every pull-to-refresh reset the page to 1 and load it. Scrolling
 * until the adapter's last row is visible loads the next page, but only while hasMore is set and
 * no load is pending. The loading flag is set by load and cleared by onResponse or
 * onErrorResponse. currentPage moves forward only on a successful response, so a failed page is
 * asked for again on the next scroll.
 */
package com.draledor.travel.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draledor.travel.R;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.core.util.network.RequestManager;

/**
 * A paged list: pull-to-refresh loads page 1, and reaching LoadMoreAdapter's footer loads the next
 * page while setHasMore(true) holds. createRequest reads the page to load from getCurrentPage();
 * isRefresh tells the subclass whether the response replaces the items or adds to them.
 */
public abstract class RequestListFragment<T> extends BaseFragment implements Response.Listener<T>, Response.ErrorListener {

    protected boolean isRefresh;
    /**
     * Starts at 1 to match what refresh resets it to. After page 1 arrives it is 2, so the next
     * scroll load asks for page 2.
     */
    private int currentPage = 1;
    private boolean hasMore;
    /**
     * True from load() until onResponse or onErrorResponse runs. Only the scroll trigger checks
     * it; refresh() loads whether or not a load is pending.
     */
    private boolean loading;

    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private RecyclerView.Adapter adapter;

    /**
     * Called once per view creation. When it returns a LoadMoreAdapter, setHasMore also drives
     * that adapter's no-more footer.
     */
    public abstract RecyclerView.Adapter createAdapter(Context context);

    /**
     * refresh is true for page-1 loads from refresh() and false for scroll loads. loading is
     * cleared only in this fragment's onResponse and onErrorResponse, so the request's results
     * need to reach them.
     */
    public abstract ApiRequest createRequest(boolean refresh);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_list, container, false);
        emptyView = view.findViewById(R.id.empty_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView listView = view.findViewById(R.id.list_view);
        listView.setLayoutManager(layoutManager);
        adapter = createAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The footer is the adapter's last row.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // onScrolled fires on every scroll step while the footer stays visible, so the
                    // loading check is what stops repeated requests for the same page.
                    load(false);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the spinner for the first load; onResponse or onErrorResponse hides it again.
        refreshLayout.setRefreshing(true);
        refresh();
    }

    public void refresh() {
        // Reset before load so that createRequest reads page 1 from getCurrentPage().
        currentPage = 1;
        load(true);
    }

    private void load(boolean refresh) {
        // Set before the request is queued, so scroll events that arrive while it is pending do
        // not start a second load.
        loading = true;
        RequestManager.addRequest(createRequest(refresh));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Any other adapter type only changes the hasMore flag that the scroll trigger reads.
        if (adapter instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter) adapter).setShowNoMore(!hasMore);
        }
    }

    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Subclasses call this first: the next load asks for the following page.
     */
    @Override
    public void onResponse(T response) {
        loading = false;
        // Advanced here rather than in load, so a page that failed is asked for again; e.g. page 3
        // failing leaves currentPage at 3.
        currentPage++;
        refreshLayout.setRefreshing(false);
        showEmptyView(false);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loading = false;
        refreshLayout.setRefreshing(false);
    }
}

/*
 * Shows a paged list of articles, building the request for each page in createRequest and handling
 * its response in showArticles. On a refresh with more than four articles, the first four go to
 * the adapter's header and the rest to its list. Later pages are appended to the list, and a page
 * with fewer than twenty articles ends paging.
 */
package com.draledor.travel.ui.article;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Article;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.ListRequest;
import com.draledor.travel.ui.common.AdapterDataUtils;
import com.draledor.travel.ui.common.RequestListFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class ArticleListFragment extends RequestListFragment<List<Article>> {

    private ArticleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is logged once each time the fragment is created.
        MobclickAgent.onEvent(getActivity(),"UM_EVENT_SEARCH_RECENT");
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        adapter = new ArticleAdapter(getActivity());
        return adapter;
    }

    @Override
    public ApiRequest createRequest(boolean isRefresh) {
        // Stored so that showArticles, reached later through onResponse, knows whether this page
        // replaces the list or extends it.
        this.isRefresh = isRefresh;
        int pageSize = 20;
        String url = String.format(Locale.getDefault(),
                "https://api.tripapp.example/v1/article/list?page=%s&size=%d", getCurrentPage(), pageSize);
        Type type = new TypeToken<Result<List<Article>>>() {}.getType();
        return new ListRequest<>(Request.Method.GET, url, null, false, type, this , this);
    }

    public void showArticles(List<Article> value) {
        super.onResponse(value);
        if (value != null) {
            if (!value.isEmpty()) {
                // A full page suggests that more may follow: 20 results keep paging on, while 13
                // stop it.
                setHasMore(value.size() >= 20);
                // The first page's first four articles go to the header, the rest to the list
                if (isRefresh && value.size() > 4) {
                    adapter.setHeaderArticles(value.subList(0, 4));
                    AdapterDataUtils.updateAdapterData(adapter, value.subList(4, value.size()), isRefresh);
                } else {
                    AdapterDataUtils.updateAdapterData(adapter, value, isRefresh);
                }
            } else {
                setHasMore(false);
                // An empty reply with nothing shown yet displays the empty view; on a refresh with
                // items already shown, the old items are cleared instead.
                if (adapter.getItems().isEmpty()) {
                    showEmptyView(true);
                } else {
                    if (isRefresh) {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(List<Article> value) {
        showArticles(value);
    }
}

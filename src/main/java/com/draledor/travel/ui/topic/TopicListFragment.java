/*
 * Loads topics page by page, twenty per request, into a TopicAdapter, and on each refresh also
 * fetches the current ad strategies to pick the one for the feed ad slot. Responses flow from
 * onResponse into handleTopics, which hands them to the base list fragment first and then sets
 * paging and the adapter contents. The strategy request reports straight to the adapter and
 * ignores errors.
 */
package com.draledor.travel.ui.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Strategy;
import com.draledor.travel.api.model.Topic;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.api.request.ListRequest;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.ui.common.AdapterDataUtils;
import com.draledor.travel.ui.common.RequestListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

public class TopicListFragment extends RequestListFragment {
    /**
     * Kept so topic responses and the strategy callback reach the same adapter the base class
     * shows.
     */
    private TopicAdapter adapter;

    @Override
    public void onResponse(Object response) {
        handleTopics((List<Topic>) response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getActivity(), "UM_EVENT_SUBJECT_LIST");
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        adapter = new TopicAdapter(getActivity());
        return adapter;
    }

    @Override
    public ApiRequest createRequest(boolean refresh) {
        // isRefresh is read again in handleTopics to decide between replacing and appending items.
        isRefresh = refresh;
        if (refresh) {
            // Only refreshes fetch ad strategies; loading later pages keeps the strategy already
            // set.
            loadAdStrategy();
        }
        // The page size of 20 matches the full-page test in handleTopics.
        String api = String.format(Locale.getDefault(), "https://api.tripguide.example/v1/subject/list?page=%s&size=%d",
                getCurrentPage(), 20);
        return new ListRequest<>(Request.Method.GET, api, null, false,
                new TypeToken<Result<List<Topic>>>() {
                }.getType(), this, this);
    }

    public void handleTopics(List<Topic> list) {
        super.onResponse(list);
        if (list != null) {
            if (!list.isEmpty()) {
                // A full page hints at more: 20 results keep paging on, while 13 turn it off.
                setHasMore(list.size() >= 20);
                AdapterDataUtils.updateAdapterData(adapter, list, isRefresh);
            } else {
                setHasMore(false);
                // An empty page with no items shows the empty view. On a refresh, existing items
                // are cleared because the new first page is empty. A later empty page only
                // redraws.
                if (adapter.getItems().isEmpty()) {
                    showEmptyView(true);
                } else if (isRefresh) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void loadAdStrategy() {
        GsonRequest request = new GsonRequest(Request.Method.GET,
                String.format(Locale.getDefault(),
                        "https://api.tripguide.example/v1/ad/strategy/current?applicationId=%s",
                        "YOUR_APPLICATION_ID"),
                new TypeToken<Result<List<Strategy>>>() {
                }.getType(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleStrategies((List<Strategy>) response);
                    }

                    public void handleStrategies(List<Strategy> list) {
                        if (list != null && adapter != null) {
                            for (Strategy strategy : list) {
                                // The first strategy whose ad materiel has position type
                                // FEED_SUBJECT_3 wins; a refresh that finds none leaves any
                                // earlier strategy on the adapter.
                                if ((strategy.getAdMateriel() != null)
                                        && "FEED_SUBJECT_3".equals(strategy.getAdMateriel().getPositionType())) {
                                    adapter.setStrategy(strategy);
                                    // A full redraw is needed because setting the strategy adds a
                                    // row and shifts every later topic.
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //nothing
                    }
                });

        RequestManager.addRequest(request);
    }
}

/*
 * Lists journeys page by page on top of RequestListFragment. createAdapter makes the
 * JourneyListAdapter kept in a field. createRequest builds a GET for the current page, 20 items
 * per page, and records whether it is a refresh. showJourneys then merges each response into the
 * adapter using that flag, and stops further loading after a short or empty page.
 */
package com.draledor.travel.ui.journey;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Journey;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.ListRequest;
import com.draledor.travel.ui.common.AdapterDataUtils;
import com.draledor.travel.ui.common.RequestListFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class JourneyListFragment extends RequestListFragment {
    private JourneyListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs an analytics event each time the fragment is created.
        MobclickAgent.onEvent(getActivity(), "UM_EVENT_PRODUCTS");
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        // Kept in a field because showJourneys updates it directly.
        adapter = new JourneyListAdapter(getActivity());
        return adapter;
    }

    @Override
    public ApiRequest createRequest(boolean refresh) {
        // showJourneys reads isRefresh when the response arrives, so it reflects the most recent
        // request.
        this.isRefresh = refresh;
        String url = String.format(Locale.getDefault(), "https://api.tripapp.example/v1/journey/list?page=%s&size=%d", getCurrentPage(), 20);
        Type type = new TypeToken<Result<List<Journey>>>() {}.getType();
        // The TypeToken keeps the generic list type at runtime for Gson.
        return new ListRequest<>(Request.Method.GET, url, null, false, type, this, this);
    }

    @Override
    public void onResponse(Object response) {
        showJourneys((List<Journey>) response);
    }

    public void showJourneys(List<Journey> data) {
        // The base handler sees every response first; a null list changes nothing else here.
        super.onResponse(data);
        if (data != null) {
            if (!data.isEmpty()) {
                // A full page of 20 means more may exist, while 13 items marks the last page. A
                // final page of exactly 20 leads to one more request, whose empty result lands in
                // the else branch.
                setHasMore(data.size() >= 20);
                AdapterDataUtils.updateAdapterData(adapter, data, isRefresh);
            } else {
                setHasMore(false);
                // An empty page with no rows yet shows the empty view.
                if (adapter.getItems().isEmpty()) {
                    showEmptyView(true);
                } else {
                    // On refresh, an empty page clears the old rows; on load-more, they stay and
                    // the adapter is only notified.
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
}

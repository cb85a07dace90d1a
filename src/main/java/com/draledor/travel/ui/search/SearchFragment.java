/*
 * Runs the search screen: a hot-keyword grid, a search-history grid and a query box. The hot
 * keywords come from the request that RequestFragment sends through createRequest and delivers to
 * onResponse. A search starts from the keyboard's search action or from a MessageEvent posted on
 * the EventBus. search() sends the query to the all-results endpoint, records it in history, and
 * then shows either the empty marker or a SearchResultFragment in the child container. The cancel
 * button clears the box and removes that child, with resultFragment as the state shared between
 * the two paths.
 */
package com.draledor.travel.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Search;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.MessageEvent;
import com.draledor.travel.core.helper.SearchHistory;
import com.draledor.travel.core.util.AppUtils;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.ui.common.RequestFragment;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SearchFragment extends RequestFragment<String[]> {
    private EditText searchInput;
    private RecyclerView hotList;
    /**
     * Both grids use HotKeywordAdapter; the second constructor argument is true for the hot grid
     * and false for the history grid.
     */
    private HotKeywordAdapter hotAdapter;

    private HotKeywordAdapter historyAdapter;

    /**
     * The last result child committed by search, kept so the cancel button can remove it. It is
     * not set back to null after removal.
     */
    private Fragment resultFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view's, so onEvent can run
        // before onViewCreated has set searchInput; onEvent checks for that.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(getActivity(), "UM_EVENT_SEARCH");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotList = view.findViewById(R.id.search_hot);
        // Both grids lay keywords out in four columns.
        hotList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        hotAdapter = new HotKeywordAdapter(getActivity(), true);
        hotList.setAdapter(hotAdapter);

        historyAdapter = new HotKeywordAdapter(getContext(), false);
        RecyclerView historyList = view.findViewById(R.id.search_history);
        historyList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        historyList.setAdapter(historyAdapter);
        // History is read fresh each time the view is created.
        showHistory(SearchHistory.loadSearchHistory());

        searchInput = view.findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query. Returning false leaves the action
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchInput.getText().toString().trim());
                }
                return false;
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchInput != null) {
                    searchInput.setText("");
                    AppUtils.hideSoftInput(searchInput.getWindowToken());
                    // Hides any leftover empty marker from an earlier search.
                    setEmptyVisible(false);
                    if (resultFragment != null) {
                        // Allowing state loss keeps the removal from throwing if the host state
                        // has already been saved.
                        getChildFragmentManager().beginTransaction().remove(resultFragment).commitAllowingStateLoss();
                    }
                }
            }
        });

        view.findViewById(R.id.clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchHistory.clearSearchHistory();
                // An empty list hides the history header as well as emptying the grid.
                showHistory(Collections.<String>emptyList());
            }
        });
    }

    /**
     * Hides the history header when the list is empty and hands the list to the adapter. It
     * returns early without a view because search() can run from an event after the view is gone.
     */
    private void showHistory(List<String> history) {
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.history_header).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.updateItems(history, true);
    }

    @Override
    public ApiRequest createRequest() {
        // The response is parsed as Result wrapping a String array. This fragment is passed as
        // both the success and the error listener.
        return new GsonRequest<>(Request.Method.GET, "https://api.app.example/v1/search/hot", new TypeToken<Result<String[]>>() {
        }.getType(), this, this);
    }

    @Override
    public void onResponse(String[] words) {
        super.onResponse(words);
        // A null or empty answer leaves the hot grid as it was.
        if (words == null || words.length <= 0) {
            return;
        }

        ArrayList<String> data = new ArrayList<>();
        // Copies the array into a list because the adapter takes a List.
        Collections.addAll(data, words);

        hotAdapter.updateItems(data, true);

    }

    /**
     * Delivered by EventBus for each posted MessageEvent. The message fills the box with the
     * cursor at its start, and the search runs even when there is no box to fill.
     */
    public void onEvent(MessageEvent event) {
        if (searchInput != null) {
            searchInput.setText(event.message);
            searchInput.setSelection(0);
        }
        search(event.message);
    }

    private void search(String query) {
        // Empty queries stop here: no request is sent and no history entry is made. Typed queries
        // arrive trimmed.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        try {
            // The query is URL-encoded as UTF-8 before it goes into the URL, so "old town" is sent
            // as word=old+town.
            GsonRequest request = new GsonRequest(Request.Method.GET, String.format(Locale.getDefault(),
                    "https://api.app.example/v1/search/all?word=%s", URLEncoder.encode(query, "utf-8")),
                    new TypeToken<Result<Search>>() {
                    }.getType(),
                    new Response.Listener<Search>() {
                        @Override
                        public void onResponse(Search data) {
                            // A screen left before the answer came shows nothing.
                            if (getActivity() == null) {
                                return;
                            }
                            // Since && binds tighter than ||, the test is: data is null, or all
                            // five lists are null or empty. A single non-empty list is enough to
                            // show results.
                            if (data == null || (data.getArticles() == null || data.getArticles().size() <= 0) &&
                                    (data.getHour36Articles() == null || data.getHour36Articles().size() <= 0) &&
                                    (data.getInterests() == null || data.getInterests().size() <= 0) &&
                                    (data.getJourneys() == null || data.getJourneys().size() <= 0) &&
                                    (data.getSubjects() == null || data.getSubjects().size() <= 0)) {
                                setEmptyVisible(true);
                                return;
                            }

                            setEmptyVisible(false);
                            Bundle args = new Bundle();
                            // Passed as Serializable under "param_search", the key
                            // SearchResultFragment reads in onCreate.
                            args.putSerializable("param_search", data);
                            Fragment fragment = Fragment.instantiate(getActivity(),
                                    SearchResultFragment.class.getName(), args);
                            // replace drops any earlier result fragment in the container before
                            // adding the new one.
                            getChildFragmentManager().beginTransaction().replace(R.id.search_result_container,
                                    fragment, null).commitAllowingStateLoss();
                            resultFragment = fragment;
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Request errors show the same empty marker as an empty answer.
                            setEmptyVisible(true);
                        }
                    });

            RequestManager.addRequest(request);
            // History is saved when the request is queued, before any answer arrives, so failed
            // searches are recorded too.
            SearchHistory.saveSearchHistory(query);
            showHistory(SearchHistory.loadSearchHistory());
        } catch (UnsupportedEncodingException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Shows or hides the empty text and its divider together; does nothing once the view is gone.
     */
    private void setEmptyVisible(boolean visible) {
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.search_empty_text).setVisibility(visible ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.search_empty_divider).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

package com.draledor.travel.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Topic;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.ListRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * RequestListFragment over the stand-in's 23 subjects, 10 a page, with a subclass that handles
 * pages the way the app's list tabs do.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestListFragmentTest extends StandInTest {

    private SubjectList fragment;

    @Before
    public void showFragment() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        fragment = new SubjectList();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void footerLoadsNextPagesUntilShortPage() throws Exception {
        await(() -> fragment.adapter.getDataCount() == 10);
        assertEquals(2, fragment.getCurrentPage());

        scrollToEnd();
        await(() -> fragment.adapter.getDataCount() == 20);
        scrollToEnd();
        await(() -> fragment.adapter.getDataCount() == 23);
        scrollToEnd();

        assertEquals(4, fragment.getCurrentPage());
        View footer = list().findViewHolderForAdapterPosition(23).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.no_more).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.load_image).getVisibility());
        assertEquals("s21", fragment.adapter.getItem(20).getSubjectId());
    }

    @Test
    public void emptyFirstPageShowsEmptyViewUntilRefreshBringsRows() throws Exception {
        await(() -> fragment.adapter.getDataCount() == 10);
        fragment.pageOffset = 100;
        fragment.refresh();
        await(() -> fragment.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getDataCount());

        fragment.pageOffset = 0;
        fragment.refresh();
        await(() -> fragment.adapter.getDataCount() == 10);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals("s1", fragment.adapter.getItem(0).getSubjectId());
    }

    private RecyclerView list() {
        return (RecyclerView) fragment.getView().findViewById(R.id.list_view);
    }

    private void scrollToEnd() {
        list().scrollToPosition(fragment.adapter.getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static class SubjectList extends RequestListFragment<List<Topic>> {
        LoadMoreAdapter<Topic> adapter;
        int pageOffset;

        @Override
        public RecyclerView.Adapter createAdapter(Context context) {
            adapter = new LoadMoreAdapter<Topic>(context) {
                @Override
                public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    TextView row = new TextView(parent.getContext());
                    row.setHeight(200);
                    return new RecyclerView.ViewHolder(row) {};
                }

                @Override
                public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(getItem(position).getSubjectId());
                }
            };
            return adapter;
        }

        @Override
        public ApiRequest createRequest(boolean refresh) {
            isRefresh = refresh;
            String url = String.format(Locale.getDefault(), "https://api.tripguide.example/v1/subject/list?page=%s&size=10",
                    getCurrentPage() + pageOffset);
            return new ListRequest<>(Request.Method.GET, url, null, false,
                    new TypeToken<Result<List<Topic>>>() {}.getType(), this, this);
        }

        @Override
        public void onResponse(List<Topic> list) {
            super.onResponse(list);
            setHasMore(list.size() >= 10);
            AdapterDataUtils.updateAdapterData(adapter, list, isRefresh);
            if (list.isEmpty() && adapter.getItems().isEmpty()) {
                showEmptyView(true);
            }
        }
    }
}

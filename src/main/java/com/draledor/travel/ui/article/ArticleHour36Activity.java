/*
 * Displays a 36-hour article fetched by the id in the param_article_id extra, using only the first
 * element of the returned list. After binding that element to the layout, it appends to the
 * binding's container one day title and one three-column grid for each site point. After all of
 * those it appends one JavaScript-enabled WebView per daily point, with HTML wrapped by
 * buildHtmlPage. The inner adapter and view holder bind each daily point of a site point into one
 * grid cell.
 */
package com.draledor.travel.ui.article;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.ArticleHour36;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.DensityUtils;
import com.draledor.travel.databinding.AdapterArticleHour36GridBinding;
import com.draledor.travel.databinding.ArticleHour36Binding;
import com.draledor.travel.ui.common.RequestActivity;
import com.draledor.travel.ui.common.jsinterface.CommonJSInterface;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class ArticleHour36Activity extends RequestActivity<List<ArticleHour36>> {

    private String articleId;
    private ArticleHour36Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisible(false);
        articleId = getIntent().getStringExtra("param_article_id");
        startRequest();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept because later steps add views to its container and doShare reads the
        // article bound to it.
        binding = ArticleHour36Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public ApiRequest createRequest() {
        String url = String.format(Locale.getDefault(),
                "https://api.tripapp.example/v1/article/36hour/detail?articleId=%s", articleId);
        Type type = new TypeToken<Result<List<ArticleHour36>>>() {}.getType();
        return new GsonRequest<>(Request.Method.GET, url, type, this , this);
    }

    public void onArticleListLoaded(List<ArticleHour36> value) {
        // Base handling runs first; a null or empty list leaves the screen unbound.
        super.onResponse(value);
        if (value != null && value.size() > 0) {
            // The article bound here is also the one doShare checks later.
            binding.setArticle(value.get(0));
            // Titles and grids for every site point are added before any WebView, so the screen
            // shows all the grids first, then each daily point's HTML in the same order.
            addSitePoints(value.get(0));
            addDailyPoints(value.get(0));
        }
    }

    @Override
    public void onResponse(List<ArticleHour36> value) {
        onArticleListLoaded(value);
    }

    // One WebView per daily point, showing its HTML content
    private void addDailyPoints(ArticleHour36 article) {
        List<ArticleHour36.SitePointsBean> points = article.getSitePoints();
        // The loops are nested, so two site points with 3 and 2 daily points add five WebViews.
        for (ArticleHour36.SitePointsBean point : points) {
            for (ArticleHour36.SitePointsBean.DailyPointsBean daily : point.getDailyPoints()) {
                WebView webView = new WebView(this);
                // Each WebView gets its own interface object, which page script reaches under the
                // name travel.
                CommonJSInterface jsInterface = new CommonJSInterface(this);
                webView.addJavascriptInterface(jsInterface, "travel");
                WebSettings ws = webView.getSettings();
                ws.setJavaScriptEnabled(true);
                // The page is loaded with a null base URL; its stylesheet and script are
                // referenced from the app's assets inside the page itself.
                webView.loadDataWithBaseURL(null, buildHtmlPage(daily.getContentHtml()), "text/html", "UTF-8", null);
                binding.container.addView(webView);
            }
        }
    }

    // A day title followed by a three-column grid of its daily points
    private void addSitePoints(ArticleHour36 article) {
        List<ArticleHour36.SitePointsBean> points = article.getSitePoints();
        for (ArticleHour36.SitePointsBean point : points) {
            TextView textView = new TextView(this);
            // The day label text comes straight from getDayNum.
            textView.setText(point.getDayNum());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // A top margin of 16 dp, converted to pixels, separates each title from the views
            // above it.
            params.topMargin = DensityUtils.dpToPx(16);
            binding.container.addView(textView, params);

            DailyPointAdapter adapter = new DailyPointAdapter(this, point.getDailyPoints());
            // With three columns, seven daily points fill rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            // Each site point gets its own RecyclerView and adapter.
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            binding.container.addView(recyclerView);
        }
    }

    public void goBack(View view) {
        finish();
    }

    public void doShare(View view) {
        // The bound article stays null until a non-empty response has been bound.
        if (binding.getArticle() == null) {
            return;
        }
        Share share = new Share();
        share.setTitle(binding.getArticle().getTitle());
        share.setContent(binding.getArticle().getDescribe());
        share.setUrl(binding.getArticle().getUrl());
        share.setImage(binding.getArticle().getImage());
        Navigator.showShareDialog(this, share);
    }

    /**
     * Keeps the cell's binding so that onBindViewHolder can set data without looking up views.
     */
    class DailyPointViewHolder extends RecyclerView.ViewHolder {

        AdapterArticleHour36GridBinding binding;

        DailyPointViewHolder(AdapterArticleHour36GridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Feeds one site point's daily points into its grid, one binding-inflated cell per point.
     */
    class DailyPointAdapter extends RecyclerView.Adapter<DailyPointViewHolder> {

        private LayoutInflater inflater;
        private List<ArticleHour36.SitePointsBean.DailyPointsBean> points;

        public DailyPointAdapter(Context context, List<ArticleHour36.SitePointsBean.DailyPointsBean> points) {
            this.inflater = LayoutInflater.from(context);
            this.points = points;
        }

        @Override
        public DailyPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AdapterArticleHour36GridBinding binding = AdapterArticleHour36GridBinding.inflate(inflater, parent, false);
            return new DailyPointViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(DailyPointViewHolder holder, int position) {
            holder.binding.setDailyPoints(points.get(position));
            // Applies the binding immediately rather than on the next frame, so a recycled cell is
            // measured with its new data.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as an empty grid.
            return points == null ? 0 : points.size();
        }
    }

    /**
     * Wraps an HTML fragment in a full page with a non-zoomable device-width viewport and the
     * hour36 asset stylesheet, and places the script after the body. For the content "<p>Hi</p>"
     * the result is "<html><head>…</head><body><p>Hi</p></body><script …></script></html>".
     */
    private String buildHtmlPage(String content) {
        String script = "<script src=\"file:///android_asset/js/index.js\"></script>";
        String upper = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/hour36.css\">" +
                "</head>" +
                "<body>";
        String bottom = "</body>" +
                script +
                "</html>";
        return upper + content + bottom;
    }
}

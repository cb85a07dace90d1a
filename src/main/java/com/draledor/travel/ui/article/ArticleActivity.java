/*
 * Displays one article fetched by the id in the param_article_id extra. The request built in
 * createRequest reports back to this activity, whose onResponse hands the detail to
 * onArticleLoaded. For the NORMAL type, onArticleLoaded keeps the detail and adds a WebFragment
 * for the article URL, which also enables the share action.
 */
package com.draledor.travel.ui.article;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.ArticleDetail;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.ui.common.RequestActivity;
import com.draledor.travel.ui.common.WebFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Locale;

public class ArticleActivity extends RequestActivity<ArticleDetail> {

    private String articleId;
    private ArticleDetail article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisible(false);
        // The id is read before startRequest so that createRequest can put it into the URL.
        articleId = getIntent().getStringExtra("param_article_id");
        startRequest();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_article, container, false);
    }

    @Override
    public ApiRequest createRequest() {
        String url = String.format(Locale.getDefault(),
                "https://api.tripapp.example/v1/article/detail?articleId=%s", articleId);
        Type type = new TypeToken<Result<ArticleDetail>>() {}.getType();
        // This activity serves as both the success listener and the error listener.
        return new GsonRequest<>(Request.Method.GET, url, type, this , this);
    }

    public void onArticleLoaded(ArticleDetail value) {
        // Base response handling runs before the article is shown.
        super.onResponse(value);
        if (value != null) {
            String type = value.getType();
            // Types other than NORMAL add no fragment and leave the article field null, so doShare
            // does nothing for them, while the analytics event is still logged.
            switch (type) {
                case "NORMAL":
                    article = value;
                    addArticleFragment(WebFragment.class.getName(), value);
                    break;

            }
            MobclickAgent.onEvent(this, "UM_EVENT_ARTICLE", value.getMetaObj().getTitle());
        }
    }

    @Override
    public void onResponse(ArticleDetail value) {
        onArticleLoaded(value);
    }

    /**
     * Instantiates the fragment class by name, gives it the article URL and the whole serialized
     * detail as arguments, and adds it to article_fragment_container.
     */
    private void addArticleFragment(String name, ArticleDetail article) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("param_url", article.getMetaObj().getUrl());
        args.putSerializable("param_article", article);
        Fragment fragment = Fragment.instantiate(this, name, args);
        ft.add(R.id.article_fragment_container, fragment, null);
        ft.commit();
    }

    public void goBack(View view) {
        finish();
    }

    public void doShare(View view) {
        // The field stays null until a NORMAL article has loaded.
        if (article == null) {
            return;
        }
        Share share = new Share();
        share.setTitle(article.getMetaObj().getTitle());
        share.setContent(article.getMetaObj().getDigest());
        share.setUrl(article.getMetaObj().getUrl());
        share.setImage(article.getMetaObj().getMediumCover());
        Navigator.showShareDialog(this, share);
    }
}

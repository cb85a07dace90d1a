package com.draledor.travel.ui.common;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draledor.travel.R;
import com.draledor.travel.core.util.WebViewUtils;

import org.json.JSONObject;

/**
 * Drives the page of a screen: the WebView R.id.webview inside root. Loads the url or html, puts
 * the page's title on the action bar and replaces the given text once the page has loaded, calls
 * the page's JavaScript, and shows a video's full-screen view in fullscreenContainer (may be null).
 */
public class WebPageController {

    private final AppCompatActivity activity;
    private final WebView webView;
    private final ViewGroup fullscreenContainer;
    private final String url;
    private boolean updateTitle;
    private String replaceTarget;
    private String replaceReplacement;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public WebPageController(AppCompatActivity activity, View root, View fullscreenContainer, String url) {
        this.activity = activity;
        this.webView = root.findViewById(R.id.webview);
        this.fullscreenContainer = (ViewGroup) fullscreenContainer;
        this.url = url;
        WebViewUtils.configureWebView(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoaded();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * A page is loaded from the url only when there is one; otherwise the caller loads its html.
     */
    public boolean shouldLoadUrl() {
        return !TextUtils.isEmpty(url);
    }

    public void setUpdateTitle(boolean updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadHtml(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Every target in the page's body becomes replacement once the page has loaded.
     */
    public void replaceText(String target, String replacement) {
        replaceTarget = target;
        replaceReplacement = replacement;
    }

    /**
     * Called when the WebView has finished the page, and again when the page says it has loaded.
     */
    public void onPageLoaded() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (updateTitle && actionBar != null && !TextUtils.isEmpty(webView.getTitle())) {
            actionBar.setTitle(webView.getTitle());
        }
        if (replaceTarget != null) {
            webView.evaluateJavascript("document.body.innerHTML=document.body.innerHTML.split("
                    + JSONObject.quote(replaceTarget) + ").join(" + JSONObject.quote(replaceReplacement) + ")", null);
        }
    }

    public void callJs(String function) {
        webView.evaluateJavascript(function + "()", null);
    }

    public void callJsWithParam(String function, String param) {
        webView.evaluateJavascript(function + "(" + JSONObject.quote(param) + ")", null);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (fullscreenContainer == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fullscreenContainer.addView(view);
        fullscreenContainer.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        fullscreenContainer.removeView(customView);
        fullscreenContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    /**
     * Back leaves full screen first, then goes back in the page's history; false when neither.
     */
    public boolean handleBackPressed() {
        if (customView != null) {
            hideCustomView();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void resume() {
        webView.onResume();
    }

    public void pause() {
        webView.onPause();
    }

    public void destroy() {
        webView.destroy();
    }

    public void reload() {
        webView.reload();
    }
}

/*
 * Applies one shared set of WebView settings: JavaScript, DOM storage and app cache on, file-URL
 * pages kept from reaching other files or origins, and page text at its own size. The cache mode
 * comes from the caller's flag and the network state at call time. It also sets the user agent and
 * a plain WebChromeClient.
 */
package com.draledor.travel.core.util;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 凡是在使用WebView的地方都可以调用此工具类进行简单配置
 */
public class WebViewUtils {

    /**
     * WebView配置
     * @param webView
     * @param useCache 是否使用缓存
     */
    public static void configureWebView(WebView webView, boolean useCache) {
        if(webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 禁用数据库
        webSettings.setDatabaseEnabled(false);
        // 保存表单数据
        webSettings.setSaveFormData(true);
        // 不以明文保存密码
        webSettings.setSavePassword(false);
        // 启动支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 启动文件访问权限
        webSettings.setAllowFileAccess(true);
        // 禁止file协议页面中的脚本访问其他文件及跨域内容
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 支持viewport
        webSettings.setUseWideViewPort(true);  
        // 文本缩放  
        webSettings.setTextZoom(100);  
        //支持自适应分辨率 
        webSettings.setLoadWithOverviewMode(true); 
        // 设置支持localStorage
        webSettings.setDomStorageEnabled(true);  
        // 支持AppCache
        webSettings.setAppCacheEnabled(true);  
        // 设置缓存模式
        if(useCache) {
            // Network state is read once here, so a later change in connectivity does not switch
            // the mode; offline loads prefer the cache, online loads use the standard policy.
            if(!NetworkUtils.isNetworkConnected()) {
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setGeolocationEnabled(true);  
        // Geolocation permission data is stored under the app's cache directory.
        webSettings.setGeolocationDatabasePath(webView.getContext().getCacheDir().toString());  
        webSettings.setUserAgentString(NetworkUtils.getUserAgent());
        webView.setWebChromeClient(new WebChromeClient());
    }
}

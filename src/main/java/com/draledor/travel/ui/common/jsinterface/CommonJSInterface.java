/*
 * Bridges script running in a WebView to native screens: each @JavascriptInterface method can be
 * called from page JavaScript. It turns the string arguments into Navigator calls, or into dialog
 * fragments shown through the host activity's support fragment manager. Whichever constructor is
 * used fixes the activity that every method relies on. The fragment-based constructor also keeps
 * the WebFragment, so page-load notices go to it ahead of a WebActivity host.
 */
package com.draledor.travel.ui.common.jsinterface;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.ui.common.WebActivity;
import com.draledor.travel.ui.common.WebFragment;
import com.draledor.travel.ui.order.CustomerServiceDialogFragment;
import com.draledor.travel.ui.search.MapDialogFragment;

/**
 * Page script calls these methods through the bridge, not Java code, so the compiler would
 * otherwise flag them as unused.
 */
@SuppressWarnings("unused")
public class CommonJSInterface {
    private FragmentActivity activity;
    /**
     * Null when built from a plain activity; onPageLoaded checks this field first.
     */
    private WebFragment fragment;

    public CommonJSInterface(FragmentActivity activity) {
        this.activity = activity;
    }

    public CommonJSInterface(WebFragment fragment) {
        // The activity is read once, here, so the fragment must already be attached, since
        // getActivity returns null otherwise.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void openArticle(String type, String id) {
        // A missing type or id ends the call silently. A type outside the four cases below also
        // falls through the switch and does nothing.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id)) {
            return;
        }
        switch (type) {
            case "NORMAL":
                Navigator.openNormalArticle(activity, id);
                break;
            case "HOUR36":
                Navigator.openHour36Article(activity, id);
                break;
            case "VIDEO":
                Navigator.openVideoArticle(activity, id);
                break;
            case "PHOTO":
                Navigator.openPhotoArticle(activity, id);
                break;
        }
    }

    @JavascriptInterface
    public void openPhoto(String articleId) {
        Navigator.openPhotoArticle(activity, articleId);
    }

    @JavascriptInterface
    public void openVideo(String articleId) {
        Navigator.openVideoArticle(activity, articleId);
    }

    @JavascriptInterface
    public void openTelephone(String telephone) {
        CustomerServiceDialogFragment fragment = new CustomerServiceDialogFragment();
        Bundle arguments = new Bundle();
        // The dialog receives the number only through its argument bundle, under this key.
        arguments.putString("param_phone", telephone);
        fragment.setArguments(arguments);
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    @JavascriptInterface
    public void openAddress(String address) {
        MapDialogFragment fragment = new MapDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param_address", address);
        fragment.setArguments(arguments);
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    @JavascriptInterface
    public void openUrl(String url) {
        Navigator.openWeb(activity, url);
    }

    @JavascriptInterface
    public void openShare(String shareJson) {
        // Gson returns null for null or empty input, which the check below skips; malformed JSON
        // throws JsonSyntaxException instead.
        Share share = new Gson().fromJson(shareJson, Share.class);
        if (share != null) {
            Navigator.showShareDialog(activity, share);
        }
    }

    @JavascriptInterface
    public void onPageLoaded(String currentUrl) {
        // The fragment from the second constructor takes priority; otherwise only a WebActivity
        // host is told, and any other host ignores the notice. The URL argument is not used.
        if (fragment != null) {
            fragment.onPageLoaded();
        } else if (activity instanceof WebActivity) {
            ((WebActivity) activity).onPageLoaded();
        }
    }

    @JavascriptInterface
    public void login() {
        Navigator.openLogin(activity);
    }

    @JavascriptInterface
    public void getUserId() {
        // Bridge methods run on a WebView background thread, so the sync is posted to the UI
        // thread. Hosts other than WebActivity do nothing.
        if (this.activity instanceof WebActivity) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((WebActivity) activity).syncUserId();
                }
            });
        }
    }

}

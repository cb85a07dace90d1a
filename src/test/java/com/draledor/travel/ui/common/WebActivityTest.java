/*
 * Launches web screens from intents that Navigator builds, then drives the shadow WebView by hand,
 * since Robolectric loads no pages. The plain web test checks the URL and title, the text
 * replacement run after load and the signed user id sent to the page. The video test checks the
 * article URL, the hidden action bar, and that back leaves full screen instead of finishing.
 */
package com.draledor.travel.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.draledor.travel.R;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.Md5Util;
import com.draledor.travel.ui.common.jsinterface.CommonJSInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static com.draledor.travel.StandInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Takes the next intent the activity started off its queue, or null if none is left.
     */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void loadsUrlShowsTitleAndSendsSignedUserIdWhenPageAsks() {
        signIn();
        Activity from = Robolectric.setupActivity(Activity.class);
        Navigator.openWeb(from, "https://www.travelapp.example/a.html", "标题");
        // The replace extras are added to Navigator's intent by hand before the activity is built.
        Intent intent = started(from).putExtra("param_replace_target", "旧").putExtra("param_replace_replacement", "新");

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://www.travelapp.example/a.html", page.getLastLoadedUrl());
        assertEquals("标题", activity.getSupportActionBar().getTitle());

        // Once loaded, the text is replaced; when the page asks, it gets the signed user id
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        // Firing onPageFinished by hand runs the replacement; split then join replaces every
        // occurrence in the body's HTML, not only the first.
        assertEquals("document.body.innerHTML=document.body.innerHTML.split(\"旧\").join(\"新\")",
                page.getLastEvaluatedJavascript());
        ((CommonJSInterface) page.getJavascriptInterface("travel")).getUserId();
        // The token is three characters of the id's MD5, then the id, then three characters of the
        // MD5 of prefix, id and salt joined by "||": eight characters for "u1".
        String prefix = Md5Util.md5("u1").substring(0, 3);
        String sign = Md5Util.md5(prefix + "||u1||SIGN_SALT_PLACEHOLDER").substring(0, 3);
        assertEquals("setUserId(\"" + prefix + "u1" + sign + "\")", page.getLastEvaluatedJavascript());
    }

    @Test
    public void videoArticleOpensItsPageWithoutActionBarAndBackLeavesFullScreenFirst() {
        Activity from = Robolectric.setupActivity(Activity.class);
        Navigator.openVideoArticle(from, "a2");

        WebVideoActivity activity = Robolectric.buildActivity(WebVideoActivity.class, started(from)).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("https://www.travelapp.example/article/a2.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(!activity.getSupportActionBar().isShowing());

        // A plain view and an empty hide callback are enough to enter full screen.
        shadowOf(webView).getWebChromeClient().onShowCustomView(new android.view.View(activity), () -> { });
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.fullscreen_container).getVisibility());
        activity.onBackPressed();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.fullscreen_container).getVisibility());
        assertTrue(!activity.isFinishing());
    }
}

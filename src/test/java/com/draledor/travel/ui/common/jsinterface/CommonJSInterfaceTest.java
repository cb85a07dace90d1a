/*
 * Calls each method of the page's JavaScript interface on a live WebActivity and checks the screen
 * or dialog it opens. Activity calls are read off the started-intent queue by opened. Dialog calls
 * are read off the fragment manager by shown, which removes each fragment so the next call finds
 * the new one at index 0. The last step checks that onPageLoaded retitles the action bar.
 */
package com.draledor.travel.ui.common.jsinterface;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.draledor.travel.R;
import com.draledor.travel.ui.common.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonJSInterfaceTest {

    private WebActivity activity;

    /**
     * Gives the short class name and the article id extra if present, else the URL extra.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getShortClassName() + " " + intent.getExtras().get(
                intent.hasExtra("param_article_id") ? "param_article_id" : "param_url");
    }

    private String shown() {
        activity.getSupportFragmentManager().executePendingTransactions();
        // Index 0 holds the newest dialog only because shown removes each fragment it reads.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Reads the bundle's first key only, so each dialog is taken to carry one argument.
        return fragment.getClass().getSimpleName() + " " + fragment.getArguments().get(
                fragment.getArguments().keySet().iterator().next());
    }

    @Test
    public void eachCallOpensItsScreenOrDialog() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("param_url", "https://www.travelapp.example/p.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) activity.findViewById(R.id.webview));
        CommonJSInterface travel = (CommonJSInterface) page.getJavascriptInterface("travel");

        // The first argument picks the activity, NORMAL or HOUR36; video and photo ids become the
        // article page URL.
        travel.openArticle("NORMAL", "a1");
        assertEquals(".ui.article.ArticleActivity a1", opened());
        travel.openArticle("HOUR36", "h1");
        assertEquals(".ui.article.ArticleHour36Activity h1", opened());
        travel.openVideo("a2");
        assertEquals(".ui.common.WebVideoActivity https://www.travelapp.example/article/a2.html", opened());
        travel.openPhoto("a3");
        assertEquals(".ui.common.WebActivity https://www.travelapp.example/article/a3.html", opened());
        travel.openUrl("https://www.travelapp.example/x.html");
        assertEquals(".ui.common.WebActivity https://www.travelapp.example/x.html", opened());
        travel.login();
        assertEquals(".core.pc.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());

        travel.openTelephone("0571-1234567");
        assertEquals("CustomerServiceDialogFragment 0571-1234567", shown());
        travel.openAddress("西湖");
        assertEquals("MapDialogFragment 西湖", shown());
        travel.openShare("{\"title\":\"西湖\",\"url\":\"https://www.travelapp.example/s.html\"}");
        // The share dialog's argument is a Share object, so only the fragment name is compared.
        assertEquals("ShareDialogFragment", shown().split(" ")[0]);

        // The page says it has loaded: its title goes to the action bar
        assertEquals("旅行", activity.getSupportActionBar().getTitle());
        travel.onPageLoaded("https://www.travelapp.example/p.html");
        // The title change is posted to the main looper, so it needs an idle to show.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://www.travelapp.example/p.html", activity.getSupportActionBar().getTitle());
    }
}

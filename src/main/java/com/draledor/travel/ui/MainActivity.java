/*
 * Hosts the app's five bottom tabs in a FragmentTabHost. Each tab is built by addTab from a shared
 * indicator layout and is backed by a fragment class. Switching tabs logs an analytics event for
 * the chosen tab, and selecting the profile tab also asks its fragment to reload the profile. An
 * avatar helper created at the end of onCreate receives the permission outcomes and activity
 * results that this activity forwards to it, and it is released in onDestroy.
 */
package com.draledor.travel.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.core.util.AvatarHelper;
import com.draledor.travel.ui.article.ArticleListFragment;
import com.draledor.travel.ui.common.BaseActivity;
import com.draledor.travel.ui.journey.JourneyListFragment;
import com.draledor.travel.ui.search.SearchFragment;
import com.draledor.travel.ui.setting.MyFragment;
import com.draledor.travel.ui.topic.TopicListFragment;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

    private FragmentTabHost tabHost;
    private AvatarHelper activityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        setTitleBarVisible(false);
        // The permission is requested before the avatar helper exists, so a grant or denial
        // delivered during this call reaches the callbacks below while the helper is still null,
        // which is why they check it.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);

        tabHost = findViewById(R.id.navigation_section);
        // Tab fragments are placed into the standard tabcontent container and managed by the
        // support fragment manager, which lets findFragmentByTag locate them later.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The tag string serves as the tab spec tag, as the fragment tag inside the tab host and
        // as the id passed to onTabChanged, so every tag must match a case in the switch below.
        addTab(tabHost, inflater, "tab_topic", TopicListFragment.class, R.drawable.ic_topic, R.string.tab_topic, null);
        addTab(tabHost, inflater, "tab_article", ArticleListFragment.class, R.drawable.ic_article, R.string.tab_article, null);
        addTab(tabHost, inflater, "tab_travel", JourneyListFragment.class, R.drawable.ic_travel, R.string.tab_travel, null);
        addTab(tabHost, inflater, "tab_search", SearchFragment.class, R.drawable.ic_search, R.string.tab_search, null);
        addTab(tabHost, inflater, "tab_my", MyFragment.class, R.drawable.ic_my, R.string.tab_my, null);
        // Transparent dividers and horizontal orientation keep the five indicators side by side
        // with no separators between them.
        tabHost.getTabWidget().setDividerDrawable(new ColorDrawable(Color.TRANSPARENT));
        tabHost.getTabWidget().setOrientation(LinearLayout.HORIZONTAL);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                switch (tabId) {
                    case "tab_topic":
                        MobclickAgent.onEvent(MainActivity.this, "UM_EVENT_SUBJECT_LIST");
                        break;
                    case "tab_article":
                        MobclickAgent.onEvent(MainActivity.this, "UM_EVENT_SEARCH_RECENT");
                        break;
                    case "tab_travel":
                        MobclickAgent.onEvent(MainActivity.this, "UM_EVENT_PRODUCTS");
                        break;
                    case "tab_search":
                        MobclickAgent.onEvent(MainActivity.this, "UM_EVENT_SEARCH");
                        break;
                    case "tab_my":
                        // The fragment is null until the profile tab has been shown once; the
                        // instanceof test also rejects null, so nothing is reloaded in that case.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab_my");
                        if (fragment instanceof MyFragment) {
                            ((MyFragment) fragment).loadProfile();
                        }
                        MobclickAgent.onEvent(MainActivity.this, "UM_EVENT_USER");
                        break;
                }
            }
        });

        activityHelper = new AvatarHelper(this);
    }

    /**
     * Inflates one indicator from tab_navigation and tags both its root and its text view with the
     * tab tag. It places the icon above the title, then registers the fragment class with the
     * optional arguments under that tag.
     */
    public void addTab(FragmentTabHost tabHost, LayoutInflater inflater, String tag, Class<?> clazz, int iconResId, int titleResId,
                        Bundle args) {
        RelativeLayout tabLayout = (RelativeLayout) inflater.inflate(R.layout.tab_navigation, null);
        tabLayout.setTag(tag);
        TextView navigationEntry = tabLayout.findViewById(R.id.navigation);
        navigationEntry.setTag(tag);
        navigationEntry.setText(titleResId);
        // Only the top slot receives a drawable; the zeros leave the left, right and bottom slots
        // empty.
        navigationEntry.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(tabLayout);
        tabHost.addTab(spec, clazz, args);

    }

    @Override
    protected void onPermissionGranted(int type) {
        // Passes the permission type straight through to the helper's picker.
        if (activityHelper != null) {
            activityHelper.launchPicker(type);
        }
    }

    @Override
    protected void onPermissionDenied(int code) {
        super.onPermissionDenied(code);
        if (activityHelper != null) {
            activityHelper.onPermissionResult(code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, then the helper sees every result regardless of request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (activityHelper != null) {
            activityHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the helper free what it holds once the activity is gone.
        if (activityHelper != null) {
            activityHelper.release();
        }
    }
}

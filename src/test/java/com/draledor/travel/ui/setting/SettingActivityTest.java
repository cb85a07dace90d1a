/*
 * Walks from the signed-in My tab into SettingActivity and checks, in order, the cache size and
 * its clearing, the push switch, the about screen and logout. MainActivity stays alive throughout,
 * so after logout its My tab can be checked for the signed-out state.
 */
package com.draledor.travel.ui.setting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.CacheSize;
import com.draledor.travel.core.util.PreferenceUtils;
import com.draledor.travel.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings opened from the My tab: cache size and clearing, the push switch, about and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends StandInTest {

    @Test
    public void cacheClearedPushSwitchedAboutShownThenLogoutEmptiesProfile() throws Exception {
        signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        openTab(main, "tab_my");
        final View badge = ((ViewGroup) main.findViewById(R.id.order_zone)).getChildAt(1);
        // The unpaid badge turning visible shows the profile has loaded before settings is opened.
        await(() -> badge.getVisibility() == View.VISIBLE);
        // 3000 zero bytes in the cache dir keep the computed size above 0K.
        File junk = new File(main.getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3000]);
        }

        click(main.findViewById(R.id.setting_zone));
        Intent open = shadowOf(main).getNextStartedActivity();
        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        final TextView size = settings.findViewById(R.id.cache_size);
        // The size label is filled in asynchronously; waiting for the K suffix avoids reading it
        // too early.
        await(() -> size.getText().toString().endsWith("K"));
        assertNotEquals("0K", size.getText().toString());
        click(settings.findViewById(R.id.cache_zone));
        // Clicking the cache row deletes the cache files, junk included, and both the label and
        // CacheSize then report 0K.
        await(() -> "0K".equals(size.getText().toString()));
        assertFalse(junk.exists());
        assertEquals("0K", CacheSize.getCacheSizeText());

        CompoundButton push = settings.findViewById(R.id.push_switch);
        assertTrue(push.isChecked());
        click(push);
        // With true as the default, reading false shows the click stored the switch as off.
        assertFalse(PreferenceUtils.getGlobalBoolean("setting_push_news", true));

        click(settings.findViewById(R.id.about_zone));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("旅行", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        // Logout finishes settings and clears the saved account; the still-open My tab returns to
        // the login prompt and hides the badge.
        click(settings.findViewById(R.id.logout));
        assertTrue(settings.isFinishing());
        assertNull(AccountManager.loadAccount());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.click_to_login)).getText().toString());
        assertEquals(View.GONE, badge.getVisibility());
    }
}

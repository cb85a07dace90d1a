/*
 * Shows each interest-row dialog under the tag "dialog" in a fresh FragmentActivity and drives its
 * one action. The map chooser lists the installed map apps and opens the chosen app on the
 * address. The social dialog copies the account to the clipboard. The web dialog opens the page
 * and closes itself.
 */
package com.draledor.travel.ui.search;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.travel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.draledor.travel.StandInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map chooser, social accounts and website dialogs of a search result's interest row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogsTest {

    private FragmentActivity activity;

    @Before
    public void startHost() {
        // Each test gets a new host, so dialogs and started intents do not carry over between
        // tests.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void mapDialogListsInstalledMapAppsAndOpensTheChosenOne() {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registers the package with the shadow package manager so the dialog sees the map app as
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(baidu);
        Bundle args = new Bundle();
        args.putString("param_address", "西湖");
        MapDialogFragment dialog = show(new MapDialogFragment(), args);

        ViewGroup rows = (ViewGroup) dialog.getView().findViewById(R.id.social_container);
        // The dialog has two rows, and the installed app comes first.
        assertEquals(2, rows.getChildCount());
        TextView row = (TextView) rows.getChildAt(0);
        assertEquals("百度地图", row.getText().toString());
        row.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The address from param_address is percent-encoded as UTF-8 into the address query of the
        // app's URI.
        assertEquals("baidumap://map/geocoder?src=ExampleApp&address=%E8%A5%BF%E6%B9%96", intent.getDataString());
    }

    @Test
    public void socialDialogCopiesTheAccount() {
        Bundle args = new Bundle();
        // Each entry is one account string, and tapping its row copies that whole string.
        args.putStringArrayList("param_socials", new ArrayList<>(Arrays.asList("weixin:westlake_hz")));
        SocialDialogFragment dialog = show(new SocialDialogFragment(), args);

        ((ViewGroup) dialog.getView().findViewById(R.id.social_container)).getChildAt(0).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("weixin:westlake_hz", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webDialogGoOpensThePageAndCloses() {
        Bundle args = new Bundle();
        args.putString("param_url", "https://www.westlake.example");
        WebDialogFragment dialog = show(new WebDialogFragment(), args);

        click(dialog.getView().findViewById(R.id.go_to_web));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.common.WebActivity", intent.getComponent().getClassName());
        assertEquals("https://www.westlake.example", intent.getStringExtra("param_url"));
        // A null lookup for the tag means going to the page also dismissed the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    private <T extends DialogFragment> T show(T dialog, Bundle args) {
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Idling runs the show transaction, so getView is not null when the dialog is returned.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }
}

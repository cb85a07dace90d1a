/*
 * Drives the splash activity on Robolectric's paused main looper, advancing virtual time to run
 * its countdown and its delayed navigation. One test starts with a stored ad image but no target.
 * It checks that the splash opens the main screen exactly once and then that the backend's board
 * ad gets saved. The other two seed both ad keys and mark the ad image as loaded. They then either
 * tap the ad, which opens its target page instead of main, or tap the timer, which skips to main
 * once.
 */
package com.draledor.travel.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.draledor.travel.R;
import com.draledor.travel.StandInTest;
import com.draledor.travel.core.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash (J1) over the backend stand-in, whose board ad links to a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends StandInTest {

    /**
     * The board ad the backend returns; the first test expects both values saved under the ad keys
     * after the fetch.
     */
    private static final String BOARD_IMAGE = "https://image.app.example/ad/board.jpg";
    private static final String BOARD_TARGET = "https://www.travelapp.example/ad/spring.html";

    @Test
    public void storedAdWithoutTargetOpensMainOnceAndBoardAdIsStored() throws Exception {
        PreferenceUtils.putGlobalString("key_ad_url", BOARD_IMAGE);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();

        // Five seconds of looper time is past the splash's wait, so the main screen must have
        // started by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertMainOpenedOnce(controller);

        // Saving the fetched ad is not tied to looper time, so the test waits until the target key
        // is filled in.
        await(() -> !PreferenceUtils.getGlobalString("key_ad_target_url", "").isEmpty());
        assertEquals(BOARD_IMAGE, PreferenceUtils.getGlobalString("key_ad_url", ""));
        assertEquals(BOARD_TARGET, PreferenceUtils.getGlobalString("key_ad_target_url", ""));
    }

    @Test
    public void tappedAdWithTargetOpensItsPageAndNotMain() {
        ActivityController<WelcomeActivity> controller = showStoredAdWithTarget();
        TextView timer = controller.get().findViewById(R.id.ad_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("3 跳过广告", timer.getText().toString());
        // One second of looper time lowers the count from 3 to 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 跳过广告", timer.getText().toString());

        controller.get().findViewById(R.id.adimg).performClick();

        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.draledor.travel.ui.common.WebActivity", web.getComponent().getClassName());
        assertEquals(BOARD_TARGET, web.getStringExtra("param_url"));
        assertTrue(controller.get().isFinishing());
        // Running past the countdown afterwards must start nothing more, so tapping the ad stops
        // the timer's own navigation.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void skipOpensMainOnceAndStopsTheCountdown() {
        ActivityController<WelcomeActivity> controller = showStoredAdWithTarget();

        click(controller.get().findViewById(R.id.ad_timer));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertMainOpenedOnce(controller);
    }

    /**
     * The stored ad shows after a second. Images don't decode on the JVM, so the test tells the
     * ad's controller listener that the image is set.
     */
    private ActivityController<WelcomeActivity> showStoredAdWithTarget() {
        // Points the API at loopback port 1, where nothing answers, so the seeded ad and target
        // stay the ones shown.
        System.setProperty("travel.api.base", "http://127.0.0.1:1");
        PreferenceUtils.putGlobalString("key_ad_url", BOARD_IMAGE);
        PreferenceUtils.putGlobalString("key_ad_target_url", BOARD_TARGET);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        SimpleDraweeView ad = controller.get().findViewById(R.id.adimg);
        ControllerListener<Object> listener = ReflectionHelpers.callInstanceMethod(ad.getController(), "getControllerListener");
        listener.onFinalImageSet("ad", null, null);
        // Runs what the listener posted, so the timer is already visible and counting when callers
        // get the controller.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static void assertMainOpenedOnce(ActivityController<WelcomeActivity> controller) {
        ShadowActivity splash = shadowOf(controller.get());
        // Each getNextStartedActivity call takes one intent off the queue, so a null second call
        // proves main was started only once.
        assertEquals(MainActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
        assertNull(splash.getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}

package com.draledor.travel.core.push;

import static com.draledor.travel.StandInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerResultTiesTheSignedInUser() {
        signIn();
        MiPushClient.registerPush(app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1", app.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("user_account", null));
    }

    @Test
    public void clickedPushOpensTheSchemasScreen() {
        String[][] cases = {
                {"hst://journey", "journeyId", "j1", "ui.journey.JourneyActivity", "param_journey_id"},
                {"hst://hotel", "journeyId", "j2", "ui.journey.JourneyActivity", "param_journey_id"},
                {"hst://36hours", "hours36Id", "h1", "ui.article.ArticleHour36Activity", "param_article_id"},
                {"hst://subject", "subjectId", "s1", "ui.topic.TopicCoverActivity", "param_topic_id"},
                {"hst://order", "orderNo", "O2", "ui.order.OrderListActivity", "param_order_no"},
                {"hst://link", "url", "https://www.travelapp.example/x", "ui.common.WebActivity", "param_url"},
                {"hst://article", "articleId", "a1", "ui.article.ArticleActivity", "param_article_id"},
        };
        for (String[] c : cases) {
            String json = "{\"schema\":\"" + c[0] + "\",\"" + c[1] + "\":\"" + c[2] + "\"}";
            Intent push = new Intent(MiPushClient.ACTION_RECEIVE).setPackage(app.getPackageName())
                    .putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                            new MiPushMessage("{\"custom\":\"" + json.replace("\"", "\\\"") + "\"}"))
                    .putExtra(PushMessageReceiver.EXTRA_CLICKED, true);
            app.sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idle();
            assertOpened(shadowOf(app).getNextStartedActivity(), c);
        }
        app.sendBroadcast(new Intent(MiPushClient.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage("{\"custom\":\"{\\\"schema\\\":\\\"hst://x\\\"}\"}"))
                .putExtra(PushMessageReceiver.EXTRA_CLICKED, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void assertOpened(Intent started, String[] c) {
        assertEquals(c[0], "com.draledor.travel." + c[3], started.getComponent().getClassName());
        assertEquals(c[0], c[2], started.getStringExtra(c[4]));
        assertEquals(c[0], Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}

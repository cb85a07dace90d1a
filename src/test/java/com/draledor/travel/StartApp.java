package com.draledor.travel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draledor.travel.api.model.Topic;
import com.draledor.travel.ui.common.BaseListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -B -q test -Dtest=StartApp): does the host's part of running the
 * app. It starts the backend stand-in, launches the manifest's launcher activity under
 * Robolectric, lets the splash hand over and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends StandInTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launch);
        System.out.println("Launched " + splash.getClass().getName());

        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            run(100);
        }
        FragmentActivity main = (FragmentActivity) launch(next);
        System.out.println("Showing " + main.getClass().getName());

        FragmentTabHost tabHost = main.findViewById(R.id.navigation_section);
        List<TextView> titles = new ArrayList<>();
        findTabTitles(tabHost, titles);
        for (TextView title : titles) {
            boolean open = title.getTag().equals(tabHost.getCurrentTabTag());
            System.out.println("Tab " + title.getTag() + ": " + title.getText() + (open ? "  (open)" : ""));
        }

        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag())
                .getView().findViewById(R.id.list_view);
        List<?> rows = ((BaseListAdapter<?>) list.getAdapter()).getItems();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            run(100);
        }
        for (int i = 0; i < Math.min(5, rows.size()); i++) {
            Topic topic = (Topic) rows.get(i);
            System.out.println("Row " + (i + 1) + ": subject " + topic.getSubjectId() + "  " + topic.getMediumCover());
        }
    }

    // The tab indicators' titles in order, wherever the host keeps them
    private static void findTabTitles(View view, List<TextView> titles) {
        if (view.getId() == R.id.navigation) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTabTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Lets the app's main thread run for ms of its time while the network answers
    private static void run(long ms) throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(10);
    }
}

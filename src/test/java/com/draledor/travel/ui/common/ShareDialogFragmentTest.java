/*
 * Opens the share dialog through Navigator on a bare activity and records every share and dismiss
 * callback as a string, in order. Tapping cancel must produce a dismiss and no start, result,
 * error, cancel or share event.
 */
package com.draledor.travel.ui.common;

import android.support.v4.app.FragmentActivity;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.core.helper.Navigator;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share dialog: cancel shares nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    /**
     * Callbacks in arrival order; comparing its toString checks both which ones fired and their
     * order.
     */
    private final List<String> heard = new ArrayList<>();
    private FragmentActivity activity;
    private Share share;

    @Before
    public void openDialog() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        share = new Share();
        share.setTitle("西湖");
        share.setUrl("https://www.travelapp.example/journey/j1.html");
        // The dialog is added under the tag "share", which click uses to find its view.
        Navigator.showShareDialog(activity, share, new ShareDialogFragment.ShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                heard.add("start " + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                heard.add("result " + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                heard.add("error");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                heard.add("cancel");
            }

            @Override
            public void onShare(Share s) {
                heard.add("share " + s.getTitle());
            }
        }, new ShareDialogFragment.ShareDismissListener() {
            @Override
            public void onDismiss() {
                heard.add("dismiss");
            }
        });
        // Idling commits the dialog so its view exists before a test clicks.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void cancelSharesNothing() {
        click(R.id.cancel);
        // Only the dismiss listener fires; the share listener's onCancel is not called for this
        // button.
        assertEquals("[dismiss]", heard.toString());
    }

    private void click(int id) {
        ((ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share"))
                .getView().findViewById(id).performClick();
        // Idling runs what the click posted, such as the dismissal and its callback.
        shadowOf(getMainLooper()).idle();
    }
}

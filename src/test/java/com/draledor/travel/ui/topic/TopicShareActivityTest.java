/*
 * Checks TopicShareActivity without any server: the subject arrives as an intent extra parsed from
 * JSON holding only a title. Sharing captures the window into a bitmap that is passed to a dialog
 * tagged share. Choosing WeChat closes the dialog and hides the share zone.
 */
package com.draledor.travel.ui.topic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.Gson;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.databinding.ActivityShareTopicBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static com.draledor.travel.StandInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share poster shows the subject; its share captures the screen into the share dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicShareActivityTest {

    @Test
    public void shareOpensDialogWithCapturedScreenAndPlatformEndsIt() {
        TopicDetail topic = new Gson().fromJson("{\"title\":\"杭州的春天\"}", TopicDetail.class);
        TopicShareActivity activity = Robolectric.buildActivity(TopicShareActivity.class,
                new Intent().putExtra("param_topic", topic)).setup().get();
        View zone = activity.findViewById(R.id.bottom_share_zone);
        // Idling runs the pending data binding so the poster's title is set.
        shadowOf(getMainLooper()).idle();
        ActivityShareTopicBinding poster = DataBindingUtil.findBinding(zone);
        assertEquals("杭州的春天", poster.titleText.getText().toString());

        // doShare is called directly with a null view; idling then lets the dialog fragment
        // transaction commit.
        activity.doShare(null);
        shadowOf(getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share");
        Bitmap bitmap = ((Share) dialog.getArguments().getSerializable("param_share")).getBitmap();
        // The bitmap is as wide as the decor view, so the capture covers the whole window width.
        assertEquals(activity.getWindow().getDecorView().getWidth(), bitmap.getWidth());
        assertEquals(View.VISIBLE, zone.getVisibility());

        // Picking a platform removes the dialog and turns the share zone from visible to
        // invisible.
        click(dialog.getView().findViewById(R.id.share_wechat));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share"));
        assertEquals(View.INVISIBLE, zone.getVisibility());
    }
}

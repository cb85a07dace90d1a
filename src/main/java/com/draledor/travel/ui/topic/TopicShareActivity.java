/*
 * Shows a topic detail passed in the intent and shares a screenshot of the screen as an image-only
 * share. The bottom share zone is made visible just before the capture so that it appears in the
 * image. A result, an error, a cancel or a dismissal of the share dialog hides the zone again.
 */
package com.draledor.travel.ui.topic;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.draledor.travel.R;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.ScreenshotUtil;
import com.draledor.travel.databinding.ActivityShareTopicBinding;
import com.draledor.travel.ui.common.BaseActivity;
import com.draledor.travel.ui.common.ShareDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class TopicShareActivity extends BaseActivity {
    private TopicDetail topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        // The topic is null if the extra is missing, and doShare then does nothing.
        topic = (TopicDetail) getIntent().getSerializableExtra("param_topic");
        ActivityShareTopicBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share_topic);
        binding.setTopicDetail(topic);
    }

    /**
     * Takes a View so its signature fits a layout click handler.
     */
    public void goBack(View view) {
        this.finish();
    }

    public void doShare(View view) {
        if (topic == null) {
            return;
        }
        // Made visible before captureScreen so the capture includes the zone.
        findViewById(R.id.bottom_share_zone).setVisibility(View.VISIBLE);
        Bitmap bitmap = ScreenshotUtil.captureScreen(this);
        // If no bitmap is captured, no dialog is opened and the zone is hidden at once.
        if (bitmap == null) {
            findViewById(R.id.bottom_share_zone).setVisibility(View.INVISIBLE);
        } else {
            Share share = new Share();
            // The share carries only this style and the bitmap.
            share.setShareStyle("IMAGE_ONLY");
            share.setBitmap(bitmap);
            Navigator.showShareDialog(TopicShareActivity.this, share, new ShareDialogFragment.ShareListener() {
                // Starting a share and onShare need no action; only the end of a share hides the
                // zone.
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    findViewById(R.id.bottom_share_zone).setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    findViewById(R.id.bottom_share_zone).setVisibility(View.INVISIBLE);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    findViewById(R.id.bottom_share_zone).setVisibility(View.INVISIBLE);
                }

                @Override
                public void onShare(Share share) {

                }
            }, new ShareDialogFragment.ShareDismissListener() {
                // Dismissal also hides the zone, which covers a dialog closed without a share
                // result.
                @Override
                public void onDismiss() {
                    findViewById(R.id.bottom_share_zone).setVisibility(View.INVISIBLE);
                }
            });
        }
    }

}

/*
 * Shows a splash screen that moves on to the main screen after a short delay, optionally showing a
 * stored advertisement image with a skip countdown. onCreate schedules showAd one second ahead and
 * at the same time fetches the current ad strategies, storing the first board ad in global
 * preferences. showAd reads those preferences when it runs, so a response that arrives later only
 * affects a later launch. All timing goes through one static Handler, and each step removes the
 * others' pending posts before scheduling the next one; onDestroy removes every pending callback.
 */
package com.draledor.travel.ui;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Push;
import com.draledor.travel.api.model.Strategy;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.PreferenceUtils;
import com.draledor.travel.core.util.network.RequestManager;
import com.draledor.travel.ui.common.BaseActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class WelcomeActivity extends BaseActivity {

    /**
     * Because the Handler is static, pending runnables outlive this instance unless onDestroy
     * removes them, and each of those runnables captures this activity.
     */
    private static Handler handler = new Handler();
    /**
     * Holds the seconds shown on the skip label, which counts 3, 2, 1; the main screen opens on
     * the tick after the value reaches 0.
     */
    private int remainingSeconds = 3;
    private long launchTime = 0;
    private TextView adTimerView;

    /**
     * The body is left empty so the base status bar setup is not applied to the splash screen.
     */
    @Override
    protected void setupStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adTimerView = findViewById(R.id.ad_timer);
        // The ad check runs one second after loadAd starts, so a fast response is already stored
        // when showAd reads it.
        handler.postDelayed(showAdRunnable, 1000);
        loadAd();
    }

    private void loadAd() {
        // The single %s is filled by the application id constant.
        String url = String.format(Locale.getDefault(),
                "https://api.tripapp.example/v1/ad/strategy/current?applicationId=%s", "YOUR_APPLICATION_ID");
        Type type = new TypeToken<Result<List<Strategy>>>() {}.getType();
        RequestManager.addRequest(new GsonRequest<>(Request.Method.GET, url, type, new Response.Listener<List<Strategy>>() {
            @Override
            public void onResponse(List<Strategy> response) {
                handleStrategies(response);
            }

            // Stores the image and the link target of the first board ad, or clears the image when
            // there is none
            public void handleStrategies(List<Strategy> strategies) {
                if (strategies != null) {
                    for (Strategy value : strategies) {
                        if (value.getAdMateriel() != null
                                && "BOARD".equals(value.getAdMateriel().getPositionType())) {
                            PreferenceUtils.putGlobalString("key_ad_url",
                                    value.getAdMateriel().getImage());
                            // The ad's detail holds JSON that is parsed as a Push; Gson returns
                            // null for a null string, which stores an empty target.
                            Push target = new Gson().fromJson(value.getAdMateriel().getDetail(), Push.class);
                            PreferenceUtils.putGlobalString("key_ad_target_url", target != null ? target.getUrl() : "");
                            // Returning here means any later board ads in the list are ignored.
                            return;
                        }
                    }
                    // Only the image key is cleared and the target key keeps its old value, but
                    // showAd never reads the target when the image key is empty.
                    PreferenceUtils.putGlobalString("key_ad_url", "");
                } else {
                    PreferenceUtils.putGlobalString("key_ad_url", "");
                }
            }

        }, new Response.ErrorListener() {
            // On failure nothing is written, so whatever ad an earlier launch stored is used
            // again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    /**
     * Opens the main screen, marks the launching intent with param_do_not_start_app and closes the
     * splash; the same marker is set when the ad is tapped.
     */
    private Runnable openMainRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra("param_do_not_start_app", true);
            }
            finish();
        }
    };

    private Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            showAd();
        }
    };

    // Counts down once per second on the skip button, then opens the main screen
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run shows 3 and leaves 2, the second shows 2 and leaves 1, the
            // third shows 1 and leaves 0; the fourth run, about three seconds after the first,
            // posts openMainRunnable.
            if (remainingSeconds == 0) {
                handler.post(openMainRunnable);
            } else {
                adTimerView.setText(remainingSeconds + " 跳过广告");
                remainingSeconds --;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Schedules a fallback that opens the main screen in three seconds. When an image URL is
     * stored, it loads that image into adimg, and only once the image has loaded and a target URL
     * exists is the fallback replaced by the visible countdown and the image made clickable. With
     * no image URL, or when the load fails, the fallback alone applies.
     */
    private void showAd() {
        handler.postDelayed(openMainRunnable, 3000);
        String url = PreferenceUtils.getGlobalString("key_ad_url", "");
        if (!TextUtils.isEmpty(url)) {
            final String targetUrl = PreferenceUtils.getGlobalString("key_ad_target_url", "");
            final SimpleDraweeView adImageView = findViewById(R.id.adimg);
            com.facebook.drawee.controller.ControllerListener listener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                    onAdImageLoaded(id, (ImageInfo) imageInfo, anim);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                    onAdImagePreview(id, (ImageInfo) imageInfo);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }

                public void onAdImagePreview(String id, @Nullable ImageInfo imageInfo) {

                }

                public void onAdImageLoaded(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // Without a target, the image still shows but is not clickable, and the
                    // three-second fallback stays in force.
                    if (!TextUtils.isEmpty(targetUrl)) {
                        adTimerView.setVisibility(View.VISIBLE);
                        // The countdown stands in for the 3 s timer.
                        handler.removeCallbacks(openMainRunnable);
                        handler.post(countdownRunnable);
                        adImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both pending steps are cancelled so the main screen does not
                                // open behind the web page.
                                handler.removeCallbacks(openMainRunnable);
                                handler.removeCallbacks(countdownRunnable);
                                Navigator.openWeb(v.getContext(), targetUrl, "");
                                Intent intent = getIntent();
                                if (intent != null) {
                                    intent.putExtra("param_do_not_start_app", true);
                                }
                                finish();
                            }
                        });
                    }
                }
            };
            // Fresco fetches the image asynchronously and reports the outcome through the listener
            // above.
            adImageView.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setControllerListener(listener)
                            .setUri(Uri.parse(url))
                            .build());
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It cancels the pending ad display, the
     * fallback and the countdown, whatever state they are in, then opens the main screen at once.
     */
    public void jumpAd(View v) {
        handler.removeCallbacks(showAdRunnable);
        handler.removeCallbacks(openMainRunnable);
        handler.removeCallbacks(countdownRunnable);
        handler.post(openMainRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all three runnables keeps the static handler from starting the main screen or
        // touching the views of a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(openMainRunnable);
            handler.removeCallbacks(showAdRunnable);
            handler.removeCallbacks(countdownRunnable);
        }
    }
}

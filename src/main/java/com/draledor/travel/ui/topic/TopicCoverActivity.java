/*
 * Shows a topic's cover screen, then opens its module list. onCreate reads the topic id extra and
 * starts the request. The parsed TopicDetail reaches showDetail through onResponse, which stores
 * it in the data binding, loads the cover image and adds a TopicDetailFragment into a container
 * kept invisible. On the first frame the postponed enter transition resumes, and the bottom bar
 * and content zone are revealed in stages. Once a detail is loaded, a touch that no view consumes
 * calls openDetail, which collapses the cover, fades the content and then shows the list
 * container.
 */
package com.draledor.travel.ui.topic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.R;
import com.draledor.travel.api.model.Hour36Article;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.api.request.ApiRequest;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.DensityUtils;
import com.draledor.travel.databinding.TopicCoverBinding;
import com.draledor.travel.ui.common.RequestActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class TopicCoverActivity extends RequestActivity {

    private TopicCoverBinding binding;
    private String topicId;

    @Override
    public void onResponse(Object object) {
        showDetail((TopicDetail) object);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = TopicCoverBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the transition resumes and the reveal
                // timers are posted only once, on the first pre-draw after layout.
                decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                supportStartPostponedEnterTransition();

                // Timeline from the first frame: bottomBar appears at 600 ms. At 800 ms the
                // contentZoneHeader and text slide up 25 dp over 300 ms, ending at 1100 ms.
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.bottomBar.setVisibility(View.VISIBLE);
                    }
                }, 600);

                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the header animation has a listener. Its start makes both the
                        // header and the content zone visible, and both slide for the same 300 ms.
                        binding.contentZoneHeader.animate().translationY(-DensityUtils.dpToPx(25)).setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        binding.contentZoneHeader.setVisibility(View.VISIBLE);
                                        binding.contentZone.setVisibility(View.VISIBLE);
                                    }
                                }).setDuration(300).start();
                        binding.contentZone.animate().translationY(-DensityUtils.dpToPx(25)).setInterpolator(new AccelerateDecelerateInterpolator())
                                .setDuration(300).start();
                    }
                }, 800);

                // Returning true lets the current frame draw.
                return true;
            }
        });
        // Shared-element window transitions exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_element_transation));
        }

        setTitleBarVisible(false);

        topicId = getIntent().getStringExtra("param_topic_id");
        startRequest();
    }

    @Override
    public ApiRequest createRequest() {
        // Builds a GET request for the topic id. The anonymous TypeToken subclass keeps the full
        // Result<TopicDetail> generic type at runtime for Gson, and this activity receives both
        // the response and the error.
        return new GsonRequest<>(
                Request.Method.GET,
                String.format(Locale.getDefault(), "https://api.service.example/v1/subject/detail?subjectId=%s", topicId),
                new TypeToken<Result<TopicDetail>>() {
                }.getType(),
                this,
                this);
    }

    public void showDetail(TopicDetail detail) {
        // The base class still handles the response before the detail is used here.
        super.onResponse(detail);
        if (detail != null) {
            // Each article of an HOUR36 module is stamped with the module's item type, so it keeps
            // that type when handed on without its module.
            for (TopicDetail.SubTopic subTopic : detail.getModules()) {
                if ("HOUR36".equals(subTopic.getItemType())) {
                    for (Hour36Article article : subTopic.getHour36Articles()) {
                        article.setType(subTopic.getItemType());
                    }
                }
            }
            // data binding variable id of the topic detail
            binding.setVariable(15, detail);
            // setAutoPlayAnimations starts an animated cover image as soon as it loads.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(detail.getImage()).setAutoPlayAnimations(true).build();
            binding.coverImage.setController(controller);

            Bundle param = new Bundle();
            param.putSerializable("param_topic_detail", binding.getTopicDetail());
            // commitAllowingStateLoss lets the fragment be added even when the response arrives
            // after the activity saved its state. The fragment reads the detail from its
            // arguments, so the detail must be Serializable.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.topic_detail_list_container, Fragment.instantiate(this, TopicDetailFragment.class.getName(), param))
                    .commitAllowingStateLoss();
            // The list stays invisible, though laid out, until the cover animation in openDetail
            // ends.
            findViewById(R.id.topic_detail_list_container).setVisibility(View.INVISIBLE);

            MobclickAgent.onEvent(this, "UM_EVENT_SUBJECT", detail.getTitle());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (binding.getTopicDetail() != null) {
            openDetail(null);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Both animators start together. The cover height runs from its current height to 0 over 600
     * ms, while the content fade waits 400 ms and lasts 200 ms, so both end at 600 ms.
     */
    public void openDetail(View view) {
        final ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.coverImage.getHeight(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing the height into the shared layout params does not relayout by itself, so
                // setLayoutParams is called each frame to apply it.
                layoutParams.height = (int) animation.getAnimatedValue();
                binding.coverImage.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(600);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.topic_detail_list_container).setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.contentContainer, "alpha", 1f, 0f);
        objectAnimator.setDuration(200);
        objectAnimator.setStartDelay(400);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator, objectAnimator);
        animatorSet.start();
    }

    /**
     * Back calls finish() directly instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Passes the detail the binding holds, which is null until showDetail has run.
     */
    public void doShare(View view) {
        Navigator.openTopicShare(this, binding.getTopicDetail());
    }
}

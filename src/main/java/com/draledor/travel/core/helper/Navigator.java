package com.draledor.travel.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.draledor.travel.api.model.Article;
import com.draledor.travel.api.model.Share;
import com.draledor.travel.api.model.TopicDetail;
import com.draledor.travel.ui.common.ShareDialogFragment;

/**
 * Opens the app's screens with the extras each one reads. Screens are named by class name, so
 * this class does not depend on them. The boolean forms are for callers without an activity
 * (a push): the screen starts in a new task.
 */
public class Navigator {

    // Transition name that the opened cover image carries
    private static final String TRANSITION_TOPIC_COVER = "topic_cover";

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, "com.draledor.travel." + className);
    }

    private static void start(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        context.startActivity(screen(context, "core.pc.LoginActivity"));
    }

    public static void openWeb(Context context, String url) {
        openWeb(context, url, null);
    }

    public static void openWeb(Context context, String url, String title) {
        openWeb(context, url, title, false);
    }

    public static void openWeb(Context context, String url, String title, boolean newTask) {
        Intent intent = screen(context, "ui.common.WebActivity");
        intent.putExtra("param_url", url);
        intent.putExtra("param_title", title);
        start(context, intent, newTask);
    }

    /**
     * Opens the article by its type: a 36-hour guide or a normal article.
     */
    public static void openArticle(Context context, Article article) {
        if ("HOUR36".equals(article.getType())) {
            openHour36Article(context, article.getArticleId());
        } else if ("NORMAL".equals(article.getType())) {
            openNormalArticle(context, article.getArticleId());
        }
    }

    public static void openNormalArticle(Context context, String articleId) {
        openNormalArticle(context, articleId, false);
    }

    public static void openNormalArticle(Context context, String articleId, boolean newTask) {
        start(context, screen(context, "ui.article.ArticleActivity").putExtra("param_article_id", articleId), newTask);
    }

    public static void openHour36Article(Context context, String articleId) {
        openHour36Article(context, articleId, false);
    }

    public static void openHour36Article(Context context, String articleId, boolean newTask) {
        start(context, screen(context, "ui.article.ArticleHour36Activity").putExtra("param_article_id", articleId), newTask);
    }

    public static void openJourney(Context context, String journeyId) {
        openJourney(context, journeyId, false);
    }

    public static void openJourney(Context context, String journeyId, boolean newTask) {
        start(context, screen(context, "ui.journey.JourneyActivity").putExtra("param_journey_id", journeyId), newTask);
    }

    public static void openTopicCover(Context context, String subjectId) {
        openTopicCover(context, subjectId, false);
    }

    public static void openTopicCover(Context context, String subjectId, boolean newTask) {
        start(context, screen(context, "ui.topic.TopicCoverActivity").putExtra("param_topic_id", subjectId), newTask);
    }

    /**
     * The tapped cover grows into the cover screen's image named TRANSITION_TOPIC_COVER.
     */
    public static void openTopicCoverWithTransition(Activity activity, String subjectId, View sharedElement) {
        Intent intent = screen(activity, "ui.topic.TopicCoverActivity").putExtra("param_topic_id", subjectId);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement,
                TRANSITION_TOPIC_COVER);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void openTopicShare(Activity activity, TopicDetail topic) {
        activity.startActivity(screen(activity, "ui.topic.TopicShareActivity").putExtra("param_topic", topic));
    }

    public static void showShareDialog(FragmentActivity activity, Share share) {
        showShareDialog(activity, share, null, null);
    }

    /**
     * The listeners hear the chosen platform's answer and the dialog's closing; either may be null.
     */
    public static void showShareDialog(FragmentActivity activity, Share share, ShareDialogFragment.ShareListener shareListener,
                                       ShareDialogFragment.ShareDismissListener dismissListener) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("param_share", share);
        fragment.setArguments(arguments);
        fragment.setShareListener(shareListener);
        fragment.setDismissListener(dismissListener);
        fragment.show(activity.getSupportFragmentManager(), "share");
    }

    public static void openOrder(Context context, String orderNo) {
        openOrder(context, orderNo, false);
    }

    /**
     * The order's detail.
     */
    public static void openOrder(Context context, String orderNo, boolean newTask) {
        start(context, screen(context, "ui.order.OrderListActivity").putExtra("param_order_no", orderNo), newTask);
    }
}

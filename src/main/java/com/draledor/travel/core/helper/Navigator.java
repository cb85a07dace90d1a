/*
 * Static helpers that build an Intent for a target activity, with its extras under "param_" keys,
 * and start it. Most openers come in pairs. The short form passes newTask false, and the boolean
 * form goes through start, which adds the new-task flag on request. openArticle picks an opener by
 * article type, and video and photo articles open web pages built from ARTICLE_PAGE. The share
 * dialog is a fragment that receives its Share in its arguments.
 */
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
import com.draledor.travel.core.pc.LoginActivity;
import com.draledor.travel.ui.article.ArticleActivity;
import com.draledor.travel.ui.article.ArticleHour36Activity;
import com.draledor.travel.ui.common.ShareDialogFragment;
import com.draledor.travel.ui.common.WebActivity;
import com.draledor.travel.ui.common.WebVideoActivity;
import com.draledor.travel.ui.journey.JourneyActivity;
import com.draledor.travel.ui.order.OrderListActivity;
import com.draledor.travel.ui.topic.TopicCoverActivity;
import com.draledor.travel.ui.topic.TopicShareActivity;

/**
 * Opens the app's screens with the extras each one reads. The boolean forms are for callers without
 * an activity (a push): the screen starts in a new task.
 */
public class Navigator {

    // Transition name that the opened cover image carries
    private static final String TRANSITION_TOPIC_COVER = "topic_cover";

    /**
     * Starting an activity from a Context that is not an Activity, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK or the platform can throw. Callers that hold an activity pass false
     * to stay in its task.
     */
    private static void start(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        // Starts directly without going through start, so there is no new-task form and the
        // context should be an Activity.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openWeb(Context context, String url) {
        // The title extra is then put as null.
        openWeb(context, url, null);
    }

    public static void openWeb(Context context, String url, String title) {
        openWeb(context, url, title, false);
    }

    public static void openWeb(Context context, String url, String title, boolean newTask) {
        Intent intent = new Intent(context, WebActivity.class);
        // These keys must match the ones WebActivity reads; openVideoArticle uses the same
        // param_url key for WebVideoActivity.
        intent.putExtra("param_url", url);
        intent.putExtra("param_title", title);
        start(context, intent, newTask);
    }

    /**
     * Opens the article by its type: a 36-hour guide, a normal, video or photo article.
     */
    public static void openArticle(Context context, Article article) {
        // The constant comes first, so a null type matches nothing instead of throwing; an unknown
        // type opens no screen and the caller is not told.
        if ("HOUR36".equals(article.getType())) {
            openHour36Article(context, article.getArticleId());
        } else if ("NORMAL".equals(article.getType())) {
            openNormalArticle(context, article.getArticleId());
        } else if ("VIDEO".equals(article.getType())) {
            openVideoArticle(context, article.getArticleId());
        } else if ("PHOTO".equals(article.getType())) {
            openPhotoArticle(context, article.getArticleId());
        }
    }

    public static void openNormalArticle(Context context, String articleId) {
        openNormalArticle(context, articleId, false);
    }

    public static void openNormalArticle(Context context, String articleId, boolean newTask) {
        // ArticleActivity and ArticleHour36Activity both read the same param_article_id key.
        start(context, new Intent(context, ArticleActivity.class).putExtra("param_article_id", articleId), newTask);
    }

    public static void openHour36Article(Context context, String articleId) {
        openHour36Article(context, articleId, false);
    }

    public static void openHour36Article(Context context, String articleId, boolean newTask) {
        start(context, new Intent(context, ArticleHour36Activity.class).putExtra("param_article_id", articleId), newTask);
    }

    public static void openJourney(Context context, String journeyId) {
        openJourney(context, journeyId, false);
    }

    public static void openJourney(Context context, String journeyId, boolean newTask) {
        start(context, new Intent(context, JourneyActivity.class).putExtra("param_journey_id", journeyId), newTask);
    }

    public static void openTopicCover(Context context, String subjectId) {
        openTopicCover(context, subjectId, false);
    }

    public static void openTopicCover(Context context, String subjectId, boolean newTask) {
        // param_topic_id carries the subject id; the transition opener uses the same key, so both
        // reach the cover screen the same way.
        start(context, new Intent(context, TopicCoverActivity.class).putExtra("param_topic_id", subjectId), newTask);
    }

    /**
     * The tapped cover grows into the cover screen's image named TRANSITION_TOPIC_COVER.
     */
    public static void openTopicCoverWithTransition(Activity activity, String subjectId, View sharedElement) {
        Intent intent = new Intent(activity, TopicCoverActivity.class).putExtra("param_topic_id", subjectId);
        // The shared element is matched by TRANSITION_TOPIC_COVER, so the cover screen's image
        // must carry that transition name. On platform versions without scene transitions,
        // ActivityCompat starts the screen without the animation.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement,
                TRANSITION_TOPIC_COVER);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void openTopicShare(Activity activity, TopicDetail topic) {
        // The whole TopicDetail goes as a Serializable extra, modules and their lists included, so
        // its size counts against the limit on intent data.
        activity.startActivity(new Intent(activity, TopicShareActivity.class).putExtra("param_topic", topic));
    }

    public static void showShareDialog(FragmentActivity activity, Share share) {
        // Passing nulls means no callbacks for the share result or for the dismissal.
        showShareDialog(activity, share, null, null);
    }

    /**
     * The listeners hear the chosen platform's answer and the dialog's closing; either may be null.
     */
    public static void showShareDialog(FragmentActivity activity, Share share, ShareDialogFragment.ShareListener shareListener,
                                       ShareDialogFragment.ShareDismissListener dismissListener) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        // Share travels in the arguments bundle. Its bitmap field is transient, so a screen
        // capture set on it is dropped whenever the arguments are serialized.
        arguments.putSerializable("param_share", share);
        fragment.setArguments(arguments);
        // Listeners are set on the fragment instance, not put into the arguments bundle.
        fragment.setShareListener(shareListener);
        fragment.setDismissListener(dismissListener);
        // The dialog is added to the activity's fragment manager under the tag "share".
        fragment.show(activity.getSupportFragmentManager(), "share");
    }

    public static void openOrder(Context context, String orderNo) {
        openOrder(context, orderNo, false);
    }

    /**
     * The order's detail.
     */
    public static void openOrder(Context context, String orderNo, boolean newTask) {
        // OrderListActivity receives the order number under param_order_no.
        start(context, new Intent(context, OrderListActivity.class).putExtra("param_order_no", orderNo), newTask);
    }

    // Web page of an article by its id
    private static final String ARTICLE_PAGE = "https://www.travelapp.example/article/%s.html";

    /**
     * A video article is its web page, shown where its video can go full screen.
     */
    public static void openVideoArticle(Context context, String articleId) {
        // String.format puts the id where %s stands, so id 42 gives a page ending in
        // /article/42.html, and a null id gives /article/null.html. This opener has no new-task
        // form and starts directly.
        context.startActivity(new Intent(context, WebVideoActivity.class)
                .putExtra("param_url", String.format(ARTICLE_PAGE, articleId)));
    }

    /**
     * A photo article is its web page.
     */
    public static void openPhotoArticle(Context context, String articleId) {
        // Opens the same page as a video article, but in the plain web screen with a null title.
        openWeb(context, String.format(ARTICLE_PAGE, articleId));
    }
}

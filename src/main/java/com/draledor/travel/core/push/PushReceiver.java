/*
 * Handles MiPush callbacks. When a notification is clicked, it cuts a fixed-length prefix and
 * suffix off the message content, strips backslashes, parses the rest as a Push with Gson and
 * opens the matching page through Navigator based on its schema. onCommandResult records the
 * registration id, alias and topic from successful command results. After a successful
 * registration, it also sets the push user account to the user id taken from the stored token.
 */
package com.draledor.travel.core.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.draledor.travel.api.model.Push;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.Navigator;
import com.draledor.travel.core.util.AppLogger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 接收推送消息，点击通知时按schema打开对应页面
 */
public class PushReceiver extends PushMessageReceiver {

    private static final String TAG = "PushReceiver";

    /**
     * Set only in onCommandResult, each from the first argument of a successful command; they live
     * only as long as this receiver instance.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        AppLogger.log(TAG,  message.getContent());
        String result = message.getContent();
        // Empty or null content stops here, before the slicing below.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        // 去掉前11个字符和末尾2个字符
        StringBuilder builder = new StringBuilder(result);
        // Assumes the content has at least 13 characters: 11 are removed here and 2 below. For
        // example, 20 characters leave 7 characters to parse.
        builder.delete(0, 11);
        builder.delete(builder.length() - 2, builder.length());

        Gson gson = new Gson();
        // Removing every backslash turns escaped quotes into plain quotes before parsing. Gson
        // returns null for empty input, which the check below handles.
        Push quickPush = gson.fromJson(builder.toString().replace("\\", ""), Push.class);

        // 打开对应的schema
        if (quickPush == null || quickPush.getSchema() == null) {
            return;
        }
        String schema = quickPush.getSchema();
        // Dispatches on the exact schema string; any schema that is not listed is ignored.
        switch (schema) {
            // 1. 游记
            case "hst://journey":
                Navigator.openJourney(context, quickPush.getJourneyId(), true);
                break;

            // 2. 36小时
            case "hst://36hours":
                Navigator.openHour36Article(context, quickPush.getHours36Id(), true);
                break;

            // 3.专题
            case "hst://subject":
                Navigator.openTopicCover(context, quickPush.getSubjectId(), true);
                break;

            // 4.订单
            case "hst://order":
                Navigator.openOrder(context, quickPush.getOrderNo(), true);
                break;

            // 5.酒店
            case "hst://hotel":
                Navigator.openJourney(context, quickPush.getJourneyId(), true);
                break;

            // 6.链接
            case "hst://link":
                Navigator.openWeb(context, quickPush.getUrl(), "", true);
                break;

            // 7.文章
            case "hst://article":
                Navigator.openNormalArticle(context, quickPush.getArticleId(), true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null instead of an index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is treated as success. Failed commands leave all fields
            // unchanged.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                AppLogger.log(TAG,  "RegId: " + mRegId);
                AppLogger.log(TAG, "AccountId: " + AccountManager.getUserIdFromToken());
                // Binds the device to the current user's id as soon as registration succeeds.
                MiPushClient.setUserAccount(context, AccountManager.getUserIdFromToken(), null);
            }
        } else if ("set-alias".equals(command)) {
            // Both set-alias and unset-alias store their first argument in mAlias, as the topic
            // branches below do for mTopic.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // A successful accept-time result is not acted on.
            if (message.getResultCode() == 0L) {

            }
        }
    }

}

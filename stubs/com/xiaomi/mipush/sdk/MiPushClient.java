package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the Xiaomi push SDK's client (not served by Maven Central), with only what the app calls.
 * No network: registering keeps a registration id on the device and answers the app's receiver with a
 * "register" command result; the user account is kept beside it.
 */
public class MiPushClient {

    public static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String COMMAND_REGISTER = "register";

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = store(context).getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            store(context).edit().putString("reg_id", regId).putString("app_id", appId).apply();
        }
        Intent intent = new Intent(ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, Arrays.asList(regId), 0L));
        context.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context) {
        store(context).edit().clear().apply();
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        store(context).edit().putString("user_account", userAccount).apply();
    }
}

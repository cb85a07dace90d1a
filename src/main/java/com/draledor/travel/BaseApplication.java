/*
 * Keeps the running application in a static field so code without a Context can reach one. At
 * start-up it initialises the Fresco image library and, unless the push setting is off, registers
 * with Mi push.
 */
package com.draledor.travel;

import android.app.Application;
import android.content.Context;

import com.draledor.travel.core.util.PreferenceUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 应用入口
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate; until then it is null, and getContext throws NullPointerException.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        // Push defaults to on until the user turns it off in the settings.
        if (PreferenceUtils.getGlobalBoolean("setting_push_news", true)) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }
}

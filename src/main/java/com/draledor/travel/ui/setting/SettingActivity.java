/*
 * Shows the settings screen: the cache size with a way to clear it, a switch for push news,
 * logout, and a link to the about screen. File work runs in AsyncTasks. Both tasks report back
 * only by posting a CacheSizeEvent on EventBus, and onEvent writes that into the cache size label
 * while the screen is between onStart and onStop. The push switch keeps its state in the global
 * preference setting_push_news, and each change registers or unregisters the push client.
 */
package com.draledor.travel.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.draledor.travel.BaseApplication;
import com.draledor.travel.R;
import com.draledor.travel.core.event.EmptyEvent;
import com.draledor.travel.core.event.CacheSizeEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.CacheSize;
import com.draledor.travel.core.util.FileUtil;
import com.draledor.travel.core.util.PreferenceUtils;
import com.draledor.travel.ui.common.BaseActivity;
import com.draledor.travel.ui.common.BaseProgressTask;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.cache_size)
    TextView mCacheSizeView;

    @BindView(R.id.push_switch)
    SwitchCompat mPushSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The size is computed off the main thread and comes back as a CacheSizeEvent. onEvent only
        // receives it while this screen is registered, from onStart to onStop.
        new CacheSizeTask().execute();

        // The saved value defaults to true when it was never set. It is applied before the
        // listener is attached, so restoring it calls neither registerPush nor unregisterPush.
        mPushSwitch.setChecked(PreferenceUtils.getGlobalBoolean("setting_push_news", true));
        mPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean value) {
                // Each toggle both stores the new value and acts on it: true registers with the
                // push service using the app id and key, and false unregisters.
                PreferenceUtils.putGlobalBoolean("setting_push_news", value);
                if (value) {
                    MiPushClient.registerPush(BaseApplication.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                } else {
                    MiPushClient.unregisterPush(BaseApplication.getInstance());
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * One handler serves all three rows and dispatches on the clicked view's id; the bindings
     * attach it to each row.
     */
    @OnClick({R.id.cache_zone, R.id.logout, R.id.about_zone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache_zone:
                // nothing to clean when the cache is already empty
                if (!"0K".equals(mCacheSizeView.getText())) {
                    new ClearCacheTask(this, getString(R.string.setting_cleaning)).execute();
                }
                break;
            // Plain onEvent subscribers of this EventBus run in the posting thread during post, so
            // they handle the EmptyEvent while the account still exists. Only then is the account
            // cleared and the screen closed.
            case R.id.logout:
                EventBus.getDefault().post(new EmptyEvent());
                AccountManager.clearAccount();
                finish();
                break;
            case R.id.about_zone:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    /**
     * Both CacheSizeEvents are posted from onPostExecute, which runs on the main thread, so setText
     * here runs there too.
     */
    public void onEvent(CacheSizeEvent event) {
        mCacheSizeView.setText(event.sizeText);
    }

    /**
     * The task is static, so it holds no reference to the activity; it hands its result over
     * EventBus instead of touching views.
     */
    private static class CacheSizeTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return CacheSize.getCacheSizeText();
        }

        @Override
        protected void onPostExecute(String s) {
            EventBus.getDefault().post(new CacheSizeEvent(s));
        }
    }

    /**
     * Clears the app's internal and external cache directories and Fresco's memory and disk caches
     * in the background, then posts 0K so the label shows an empty cache.
     */
    private static class ClearCacheTask extends BaseProgressTask<Void, Void, Void> {

        ClearCacheTask(Activity activity, String message) {
            super(activity);
            setMessage(message);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // When getActivity() returns null, no directory or image cache is cleared.
            if (getActivity() != null) {
                FileUtil.deleteRecursive(getActivity().getCacheDir());
                FileUtil.deleteRecursive(getActivity().getExternalCacheDir());

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearMemoryCaches();
                imagePipeline.clearDiskCaches();
                imagePipeline.clearCaches();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            EventBus.getDefault().post(new CacheSizeEvent("0K"));
        }
    }
}

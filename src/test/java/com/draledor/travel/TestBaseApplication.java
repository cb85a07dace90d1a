package com.draledor.travel;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library dir on the JVM, so it runs in test mode.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

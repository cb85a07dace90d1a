package com.draledor.travel.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.draledor.travel.R;
import com.draledor.travel.core.util.AppUtils;
import com.draledor.travel.ui.common.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version)).setText(AppUtils.getAppVersionName());
    }
}

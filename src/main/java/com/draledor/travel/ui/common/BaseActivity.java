package com.draledor.travel.ui.common;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.draledor.travel.R;
import com.draledor.travel.core.util.DensityUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of every screen: status bar colour, action bar, permission requests with their result
 * hooks, a swipe from the left edge that closes the screen, and the analytics resume/pause.
 */
public class BaseActivity extends AppCompatActivity {

    private boolean swipeBackEnabled = true;
    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setTitleBarVisible(false);
        setupActionBar();
    }

    protected void setupStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * Shows the action bar; a screen that skips this keeps it hidden.
     */
    protected void setupActionBar() {
        setTitleBarVisible(true);
    }

    protected void setTitleBarVisible(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    protected void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /**
     * A swipe that starts within 24dp of the left edge and ends a third of the width to the right
     * finishes the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeBackEnabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swipeStartX = event.getX() < DensityUtils.dpToPx(24) ? event.getX() : -1;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && event.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Calls onPermissionGranted at once when the permission is held, otherwise asks for it and
     * hands the answer to onPermissionGranted or onPermissionDenied with the same code.
     */
    protected void requestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    protected void onPermissionGranted(int requestCode) {
    }

    protected void onPermissionDenied(int requestCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

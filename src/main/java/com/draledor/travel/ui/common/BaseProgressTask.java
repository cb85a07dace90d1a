package com.draledor.travel.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that shows a progress dialog with its message while it runs. The activity is held
 * weakly, so getActivity() returns null once it is gone.
 */
public abstract class BaseProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private final WeakReference<Activity> activityRef;
    private ProgressDialog progressDialog;
    private String message;

    public BaseProgressTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    protected void onPreExecute() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, null, message, true, false);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

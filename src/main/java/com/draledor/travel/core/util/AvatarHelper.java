/*
 * Drives a profile-photo flow. launchPicker starts the camera or the gallery, onActivityResult
 * sends either result to a 500 by 500 crop, and the crop result shows a progress dialog and
 * fetches an upload token. A signed GET returns that token, QiniuUploader uploads the file at
 * imageUri's path, and the TextEvent it posts reaches onEvent, which dismisses the dialog. The
 * helper stays registered on the default EventBus from construction until release, so the host
 * must call release when done.
 */
package com.draledor.travel.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.draledor.travel.api.model.Result;
import com.draledor.travel.api.request.GsonRequest;
import com.draledor.travel.core.event.TextEvent;
import com.draledor.travel.core.helper.AccountManager;
import com.draledor.travel.core.helper.ToastUtil;
import com.draledor.travel.core.util.network.RequestManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 选择照片辅助类
 * 1.用launchPicker 打开选择器
 * 2.重载onActivityResult 接收到选择器返回
 * 3.使用onEvent(TextEvent textEvent)接收上传结果
 */
public class AvatarHelper {
  /**
   * Fixed for this helper's lifetime; after a crop result, the upload reads the file at this URI's
   * path.
   */
  private final Uri imageUri = ImagePicker.createImageUri();
  private FragmentActivity activity;
  private ProgressDialog progressDialog;

  public AvatarHelper(FragmentActivity activity) {
    this.activity = activity;
    setUp();
  }

  private void setUp() {
    EventBus.getDefault().register(this);
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("正在上传头像...");
    progressDialog.setCanceledOnTouchOutside(false);
  }

  private void fetchUploadToken() {
    long timeStamp = System.currentTimeMillis();
    // The sign is the MD5 hex of the user id, the timestamp in milliseconds and a salt, joined
    // with "||"; the same timestamp is sent in the query string.
    String sign = Md5Util.md5(AccountManager.getUserIdFromToken()+"||"+timeStamp+"||YOUR_SIGN_SALT");
    GsonRequest<String> request = new GsonRequest<String>(
      Request.Method.GET,
      String.format(Locale.getDefault(),
        "https://api.app.example/v1/image/token?sign=%s&timestamp=%d",
        sign,
        timeStamp),
      new TypeToken<Result<String>>(){}.getType(),
      new Response.Listener<String>() {
        @Override
        public void onResponse(String uploadToken) {
          // A null token ends the flow here with the dialog dismissed and a failure toast, because
          // no upload runs to post an event.
          if (uploadToken != null) {
            File file = new File(imageUri.getPath());
            // Passes no key; the outcome comes back only through the TextEvent that QiniuUploader
            // posts.
            QiniuUploader.uploadImage(file, null, uploadToken);
          } else {
            if (progressDialog != null) {
              progressDialog.dismiss();
            }

            ToastUtil.showToast("图片上传失败");
          }
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          if (progressDialog != null) {
            progressDialog.dismiss();
          }
          ToastUtil.showToast("图片上传失败");
        }
      }
    );
    request.prepare();
    RequestManager.addRequest(request);
  }

  public void release() {
    // Undoes the registration made in setUp, then dismisses and drops the dialog.
    EventBus.getDefault().unregister(this);
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * EventBus finds this method by its onEvent name and calls it for any TextEvent, whether it
   * holds a URL or null, so success and failure both end the dialog.
   */
  public void onEvent(TextEvent textEvent) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * Item id 101 opens the camera and 102 the gallery; any other id does nothing.
   */
  public void launchPicker(int itemId) {
    switch (itemId) {
      case 101:
        ImagePicker.openCamera(activity);
        break;
      case 102:
        ImagePicker.openGallery(activity);
        break;
    }
  }

  public void onPermissionResult(int itemId) {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed picks and crops are ignored.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case ImagePicker.REQUEST_GALLERY:
        // The gallery returns the picked image's URI in data; the camera branch below passes null
        // to cropImage instead.
        ImagePicker.cropImage(activity, data.getData(), 500, 500);
        break;
      case ImagePicker.REQUEST_CAMERA:
        ImagePicker.cropImage(activity, null, 500, 500);
        break;
      case ImagePicker.REQUEST_CROP:
        AppLogger.log("AvatarHelper", imageUri.getPath());
        // Shows the dialog on the UI thread before the token request starts, skipping the show if
        // it is already visible.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if (!progressDialog.isShowing()) {
                progressDialog.show();
              }
            fetchUploadToken();
          }
        });

        break;
    }
  }
}

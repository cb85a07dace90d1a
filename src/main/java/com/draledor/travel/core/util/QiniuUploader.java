/*
 * Uploads files with the Qiniu SDK through one lazily built UploadManager and reports each outcome
 * on the default EventBus as a TextEvent. A successful response with a non-empty "key" field posts
 * the public image URL built from that key. Any other result posts a TextEvent holding null, so
 * each completion produces one event.
 */
package com.draledor.travel.core.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.draledor.travel.core.event.TextEvent;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

public class QiniuUploader {
  private static UploadManager uploadManager;
  public static UploadManager getUploadManager() {
    // Built on first use and reused afterwards, so the configuration and its system property are
    // read once per process.
    if (uploadManager == null) {
      Configuration config = buildConfig();
      uploadManager = new UploadManager(config);
    }

    return uploadManager;
  }

  /**
   * The system property "travel.upload.base" (e.g. http://127.0.0.1:8080), when set, takes the
   * place of the zone's upload host; unset, FixedZone.zone1 over https stays.
   */
  private static Configuration buildConfig() {
    String base = System.getProperty("travel.upload.base");
    return new Configuration.Builder()
      .chunkSize(512 * 1024)
      .putThreshhold(1024 * 1024)
      .connectTimeout(10)
      .useHttps(base == null)
      .responseTimeout(60)
      .zone(base == null ? FixedZone.zone1 : new FixedZone(new String[]{base.replaceFirst("^http://", "")}))
      .build();
  }

  public static void uploadImage(File file, String key, @NonNull String token) {

    UploadManager uploadManager = getUploadManager();
    uploadManager.put(file, key, token, new UpCompletionHandler() {
      @Override
      public void complete(String key, ResponseInfo info, JSONObject res) {
        AppLogger.log("QiniuManager", key + ",\r\n " + info + ",\r\n " + res);
        // A missing response info, a non-OK status and a null body all count as failure.
        if (info != null && info.isOK() && res != null) {
          String filename = res.optString("key");
          if (!TextUtils.isEmpty(filename)) {
            filename = String.format(Locale.getDefault(), "https://image.app.example/%s", filename);
            AppLogger.log("QiniuManager", "url: " + filename);
            EventBus.getDefault().post(new TextEvent(filename));
          } else {
            EventBus.getDefault().post(new TextEvent(null));
          }
        } else {
          EventBus.getDefault().post(new TextEvent(null));
        }
      }
    }, null);
  }
}

/*
 * Loads bitmaps by key through a two-level cache on a two-thread pool. It tries the memory LRU
 * first, then a disk LRU under the external cache directory; on a miss it decodes the key as a
 * file path with downsampling and stores the result in both caches. Results return through a
 * Handler as callback calls. On a full miss the caller's errorCode is delivered first, so a
 * non-zero code gives onError before a possible onSuccess for the same key. One shared instance is
 * built by getInstance from the first context passed.
 */
package com.draledor.travel.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
  private static ImageLoader instance;
  private Context appContext;
  private ExecutorService executor = Executors.newFixedThreadPool(2);
  private LruCache<String, Bitmap> memoryCache;
  private DiskLruCache diskCache;
  /**
   * Built with the no-argument constructor, it posts to the looper of the thread that creates the
   * loader; a task with a null bitmap and errorCode 0 calls neither callback method.
   */
  private final Handler mainHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      BitmapTask bitmapTask = (BitmapTask) msg.obj;
      if (bitmapTask == null) return;
      if (bitmapTask.bitmap != null) {
        bitmapTask.callback.onSuccess(bitmapTask.bitmap, bitmapTask.key);
      } else if (bitmapTask.errorCode != 0) {
        bitmapTask.callback.onError(bitmapTask.errorCode, bitmapTask.key);
      }
    }
  };

  private ImageLoader(Context mContext) {
    appContext = mContext.getApplicationContext();

    // The heap limit in KB divided by 8, so cache sizes are in KB: a 64 MB limit gives 65536 / 8 =
    // 8192 KB.
    final int memClass
      = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

    memoryCache = new LruCache<String, Bitmap>(memClass) {
      @Override
      protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
      }

      protected int sizeOfBitmap(String key, Bitmap value) {
        // Returns KB to match the capacity unit; for example, 1000 rows of 4000 bytes come to 3906
        // KB.
        return value.getRowBytes() * value.getHeight() / 1024;
      }
    };

    try {
      // Tied to the app version code, so DiskLruCache clears entries written under another
      // version; each entry holds one value, within a 200 MB limit. If opening fails, diskCache
      // stays null and disk reads and writes are skipped.
      diskCache = DiskLruCache.open(new File(mContext.getExternalCacheDir(), "disk_cache")
        , AppUtils.getAppVersionCode(), 1, 200 * 1024 * 1024);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static ImageLoader getInstance(Context context) {
    if (instance == null) {
      instance = new ImageLoader(context);
    }
    return instance;
  }

  public void clearMemoryCache() {
    if (memoryCache != null) {
      memoryCache.evictAll();
    }
  }

  public void loadBitmap(final String key, final Point size,
                         final int errorCode, final ImageCallback callback) {

    executor.execute(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = getFromMemory(key);

        if (bitmap == null) {
          bitmap = getFromDisk(key);
        }
        if (bitmap != null) {
          deliverResult(key, bitmap, 0, callback);
          putMemory(key, bitmap);
        } else {

          deliverResult(key, null,
            errorCode, callback);

          // The decode target is half the given size: Point(800, 600) gives 400 by 300, and a null
          // size means no downsampling.
          int maxWidth = size == null ? 0 : size.x / 2;
          int maxHeight = size == null ? 0 : size.y / 2;
          bitmap = decodeSampled(key, maxWidth, maxHeight);
          // A failed decode ends the task; only the earlier errorCode delivery has been made.
          if (bitmap == null) return;
          deliverResult(key, bitmap, 0, callback);
          putMemory(key, bitmap);
          saveToDisk(key, bitmap);
        }
      }
    });
  }


  private void deliverResult(String key, Bitmap bitmap,
                             int errorCode, ImageCallback callback) {
    Message message = mainHandler.obtainMessage();
    BitmapTask bitmapTask = new BitmapTask();
    bitmapTask.errorCode = errorCode;
    bitmapTask.key = key;
    bitmapTask.bitmap = bitmap;
    bitmapTask.callback = callback;
    message.obj = bitmapTask;
    mainHandler.sendMessage(message);
  }


  private void putMemory(String key, Bitmap value) {
    // Keeps the first bitmap stored under a key rather than replacing it.
    if (value != null && getFromMemory(key) == null) {
      memoryCache.put(key, value);
    }
  }

  private void saveToDisk(String key, Bitmap bitmap) {
    if (diskCache == null) return;
    OutputStream out = null;
    DiskLruCache.Editor editor = null;
    try {
      String hashedKey = Md5Util.md5(key);
      // DiskLruCache keys may contain only lowercase letters, digits, '_' and '-', so the key is
      // stored as its lowercased MD5 hex.
      String safeKey = hashedKey != null ? hashedKey.toLowerCase() : hashedKey;
      editor = diskCache.edit(safeKey);
      if (editor != null) {
        out = editor.newOutputStream(0);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        editor.commit();
      }
    } catch (IOException e) {
      e.printStackTrace();
      if (editor != null) {
        // Drops the partial entry so a broken file is not left under the key.
        editor.abortUnlessCommitted();
      }
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private Bitmap getFromMemory(String key) {
    return memoryCache.get(key);
  }

  private Bitmap getFromDisk(String key) {
    Bitmap bitmap = null;
    if (diskCache != null) {
      try {
        String hashedKey = Md5Util.md5(key);
        String safeKey = hashedKey != null ? hashedKey.toLowerCase() : hashedKey;
        DiskLruCache.Snapshot snapshot = diskCache.get(safeKey);
        if (snapshot != null) {
          InputStream in = snapshot.getInputStream(0);
          bitmap = BitmapFactory.decodeStream(in);
          // Closing releases the snapshot's streams once decoding is done.
          snapshot.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return bitmap;
  }

  private Bitmap decodeSampled(String filePath, int reqWidth, int reqHeight) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the dimensions, which choose inSampleSize for the real decode.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(filePath, options);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }

    return bitmap;
  }

  private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int width = options.outWidth;
    final int height = options.outHeight;

    int inSampleSize = 1;

    if (reqWidth == 0 || reqHeight == 0) {
      return inSampleSize;
    }

    if (width > reqWidth || height > reqWidth) {
      // Takes the rounded ratios and keeps the smaller: 2000 by 1500 toward 400 by 300 gives 5 and
      // 5, so every fifth pixel is kept in each direction.
      final int widthRatio = Math.round((float) width / reqWidth);
      final int heightRatio = Math.round((float) height / reqHeight);

      inSampleSize = widthRatio < heightRatio ?
        widthRatio : heightRatio;
    }

    return inSampleSize;
  }

  public static interface ImageCallback {
    void onSuccess(Bitmap bitmap, String key);

    void onError(int errorCode, String key);
  }


  /**
   * Carries one result to the Handler; an errorCode of 0 means no error.
   */
  class BitmapTask{
    Bitmap bitmap;
    int errorCode = 0;
    String key;
    ImageCallback callback;
  }
}

/*
 * Scans the device's external image store for JPEG, PNG and GIF files and groups them by parent
 * directory name. Each photo gets the display width and a height scaled to keep its aspect ratio.
 * A combined "全部图片" list holds every photo, preceded by a placeholder entry whose path is
 * "camera". getImagePath resolves a content Uri back to a file path through the same DATA column.
 */
package com.draledor.travel.core.helper;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.draledor.travel.api.model.Photo;
import com.draledor.travel.core.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoLoader {

    /**
     * Display width for a photo is the screen width minus 20 pixels.
     */
    public static int getThumbnailSize(Context context) {
        return AppUtils.getScreenWidth() - 20;
    }

    public static Map<String, List<Photo>> loadPhotoFolders(final Context context) {
        int thumbnailSize = PhotoLoader.getThumbnailSize(context);
        Map<String, List<Photo>> photoFolders = new HashMap<>();

        Uri fileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = null;
        String selection = "mime_type=? or mime_type=? or mime_type=?";
        String[] selectionArgs = new String[]{"image/jpeg", "image/png", "image/gif"};
        String sortOrder = MediaStore.Images.Media.DATE_ADDED;
        // Results come back sorted by DATE_ADDED ascending.
        Cursor photoCursor = context.getContentResolver().query(fileUri, projection, selection, selectionArgs, sortOrder);

        // A null cursor yields an immutable empty map, so callers must not add to it.
        if (photoCursor == null) {
            return Collections.emptyMap();
        }

        List<Photo> allPhotos = new ArrayList<>();
        Photo cameraPlaceholder = new Photo();
        cameraPlaceholder.path = "camera";
        allPhotos.add(cameraPlaceholder);
        photoFolders.put("全部图片", allPhotos);
        int photoCount = photoCursor.getCount();
        // Walking the cursor from its last row to its first puts the most recently added photos
        // first in every list.
        for (int i = photoCount - 1; i >= 0; i--) {
            photoCursor.moveToPosition(i);
            String path = photoCursor.getString(photoCursor.getColumnIndex(MediaStore.Images.Media.DATA));

            Photo photo = new Photo();
            photo.path = path;

            photo.width = thumbnailSize;
            // From API 16 on, dimensions come from the media store row. For a 4000x3000 photo and
            // a width of 1060, the height is floor(3000*1060/4000) = 795. A zero stored width
            // leaves the height at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int photoWidth = photoCursor.getInt(photoCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                int photoHeight = photoCursor.getInt(photoCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                if (photoWidth != 0) {
                    photo.height = (int) Math.floor((float) photoHeight * photo.width / photoWidth);
                }
            }

            // If no height was derived, only the file's bounds are decoded, without loading
            // pixels, and the same scaling is applied. A file that cannot be decoded keeps height
            // 0.
            if(photo.height == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int photoWidth = options.outWidth;
                int photoHeight = options.outHeight;
                if (photoWidth != 0) {
                    photo.height = (int) Math.floor((float) photoHeight * photo.width / photoWidth);
                }
            }

            // Grouping uses only the directory's name, so same-named directories under different
            // paths share one list.
            String folderName = new File(path).getParentFile().getName();
            if (!photoFolders.containsKey(folderName)) {
                List<Photo> folderPhotos = new ArrayList<>();
                folderPhotos.add(photo);
                photoFolders.put(folderName, folderPhotos);
            } else {
                photoFolders.get(folderName).add(photo);
            }
            photoFolders.get("全部图片").add(photo);
        }
        photoCursor.close();
        return photoFolders;
    }

    public static String getImagePath(Context ctx, Uri photoUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is queried, and only the first row is read. A null cursor or an
        // empty result returns null.
        Cursor photoCursor = ctx.getContentResolver().query(photoUri, projection, null, null, null);
        String path = null;
        if (photoCursor != null) {
            if (photoCursor.moveToFirst()) {
                path = photoCursor.getString(photoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            photoCursor.close();
        }
        return path;
    }
}

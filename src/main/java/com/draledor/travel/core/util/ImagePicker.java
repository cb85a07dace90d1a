package com.draledor.travel.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.draledor.travel.BaseApplication;
import com.draledor.travel.ui.common.PhotoPickerActivity;

import java.io.File;

/**
 * Starts the photo picker, the camera and the crop screen for a result: 300 a picked photo (its
 * Uri is the result's data), 302 a camera shot, 303 a crop. Shot and crop go to the one file of
 * createImageUri.
 */
public class ImagePicker {

    static final int REQUEST_GALLERY = 300;
    static final int REQUEST_CAMERA = 302;
    static final int REQUEST_CROP = 303;

    /**
     * The same file every call: avatar.jpg in the external cache directory.
     */
    public static Uri createImageUri() {
        return Uri.fromFile(new File(BaseApplication.getInstance().getExternalCacheDir(), "avatar.jpg"));
    }

    public static void openGallery(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), REQUEST_GALLERY);
    }

    public static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Crops source (null: the file of createImageUri) to width x height into that file.
     */
    public static void cropImage(Activity activity, Uri source, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source == null ? createImageUri() : source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}

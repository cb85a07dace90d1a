package com.draledor.travel.core.helper;

import android.content.Context;

import com.draledor.travel.BaseApplication;

import java.io.File;
import java.util.Locale;

public class CacheSize {

    /**
     * Size of the internal and external cache directories: whole kilobytes rounded up ("0K" only
     * when empty), or megabytes with one decimal from 1M on.
     */
    public static String getCacheSizeText() {
        Context context = BaseApplication.getInstance();
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024 * 1024) {
            return (size + 1023) / 1024 + "K";
        }
        return String.format(Locale.getDefault(), "%.1fM", size / 1024f / 1024f);
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}

package com.draledor.travel.core.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the file, or the directory with all it holds. Null is ignored.
     */
    public static void deleteRecursive(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}

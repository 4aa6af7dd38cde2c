/*
 * Deletes the internal cache directory together with everything inside it, and does the same for
 * the external one when external storage is mounted.
 */
package com.cydarel.mdd.ykutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache directories (internal and external).
 */
public class CacheUtil {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth-first, removing children before their directory, and stops at the first failed
     * delete; a null directory counts as done.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }
}

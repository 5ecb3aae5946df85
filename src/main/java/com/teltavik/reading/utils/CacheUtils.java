/*
 * Measures and empties the app's internal and external cache folders with one recursive walk. The
 * walk sums file sizes and can delete each entry as it goes.
 */
package com.teltavik.reading.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils {
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir gives null when external storage is unavailable, and walk counts
        // that as 0.
        double kb = (walk(context.getCacheDir(), false) + walk(context.getExternalCacheDir(), false)) / 1024.0;
        // Under 1 KB shows 0KB. For example, 1536 bytes give 1.5KB and 2097152 bytes give 2048 KB,
        // which shows as 2MB.
        return kb < 1 ? "0KB" : kb < 1024 ? format(kb) + "KB" : format(kb / 1024) + "MB";
    }

    public static void clearAllCache(Context context) {
        walk(context.getCacheDir(), true);
        walk(context.getExternalCacheDir(), true);
    }

    private static String format(double size) {
        // Rounds to one decimal, half up, and strips trailing zeros, so 1.0 gives "1" and 1023.96
        // gives "1024".
        return new BigDecimal(size).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The size of the files under dir; with delete, they are deleted. */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            // A folder adds the total of its contents, not the size of its own entry.
            size += child.isDirectory() ? walk(child, delete) : child.length();
            if (delete) {
                // Children are emptied first, so a folder is empty when its own delete is tried.
                // The top cache folders themselves are kept.
                child.delete();
            }
        }
        return size;
    }
}

// Stands in for facebook-core's file cache (FileLruCache) as the project's copied trim lambda
// calls it (app.tasks.TaskRunnable 16): g(cache) trims the cache to its size limit.
package com.facebook.internal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class l_2 {
    public final File directory;
    public final long byteLimit;

    public l_2(File directory, long byteLimit) {
        this.directory = directory;
        this.byteLimit = byteLimit;
    }

    public static void g(l_2 cache) {
        cache.trim();
    }

    /** Deletes the oldest files until the cache fits its byte limit. */
    public void trim() {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= byteLimit) {
                break;
            }
            long size = f.length();
            if (f.delete()) {
                total -= size;
            }
        }
    }
}

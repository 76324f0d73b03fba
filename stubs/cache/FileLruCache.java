// Stand-in (not facebook-core's class) for com.facebook.internal.FileLruCache, whose trim() is private,
// as the project's copied posted-trim lambda calls it (app.tasks.TaskRunnable 16): runTrim(cache)
// trims the cache to its size limit.
package cache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class FileLruCache {
    public final File directory;
    public final long byteLimit;

    public FileLruCache(File directory, long byteLimit) {
        this.directory = directory;
        this.byteLimit = byteLimit;
    }

    public static void runTrim(FileLruCache cache) {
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

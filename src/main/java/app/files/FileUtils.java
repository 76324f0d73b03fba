package app.files;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.norriza.art.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The app's file and message helpers: the private folders downloaded templates, images and fonts
 * live in, deleting and measuring them, unpacking downloaded zips, and short toasts.
 */
public final class FileUtils {

    private FileUtils() {
    }

    // Messages

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showErrorMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void notifyMediaScan(Context context, String message) {
        showToast(context, message);
    }

    /** Notes a rewarded ad that failed while online; the reward was granted by the caller. */
    /** No rewarded ad while online: the reward is granted anyway, and this tells the user (the caller's message). */
    public static void handleAdFailure(Context context, String placementId) {
        Log.w("FileUtils", "rewarded ad failed: " + placementId);
        showToast(context, placementId);
    }

    public static void handleAdFallback(Context context, String placementId) {
        handleAdFailure(context, placementId);
    }

    // Folders under the app's private files directory

    public static File getTemplatesDir(Context context) {
        return new File(context.getFilesDir(), "templateDir");
    }

    public static File getImagesDir(Context context) {
        return new File(context.getFilesDir(), "imageDir");
    }

    public static File getMediaFolder(Context context) {
        return getImagesDir(context);
    }

    public static File getDownloadFolder(Context context) {
        return getImagesDir(context);
    }

    public static File getOutputPath(Context context) {
        return getImagesDir(context);
    }

    public static File getFileParam(Context context) {
        return getImagesDir(context);
    }

    /** A downloaded image by name, in the images folder. */
    public static File getFile(Context context, String name) {
        return new File(getImagesDir(context), name);
    }

    public static File resolveFile(Context context, String name) {
        return getFile(context, name);
    }

    public static File getImageFile(Context context, String name) {
        return getFile(context, name);
    }

    public static boolean hasFile(Context context, String name) {
        return getFile(context, name).exists();
    }

    public static boolean fontExists(Context context, String name) {
        return hasFile(context, name);
    }

    public static File getFontFolder(Context context) {
        return new File(context.getFilesDir(), "fontDir");
    }

    public static File getFontsDir(Context context) {
        return getFontFolder(context);
    }

    public static File getFontDir(Context context) {
        return getFontFolder(context);
    }

    public static File getFontDirectory(Context context) {
        return getFontFolder(context);
    }

    public static File cacheDir(Context context) {
        return getFontFolder(context);
    }

    public static File getStoragePath(Context context) {
        return getFontFolder(context);
    }

    // Shared pictures folders, used below Android Q

    public static File getPicturesDir(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    public static File getFolderDir(Context context, String folderName) {
        File dir = new File(getPicturesDir(context), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getAppDir(Context context) {
        return getFolderDir(context, "CraftyTemplate");
    }

    // Names

    /** The last path segment of a URL or path. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String toFileName(String path) {
        return getFileName(path);
    }

    public static String toFontFileName(String path) {
        return getFileName(path);
    }

    public static String encodePath(String path) {
        return getFileName(path);
    }

    // Creating and deleting

    public static boolean ensureDir(File dir) {
        return dir.exists() || dir.mkdirs();
    }

    public static void prepareDirectory(File dir) {
        ensureDir(dir);
    }

    /** Removes an old file of the same name so the caller writes a fresh one. */
    public static void prepareFile(File file) {
        deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void delete(File file) {
        deleteFile(file);
    }

    public static void deleteIfExists(File file) {
        deleteFile(file);
    }

    public static void clearFile(File file) {
        deleteFile(file);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteRecursive(File file) {
        if (file == null || !file.exists()) {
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

    public static void deleteRecursively(File file) {
        deleteRecursive(file);
    }

    public static void clearDir(File dir) {
        deleteRecursive(dir);
    }

    public static void clearDirectory(File dir) {
        deleteRecursive(dir);
    }

    /** Bytes held by a file, or by everything in a folder. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /** Unpacks a downloaded zip into the folder; entries leading outside it are refused. */
    public static void moveFile(File zip, File folder) throws IOException {
        ensureDir(folder);
        String root = folder.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            byte[] buffer = new byte[1024];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    ensureDir(out.getParentFile());
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    }
                }
                in.closeEntry();
            }
        }
    }

    // Small helpers

    public static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    /** Same as findChildViewById (the editor screen's name for it). */
    public static <T extends android.view.View> T findView(android.view.View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** Finds a view by id among the descendants of the given view (the view-binding lookup). */
    public static <T extends android.view.View> T findChildViewById(android.view.View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}

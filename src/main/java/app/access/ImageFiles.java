/*
 * Saves bitmaps and files to the app's cache, app-private folders or shared storage, and tells the
 * caller where each one ended up. Shared-storage saves branch on API level. From Android 10 (Q), a
 * MediaStore row is inserted with IS_PENDING set, filled through the resolver, then released by
 * clearing the flag, and the content URI string is returned. Earlier versions write a plain File,
 * broadcast a media scan and return its absolute path. Most methods print failures and return
 * null, while savePdfToDownloads lets IOException reach its caller.
 */
package app.access;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.files.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import streams.StreamUtils;

public final class ImageFiles {
    /**
     * Writes the bitmap as a JPEG at quality 50 under one fixed name in the cache folder and
     * returns the File, so each call replaces the previous image. Returns null when the folder or
     * file can't be made or writing throws.
     */
    public static File saveContactImage(BaseActivity activity, Bitmap bitmap) {
        try {
            final File cacheDir = activity.getCacheDir();

            // A false return from mkdir means the folder could not be made, which ends the call
            // with null.
            if (!cacheDir.exists() && !cacheDir.mkdir()) {
                return null;
            }

            File path = new File(cacheDir.getAbsolutePath(), "contactImage.jpg");
            // The old image is removed first, so the exists-or-create check below normally takes
            // the create branch.
            FileUtils.deleteIfExists(path);

            // createNewFile returns false when the file already exists, so the exists check comes
            // first to let an existing file through too.
            if (path.exists() || path.createNewFile()) {
                FileOutputStream stream = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                stream.flush();
                stream.close();
                return path;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes a quality-100 PNG named snap_1.png into the private folder that getDir("Images", 0)
     * returns, creating the folder when needed. Android names that folder with an "app_" prefix,
     * and mode 0 is MODE_PRIVATE. Each call overwrites the last snapshot; the method returns null
     * on IOException.
     */
    public static String saveSnapshot(Context context, Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("Images", 0);
        File myPath = new File(directory, "snap_1.png");
        OutputStream fos = null;

        try {
            fos = new FileOutputStream(myPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return myPath.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Saves the bitmap under Pictures/<app name>/<folderName>, as PNG when isPng is true and JPEG
     * otherwise, both at quality 100. Returns a content URI string from Android 10 on, a file path
     * before that, or null on failure.
     */
    public static String saveImageToFolder(AppCompatActivity activity, String fileName,
                                           Bitmap bitmap, String folderName, boolean isPng) {
        String filePath = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + "/" + activity.getString(R.string.app_name) + "/" + folderName);
            // The pending flag hides the new entry from other apps until the bytes are written and
            // the flag is cleared below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            ContentResolver resolver = activity.getContentResolver();
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // A null URI means the insert failed; filePath stays null and nothing is written.
            if (imageUri != null) {
                try {
                    OutputStream fos;
                    // The URI string is taken before writing, so the catch block must reset it to
                    // null for a failed write to report failure.
                    filePath = imageUri.toString();

                    if (isPng) {
                        fos = resolver.openOutputStream(imageUri);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    } else {
                        fos = resolver.openOutputStream(imageUri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }

                    fos.close();
                    // The same ContentValues, now with IS_PENDING false, are sent back to publish
                    // the finished entry.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                    resolver.update(imageUri, contentValues, null, null);


                } catch (Exception e) {
                    filePath = null;
                    e.printStackTrace();
                }
            }

        } else {
            OutputStream fos;
            try {
                File imagesDir = FileUtils.getFolderDir(activity, folderName);
                // java.io.File joins the leading-slash child onto the parent, giving
                // <folder>/<fileName>.
                File file = new File(imagesDir.getAbsolutePath(), "/" + fileName);

                // An existing file is reused; FileOutputStream truncates it, so the new image
                // overwrites the old one.
                if (file.exists() || file.createNewFile()) {
                    if (isPng) {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    } else {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }

                    fos.flush();
                    fos.close();

                    // Ensure the gallery app picks up the file
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    activity.sendBroadcast(mediaScanIntent);

                    filePath = file.getAbsolutePath();
                }


            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return filePath;
    }

    /**
     * Follows the same steps as saveImageToFolder. From Android 10 on, the album is a fixed
     * subfolder under Pictures/<app name>; before that, FileUtils.getAppDir supplies the folder.
     */
    public static String saveImageToMediaStore(BaseActivity activity, String fileName,
                                               Bitmap bitmap, boolean isPng) {
        String filePath = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            String albumPath = Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name) + "/CraftyTemplate";
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, albumPath);
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            ContentResolver resolver = activity.getContentResolver();
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (imageUri != null) {
                try {
                    OutputStream fos;
                    filePath = imageUri.toString();

                    if (isPng) {
                        fos = resolver.openOutputStream(imageUri);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    } else {
                        fos = resolver.openOutputStream(imageUri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }

                    fos.close();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false);
                    resolver.update(imageUri, contentValues, null, null);


                } catch (Exception e) {
                    filePath = null;
                    e.printStackTrace();
                }
            }

        } else {
            OutputStream fos;
            try {
                File imagesDir = FileUtils.getAppDir(activity);
                File file = new File(imagesDir.getAbsolutePath(), "/" + fileName);

                if (file.exists() || file.createNewFile()) {
                    if (isPng) {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    } else {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }

                    fos.flush();
                    fos.close();

                    // Ensure the gallery app picks up the file
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    activity.sendBroadcast(mediaScanIntent);

                    filePath = file.getAbsolutePath();
                }


            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return filePath;
    }

    /**
     * Copies an existing PDF into the public Downloads/<app name> folder under the PDF's own file
     * name. Returns a content URI string from Android 10 on, or an absolute path before that. I/O
     * errors are not caught here.
     */
    public static String savePdfToDownloads(AppCompatActivity host, File pdfFile) throws IOException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pdfFile.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            String appName = host.getString(R.string.app_name);
            String folderPath = Environment.DIRECTORY_DOWNLOADS + "/" + appName;
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, folderPath);
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, true);

            ContentResolver resolver = host.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

            // Copy bytes
            try (InputStream in = Files.newInputStream(pdfFile.toPath());
                 OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[1024];
                int len;

                // Copies in 1 KB chunks: a 2,500-byte PDF takes reads of 1024, 1024 and 452 bytes,
                // then read returns -1 and the loop ends.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }

            // The flag is cleared only after the try-with-resources block has closed both streams,
            // so the entry appears only once its bytes are complete.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false);
            resolver.update(uri, contentValues, null, null);
            return uri.toString();

        } else {
            // Android 9 and below
            File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + host.getString(R.string.app_name), pdfFile.getName());

            // mkdirs creates every missing level. Its result is not checked, so a failure shows up
            // as an exception when the output stream opens.
            File parent = downloadsDir.getParentFile();

            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            try (InputStream in = new FileInputStream(pdfFile);
                 OutputStream out = new FileOutputStream(downloadsDir)) {
                byte[] buffer = new byte[1024];
                int len;

                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }

            return downloadsDir.getAbsolutePath();
        }
    }

    /**
     * Writes the bitmap in the given format at quality 50 to cache/<folderName>/<fileName>,
     * replacing any file of that name. Returns its absolute path or null. PNG ignores the quality
     * value, so only lossy formats are affected.
     */
    public static String saveImageToCache(EditPosterActivity activity, String folderName,
                                          String fileName, Bitmap bitmap, Bitmap.CompressFormat format) {
        String filePath = null;

        try {
            File cacheDir = new File(activity.getCacheDir(), folderName);

            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }

            File file = new File(cacheDir.getAbsolutePath(), "/" + fileName);
            FileUtils.deleteIfExists(file);

            if (file.exists() || file.createNewFile()) {
                OutputStream fos = new FileOutputStream(file);
                bitmap.compress(format, 50, fos);
                fos.flush();
                fos.close();

                filePath = file.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }

    /**
     * Writes a quality-100 PNG into the folder that FileUtils.getPicturesDir gives, overwriting a
     * file of the same name. Returns its absolute path or null.
     */
    public static String saveImageToPictures(Activity activity, String fileName,
                                             Bitmap bitmap) {

        try {
            File imagesDir = new File(FileUtils.getPicturesDir(activity).getAbsolutePath());

            // mkdir creates only the last level, so a missing parent makes the call return null.
            if (!imagesDir.exists() && !imagesDir.mkdir()) {
                return null;
            }

            File file = new File(imagesDir.getAbsolutePath(), "/" + fileName);

            if (file.exists() || file.createNewFile()) {
                OutputStream fos;

                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
                fos.close();
                return file.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /** Same as saveImageToCacheDir: the bitmap as a PNG of that name in the cache folder. */
    public static String saveBitmap(AppCompatActivity host, String fileName, Bitmap bitmap) {
        return saveImageToCacheDir(host, fileName, bitmap);
    }

    /**
     * Writes a quality-100 PNG to the cache root under fileName and returns its path, or null.
     * Nothing is deleted first, but FileOutputStream truncates an existing file, so the result
     * still replaces it.
     */
    public static String saveImageToCacheDir(AppCompatActivity host, String fileName, Bitmap bitmap) {
        try {
            File cacheDir = host.getCacheDir();

            if (!cacheDir.exists() && !cacheDir.mkdir()) {
                return null;
            }

            File file = new File(cacheDir.getAbsolutePath(), "/" + fileName);

            if (file.exists() || file.createNewFile()) {
                OutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                return file.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 to files/draftDir/<fileName> and returns the
     * absolute path or null. Unlike the cache folder, the system does not clear this folder under
     * storage pressure.
     */
    public static String saveDraft(Activity activity, String fileName, Bitmap bit) {
        try {
            String filePath = activity.getFilesDir().getAbsolutePath();
            File imagesDir = new File(filePath, "draftDir");
            filePath = imagesDir.getAbsolutePath();
            imagesDir = new File(filePath);

            if (imagesDir.exists() || imagesDir.mkdirs()) {
                File file = new File(imagesDir.getAbsolutePath(), "/" + fileName);

                if (file.exists() || file.createNewFile()) {
                    OutputStream fos = new FileOutputStream(file);
                    bit.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.flush();
                    fos.close();
                    return file.getAbsolutePath();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies the asset whose name matches the target file's name into the target's location. Only
     * the name is used for the asset lookup, so the target folder can be any writable place.
     * Errors are printed and swallowed, which can leave a partly written file.
     */
    public static void copyAsset(Context ctx, File file) {
        AssetManager assetManager = ctx.getAssets();
        InputStream in = null;
        OutputStream out = null;

        try {
            in = assetManager.open(file.getName());
            out = new FileOutputStream(file.getAbsolutePath());
            byte[] buf = new byte[1024];
            int len;

            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy finished or failed.
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * Saves bitmap as a PNG under cache/tempImages with a time-based name and returns its path,
     * or null when it can't be written.
     */
    public static String saveTempImage(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "tempImages");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name depends only on the current millisecond, so two calls in the same millisecond
        // write the same file and the second replaces the first. Nothing here deletes older temp
        // files.
        File file = new File(dir, "temp_" + System.currentTimeMillis() + ".png");
        try (OutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

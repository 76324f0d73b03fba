/*
 * Shows a looping preview of a rendered video whose file path and Template arrive in the intent,
 * and exports that file into the shared Movies folder through MediaStore. onCreate builds the
 * player and wires the export and back handlers only when the Template is present; otherwise it
 * just shows a toast. onPause, onStop and pausePlayback only pause the player, while onDestroy
 * releases it and deletes the file at videoPath, so an export has to finish before the activity is
 * destroyed. startPaymentActivity builds a subscription billing intent and starts it through the
 * root activity's launcher.
 */
package com.norriza.craftyvideo.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.access.SecureText;
import app.access.StringUtils;
import app.base.MultiClickListener;
import app.binding.SaveVideoBinding;
import app.callbacks3.DoubleTapTouchListener;
import app.clicklisteners.ActionClickListener;
import app.listeners.ListenerDispatcher;
import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.template.model.Template;
import app.files.FileUtils;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;

import ui.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SaveVideoActivity extends BaseActivity implements StyledPlayerView.ControllerVisibilityListener {

    public SaveVideoBinding binding;
    public Template videoModel;
    public com.google.android.exoplayer2.ExoPlayer player;
    public String videoPath;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        applyFullscreen();
        binding = SaveVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        videoPath = getIntent().getStringExtra("videoFileLocation");
        videoModel = (Template) getIntent().getSerializableExtra("videoModel");
        String text = getString(R.string.export_gallery);
        binding.btnExport.setText(text);
        binding.btnExport.setVisibility(View.VISIBLE);
        if (videoModel != null) {
            String lastTime = "You can use this template for next ";
            // The stored limit is encrypted
            String limit = SecureText.decrypt(helper.keyToDecryption, helper.prefs.getString("v_limit", "0")).text;
            // A null decrypted text counts as 0 hours; for example, a decrypted "24" gives "You
            // can use this template for next 24 hour after purchasing."
            int hr = Integer.parseInt(limit != null ? limit : "0");
            lastTime += hr + " hour after purchasing.";
            binding.tvPurchase.setText(lastTime);
            binding.ratioLayout.setResizeMode(0);
            // The float cast avoids integer division: for 1080 by 1920 the ratio is 0.5625 instead
            // of 0.
            binding.ratioLayout.setAspectRatio(videoModel.width / (float) videoModel.height);

            binding.btnExport.setOnClickListener(new MultiClickListener(this, 5));
            binding.loutBack.setOnClickListener(new ActionClickListener(this, 3));

            player = new com.google.android.exoplayer2.ExoPlayer.Builder(SaveVideoActivity.this).build();

            com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(videoPath));
            com.google.android.exoplayer2.upstream.DefaultDataSource.Factory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSource.Factory(SaveVideoActivity.this);
            com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            binding.player.setPlayer(player);
            player.setPlayWhenReady(true);
            // Repeat mode 2 is ExoPlayer's REPEAT_MODE_ALL, so the preview loops.
            player.setRepeatMode(2);
            player.seekTo(0, 0L);
            // playWhenReady is already true, so playback starts as soon as prepare has loaded the
            // source.
            player.setMediaSource(mediaSource);
            player.prepare();
            binding.player.setOnTouchListener(new DoubleTapTouchListener(SaveVideoActivity.this, player));
        } else {
            FileUtils.showToast(SaveVideoActivity.this, "Something went wrong!");
        }
    }

    /**
     * Everything is read from and launched on activity.rootActivity. The email goes out as an
     * empty string when StringUtils.isNullOrNullString returns true for it. The result comes back
     * through a ListenerDispatcher built with code 23.
     */
    public static void startPaymentActivity(SaveVideoActivity activity, ProductInfo proInfo, UserProfile profile) {
        Intent paymentIntent = new Intent(activity.rootActivity, PaymentModeBillingActivity.class);
        paymentIntent.putExtra("privacyPolicy", activity.rootActivity.helper.getPrivacyPolicy());
        paymentIntent.putExtra("userId", profile.uid);
        paymentIntent.putExtra("strEmail", StringUtils.isNullOrNullString(profile.email) ? "" : profile.email);
        paymentIntent.putExtra("pay_mode", "subs");
        paymentIntent.putExtra("premiumModel", proInfo);
        activity.rootActivity.launcher.launch(paymentIntent, new ListenerDispatcher(activity, 23));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is only paused here and stays allocated until onDestroy releases it.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /** Pauses the preview, as onPause does; nothing happens without a player. */
    public final void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // This runs whether or not a player was created, so the rendered file does not outlive
        // this screen.
        FileUtils.deleteFile(new File(videoPath));
    }

    @Override
    public final void onVisibilityChanged(int visibility) {

    }

    /**
     * Copies the file at videoPath into MediaStore on the calling thread while the dialog is
     * shown. On Android Q and later the row is inserted under Movies/<app name> with IS_PENDING
     * set to 1. On older versions the row carries an absolute DATA path in that same folder. In
     * both branches a failed copy deletes the row.
     */
    public final void saveVideoToGallery() {
        showDialog();
        Context context = rootActivity;
        File sourceFile = new File(videoPath);
        boolean success = false;
        String savedUri = null;
        // The name has the form <app name>_<current millis>.mp4, so each export gets a new name.
        String fileName = context.getString(R.string.app_name)+"_"+System.currentTimeMillis()+".mp4";
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" +
                    context.getString(R.string.app_name));
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATE_ADDED is stored in seconds, hence the division by 1000, while DATE_TAKEN on the
            // next line stays in milliseconds.
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // While IS_PENDING is 1, other apps do not see the half-written video.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);

            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY), values);

            try {
                if (uri != null) {
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");

                    FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());

                    FileInputStream fis = new FileInputStream(sourceFile)) {

                    byte[] buf = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks until read returns -1 at the end of the file.
                    while ((len = fis.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                    }

                    fos.close();
                    fis.close();


                    pfd.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to open or copy removes the inserted row and clears uri, so the
                // steps below treat the export as failed.
                if (uri != null) {
                    context.getContentResolver().delete(uri, null, null);
                    uri = null;
                }
            }

            // The pending flag is cleared only when a row was inserted and the copy finished.
            if (uri != null) {
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }
            // success is true only when a row was inserted and the copy did not throw.
            success = uri != null;
            // String.valueOf turns a null uri into the text "null", so savedUri is never null and
            // the toast check below depends on success alone.
            savedUri = String.valueOf(uri);

        } else {
            // Before Q, the file location is given as an absolute path under external storage and
            // is written into the DATA column.
            File finalCacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + Environment.DIRECTORY_MOVIES + "/" + context.getString(R.string.app_name), fileName);
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATA, finalCacheFile.getAbsolutePath());
            // No pending flag is used on this branch, so the row exists while the copy is still
            // running.
            Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try {
                if (uri != null) {
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w");

                    FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());

                    FileInputStream fis = new FileInputStream(sourceFile)) {

                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = fis.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                    }

                    fos.close();
                    fis.close();
                    pfd.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (uri != null) {
                    context.getContentResolver().delete(uri, null, null);
                    uri = null;
                }
            }
            success = uri != null;
            savedUri = String.valueOf(uri);
        }
        if (success && savedUri != null) {
            FileUtils.showToast(rootActivity, "Video exported successfully");
        }
        // Reached on both success and failure of the copy, so the dialog opened at the start is
        // closed either way.
        dismissDialog();
    }

}

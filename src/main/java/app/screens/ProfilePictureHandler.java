/*
 * Profile callback that holds only the fragment. Its activity-result path takes the cropped
 * picture and copies it to profile.png in the app's files directory. It then shows the copy in
 * both profile image views, with an initials placeholder, and uploads it. The string callback
 * sends feedback with the fixed label bad. The check callback hands a new handler for the same
 * fragment to ThreadUtils.run. The ad-loaded callback opens the subscription history screen.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.SubsHistoryActivity;

import app.access.DimenUtils;
import app.access.ImageLoader;
import app.content.loader.FeedbackSender;
import app.poster.text.InitialsDrawableBuilder;
import app.ads.InterstitialAdManager;
import ka.ActivityLauncher;
import app.prompt.CheckCallback;
import app.listeners.StringCallback;
import app.util.ThreadUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProfilePictureHandler implements StringCallback, CheckCallback,
        InterstitialAdManager.OnAdLoadedListener,
        ActivityLauncher.ResultCallback {

    public final ProfileFragment fragment;

    public ProfilePictureHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    /**
     * response goes to FeedbackSender unchanged, together with the label bad.
     */
    @Override
    public void onSubmit(String response) {

        FeedbackSender.send(this.fragment.activity,
                response, "bad");
    }

    @Override
    public void onResult(Object result) {

        ActivityResult activityResult =
                (ActivityResult) result;

        int requestCode = ProfileFragment.OPEN_UPLOAD_STATUS;

        ProfileFragment fragment = this.fragment;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {

            if (activityResult.getData() != null) {

                // Uri.parse throws NullPointerException if the picture extra is missing. The file
                // is then built from the URI's path part.
                Uri uri = Uri.parse(activityResult.getData()
                        .getStringExtra("picture"));

                File sourceFile = new File(uri.getPath());
                // The name is fixed, so each new picture replaces the previous profile.png.
                File fileDest = new File(fragment.activity
                        .getFilesDir(), "profile.png");

                // Copy the cropped picture into app storage as the profile image.
                BufferedInputStream inStream = null;
                OutputStream outStream = null;

                try {

                    inStream =
                            new BufferedInputStream(
                                    new FileInputStream(sourceFile));

                    // Append is false, so an existing file is truncated before writing.
                    outStream =
                            new BufferedOutputStream(new
                                    FileOutputStream(fileDest, false));

                    // Copies in 1024-byte chunks. read returns -1 only at end of stream, and each
                    // write uses exactly length bytes. A 2500-byte file therefore takes writes of
                    // 1024, 1024 and 452, and the last write carries no stale bytes.
                    byte[] buf = new byte[1024];
                    int length;

                    while ((length = inStream.read(buf)) != -1) {
                        outStream.write(buf, 0, length);
                    }
                    outStream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy returns after the finally block runs, so the previews and
                    // upload below are skipped.
                    return;
                } finally {
                    try {

                        // The null checks cover a failure while opening either stream, before it
                        // was assigned.
                        if (inStream != null){
                            inStream.close();
                        }

                        if (outStream != null){
                            outStream.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Builds the initials drawable from the user's name, with a bitmap size of 60 dp
                // converted to pixels and size 70. The same drawable serves as placeholder and
                // error image for both loads.
                InitialsDrawableBuilder builder = new InitialsDrawableBuilder();
                FixedTempListActivity context = fragment.activity;
                int size = DimenUtils.dpToPx(60);
                builder.context = context;
                builder.bitmapSize = size;
                String text = fragment.user.name;
                builder.text = text;
                builder.size = 70;
                BitmapDrawable drawable = builder.buildDrawable();

                ImageLoader.loadImageWithPlaceholders(fragment.binding.ivPic,
                        fileDest.getAbsolutePath(), drawable, drawable);

                ImageLoader.loadImageWithPlaceholders(fragment.binding.ivUpdatePic,
                        fileDest.getAbsolutePath(), drawable, drawable);

                // The same local file that the previews load is uploaded, along with the user's
                // name.
                fragment.uploadPicture(fileDest, fragment
                        .user.name, true);

            }
        }
    }

    /**
     * isAllowed is not read. A new handler for the same fragment is handed to ThreadUtils.run on
     * the activity.
     */
    @Override
    public void onChecked(boolean isAllowed) {

        ProfileFragment fragment = this.fragment;
        ThreadUtils.run(fragment.activity,
                new ProfilePictureHandler(fragment));
    }

    @Override
    public void onAdLoaded() {

        int success = ProfileFragment.OPEN_UPLOAD_STATUS;

        ProfileFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.activity,
                SubsHistoryActivity.class);
        // Started without a result callback, so nothing here runs when that screen closes.
        fragment.startActivity(intent);

    }

}

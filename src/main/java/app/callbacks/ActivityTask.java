package app.callbacks;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.access.BitmapUtils;
import app.access.ImageFiles;
import app.callbacks4.MultiCallback;
import app.content.loader.FeedbackSender;
import app.content.loader.FeedbackSubmitTask;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.ContactUsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Worker for an image picked on the contact screen (kind 0): reads the picked uri into a file, its size, and
 * sends it as a support message (the reply comes back through MultiCallback kind 2, which also
 * dismisses the progress dialog). The references receive the file, its size and the picked uri.
 */
public final class ActivityTask implements Runnable {
    public final BaseActivity activity;
    public final Intent data;
    public final AtomicReference fileRef;
    public final AtomicReference sizeRef;
    public final AtomicReference pathRef;
    public final int kind;

    public ActivityTask(BaseActivity activity, Intent data, AtomicReference fileRef, AtomicReference sizeRef,
                        AtomicReference pathRef, int kind) {
        this.activity = activity;
        this.data = data;
        this.fileRef = fileRef;
        this.sizeRef = sizeRef;
        this.pathRef = pathRef;
        this.kind = kind;
    }

    @Override
    public void run() {
        ContactUsActivity screen = (ContactUsActivity) activity;
        ArrayList<String> paths = data.getStringArrayListExtra("selector_results");
        String path = paths != null && !paths.isEmpty() ? paths.get(0) : data.getStringExtra("selector_results");
        if (path == null) {
            activity.runOnUiThread(activity::dismissDialog);
            return;
        }
        // The picker gives a content:// uri: the photo is read through it into the contact image file.
        File file = ImageFiles.saveContactImage(activity, BitmapUtils.decodeUriBitmap(activity, Uri.parse(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        pathRef.set(path);
        fileRef.set(file);
        sizeRef.set(new int[]{options.outWidth, options.outHeight});
        FeedbackSender sender = screen.historyHelper;
        String userId = CraftyApp.getConfig(activity.activity).uid;
        sender.reply = null;
        sender.message = null;
        new FeedbackSubmitTask(sender, file, userId, options.outWidth, options.outHeight, true, "",
                new MultiCallback(screen, 2)).run();
    }
}

/*
 * Runs one deferred action chosen by type, with arg as its integer input. Type 0 applies an audio
 * focus change to the manager behind a focus listener, type 1 selects page arg on a thumbnail
 * strip, and any other type hands the activity's pending bitmap to the background-remover screen.
 * All three fields are fixed at construction, so the runnable can be posted now and run later
 * without any further state.
 */
package app.callbacks4;

import android.content.Intent;
import android.graphics.Bitmap;

import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.lanrezo.activity.LanreZoActivity;

import app.access.BitmapHolder;
import app.editor.ThumbnailStripController;
import app.files.FileUtils;
import com.google.android.exoplayer2.audio.AudioAttributes;
import app.poster.sticker.LayerActionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int arg;
    public final int type;
    public final Object target;

    public TaskRunnable(int arg, int type, Object target) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int arg = this.arg;
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                AudioFocusManager audioFocusManager = ((AudioFocusManager.AudioFocusListener) target).manager;
                audioFocusManager.getClass();
                int i2 = 1;
                // Codes -3 and -2 share a path: -2 always notifies 0 and sets focus state 2. -3
                // does the same only when audio attributes exist with content type 1; otherwise it
                // sets state 3 without notifying.
                if (arg == -3 || arg == -2) {
                    if (arg != -2) {
                        AudioAttributes audioAttributes = audioFocusManager.audioAttributes;
                        if (audioAttributes == null || audioAttributes.contentType != 1) {
                            i2 = 0;
                        }
                        if (i2 == 0) {
                            audioFocusManager.setFocusState(3);
                            return;
                        }
                    }
                    audioFocusManager.notifyFocusChanged(0);
                    audioFocusManager.setFocusState(2);
                    return;
                } else if (arg == -1) {
                    audioFocusManager.notifyFocusChanged(-1);
                    audioFocusManager.abandonFocus();
                    return;
                } else if (arg != 1) {
                    android.util.Log.w("AudioFocusManager", "Unknown focus change type: " + arg);
                    return;
                } else {
                    audioFocusManager.setFocusState(1);
                    audioFocusManager.notifyFocusChanged(1);
                    return;
                }
            case 1:
                ThumbnailStripController thumbnailStripController = (ThumbnailStripController) target;
                Intrinsics.checkNotNullParameter(thumbnailStripController, "this$0");
                thumbnailStripController.selectPage(arg);
                return;
            default:
                LanreZoActivity lanreZoActivity = (LanreZoActivity) target;
                int none = LanreZoActivity.NONE;
                lanreZoActivity.dismissDialog();
                Bitmap bitmap = lanreZoActivity.pendingBitmap;
                // Without a pending bitmap the user sees a toast and no screen opens.
                if (bitmap == null) {
                    FileUtils.showToast(lanreZoActivity, "Something went wrong!");
                    return;
                }
                try {
                    // keeps the ClassNotFoundException handler below reachable for the compiler
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // Source and result in the shared holder both point to the same bitmap before
                    // launch; the outcome returns to a LayerActionHandler that carries arg.
                    BitmapHolder bitmapHolder = BitmapHolder.SingletonHolder.instance;
                    bitmapHolder.sourceBitmap = bitmap;
                    bitmapHolder.resultBitmap = bitmap;
                    Intent intent = new Intent(lanreZoActivity, BgRemoverActivity.class);
                    lanreZoActivity.launcher.launch(intent, new LayerActionHandler(lanreZoActivity, arg));
                    return;
                } catch (ClassNotFoundException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}

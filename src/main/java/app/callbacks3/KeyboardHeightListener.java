/*
 * Listens for global layout passes in VideoCreateActivity. On each pass it measures how much of
 * the root view lies below the visible window frame, an amount that grows when the soft keyboard
 * covers the window, and saves it under "heightDiff" in the app preferences through the helper's
 * editor.
 */
package app.callbacks3;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.access.AppPrefs;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final VideoCreateActivity activity;

    public KeyboardHeightListener(VideoCreateActivity videoCreateActivity) {
        this.activity = videoCreateActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int defaultPosition = VideoCreateActivity.DEFAULT_POSITION;
        VideoCreateActivity videoCreateActivity = this.activity;
        videoCreateActivity.getClass();
        Rect rect = new Rect();
        videoCreateActivity.binding.rootLayout.getWindowVisibleDisplayFrame(rect);
        // Part of the root view below the visible frame
        int height = videoCreateActivity.binding.rootLayout.getRootView().getHeight() - rect.bottom;
        AppPrefs appPrefs = videoCreateActivity.helper;
        // A 2400-pixel root view with a frame bottom of 1500 stores 900; with nothing covering the
        // window the value is 0.
        Integer valueOf = Integer.valueOf(height);
        appPrefs.getClass();
        SharedPreferences.Editor edit = appPrefs.editor;
        edit.putInt("heightDiff", valueOf);
        // Written on every layout pass, even when the value has not changed. commit blocks until
        // the write finishes.
        edit.commit();
    }
}

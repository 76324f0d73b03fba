package app.click;

import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final PlayerControlView playerView;

    public PopupLayoutListener(PlayerControlView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerControlView playerView = this.playerView;
        // Only size changes matter; a view that moves without resizing leaves the popup alone.
        if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
            PopupWindow popupWindow = playerView.settingsWindow;
            if (popupWindow.isShowing()) {
                playerView.updateSettingsWindowSize();
                // Re-anchors the popup to v. For a 1080 wide player, a 400×300 popup and a margin of 12,
                // x is 1080 − 400 − 12 = 668 and y is −300 − 12 = −312. The -1 values keep the
                // popup's size.
                popupWindow.update(v, (playerView.getWidth() - popupWindow.getWidth()) - playerView.settingsWindowMargin, (-popupWindow.getHeight()) - playerView.settingsWindowMargin, -1, -1);
            }
        }
    }
}

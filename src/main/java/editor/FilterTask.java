package editor;

import android.graphics.Bitmap;

import app.editor.ui.StickerEffectFragment;

/**
 * Applies a picked effect to the selected sticker (kind 0), after the progress dialog has shown:
 * the panel redraws the sticker with the effect at index (name is its label, bitmap the picture
 * that was found for it), then the dialog closes.
 */
public final class FilterTask implements Runnable {
    public final StickerEffectFragment panel;
    public final int index;
    public final String name;
    public final Bitmap bitmap;
    public final int kind;

    public FilterTask(StickerEffectFragment panel, int index, String name, Bitmap bitmap, int kind) {
        this.panel = panel;
        this.index = index;
        this.name = name;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            panel.applyEffect(index);
        } finally {
            panel.activity.dismissDialog();
        }
    }
}

/*
 * Reacts to the result of a font load started from a FontFamilyFragment. On failure it shows a
 * toast. On success it points the fragment's selected text layer at the font file in the app font
 * directory, refreshes the layer's typeface and size, and redraws the canvas.
 */
package app.poster.fragment;

import android.text.Layout;

import com.norriza.art.activities.EditPosterActivity;

import java.io.File;

import app.editor.model.ElementLayer;
import app.crop.TextLayer;
import app.content.loader.FontLoader;
import app.model.MediaInfo;
import app.files.FileUtils;

public final class FontDownloadCallback implements FontLoader.FontLoadCallback {

    /**
     * Font entry that was requested; its label is used as the file name inside
     * FileUtils.getFontDir.
     */
    public final MediaInfo fontFile;
    public final FontFamilyFragment fragment;

    public FontDownloadCallback(FontFamilyFragment fontFamilyFragment, MediaInfo mediaInfo) {
        this.fragment = fontFamilyFragment;
        this.fontFile = mediaInfo;
    }

    @Override
    public final void onFailure() {
        FileUtils.showToast(this.fragment.activity, "Something went wrong!");
    }

    @Override
    public final void onSuccess() {
        FontFamilyFragment fragment = this.fragment;
        EditPosterActivity activity = fragment.activity;
        String label = this.fontFile.label;
        File file = new File(FileUtils.getFontDir(activity), label);
        // With no text layer selected, the load still counts as done, but nothing on the canvas
        // changes and no undo state is pushed.
        if (fragment.textItem != null) {
            // pushUndoState before the layer change and invalidate after it bracket the font change
            // in the editor view.
            fragment.activity.templateFragment.binding.canvasView.pushUndoState();

            TextLayer textItem = fragment.textItem;
            String absolutePath = file.getAbsolutePath();

            // Keeps only the last path segment. For example, a label of fonts/Bold.ttf gives a
            // font name of Bold.ttf, while fontPath keeps the full absolute path.
            String name = (new File(absolutePath)).getName();
            ElementLayer layer = textItem.getLayer();
            layer.font = name;
            layer.fontPath = absolutePath;
            textItem.updateTypeface();
            Layout.Alignment alignment = layer.format.alignment2;
            // Re-measured after updateTypeface, so the size reflects the new font's metrics and the
            // current alignment.
            textItem.setSize(textItem.measureContent(alignment, true));

            fragment.activity.templateFragment.binding.canvasView.invalidate();
        }

    }
}

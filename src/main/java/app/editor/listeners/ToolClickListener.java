/*
 * Click handler with a fixed action code. Action 0 drops the current image and closes the editor;
 * any other value switches the brush panel to the eraser. The eraser path hides the brush size,
 * color and opacity controls and shows the eraser size bar. It also clears the background and
 * greys the text of the brush, opacity and color tabs, enables erasing and sets the eraser bar to
 * 20. If the mosaic model holds no paths yet, brush drawing mode is also turned off.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.TextView;

import com.norriza.art.R;
import com.norriza.editor.EditImageActivity;
import androidx.core.content.ContextCompat;

public final class ToolClickListener implements View.OnClickListener {
    public final int action;
    public final EditImageActivity editor;

    public ToolClickListener(EditImageActivity editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        EditImageActivity editor = this.editor;
        if (action != 0) {
            Object colors;

            editor.brushSizeSeekBar.setVisibility(View.GONE);
            editor.colorRecyclerView.setVisibility(View.GONE);
            editor.eraserSizeSeekBar.setVisibility(View.VISIBLE);
            editor.opacitySeekBar.setVisibility(View.GONE);
            editor.brushTab.setBackgroundResource(0);
            TextView textView = editor.brushTab;
            textView.setTextColor(ContextCompat.getColor(editor, R.color.unselected_color));
            editor.opacityTab.setBackgroundResource(0);
            editor.opacityTab.setTextColor(ContextCompat.getColor(editor, R.color.unselected_color));
            editor.colorTab.setBackgroundResource(0);
            editor.colorTab.setTextColor(ContextCompat.getColor(editor, R.color.unselected_color));
            editor.magicBrushView.enableEraser();
            editor.eraserSizeSeekBar.setProgress(20);
            if (editor.magicBrushView.mosaicModel.paths.size() == 0) {
                editor.magicBrushView.setBrushDrawingMode(false);
            }
        } else {
            editor.currentImage = null;
            editor.finish();
        }
    }
}

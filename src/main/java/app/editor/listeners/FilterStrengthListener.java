/*
 * Turns seek bar progress into a filter intensity on the photo view by dividing it by 100, so
 * progress 75 sets 0.75. Touch start and stop do nothing.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.norriza.editor.EditImageActivity;

public final class FilterStrengthListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity editor;

    public FilterStrengthListener(EditImageActivity editor) {
        this.editor = editor;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.editor.photoEditorView.setFilterIntensity(((float) progress) / 100.0f);
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}

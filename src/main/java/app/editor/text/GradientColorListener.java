/*
 * Handles the glow screen's swatch grid. A pick is stored on the text layer's inner-glow model,
 * shown on the color card, and the canvas is redrawn. Dismissing slides the control panel back in
 * place of the palette.
 */
package app.editor.text;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.adapter.ColorAdapter;
import app.dialogs.ViewUtils;

public final class GradientColorListener implements ColorAdapter.ColorSelectionListener {
    
    
    public final ColorTextFragment fragment;
    
    
    public GradientColorListener(ColorTextFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public final void onDismiss() {
        ViewUtils.slideIn(fragment.activity, (LinearLayout) fragment.binding.layoutControl, true);
        ViewUtils.slideOut(fragment.activity, fragment.binding.loutColorPaletteView, true);
    }
    
    
    @Override
    public final void onColorPicked(String color) {
        
        // With no layer assigned the pick is dropped, card tint included.
        if (fragment.textLayer != null) {
            fragment.textLayer.innerGlowModel.color = color;
            
            ((CardView) fragment.bindingRoot.textGlowColorCard).setCardBackgroundColor(Color.parseColor(color));
            
            fragment.activity.templateFragment.editor.canvas.invalidate();
        }
    }
    
    
}

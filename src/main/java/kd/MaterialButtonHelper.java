/*
 * Builds and updates the background of a MaterialButton from the style values in its fields.
 * updateBackground assembles a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable (surface stroke layer first, tinted fill layer second) and whose mask is a
 * separate shape. getMaterialShape and getRippleShape dig those layers back out, so
 * setShapeAppearance and updateStroke can change the live drawables without a rebuild. Before
 * updateBackground has run they find nothing, and only the fields change. updateInsets changes the
 * inset and shifts padding to match.
 */
package kd;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.norriza.art.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.WeakHashMap;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.ripple.RippleUtils;

public final class MaterialButtonHelper {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public int cornerRadius;
    public int elevation;
    public final MaterialButton button;
    public boolean useMaterialThemeColors = false;
    public RippleDrawable rippleDrawable;
    public boolean skipBackgroundUpdate = false;
    public boolean strokeSet = false;
    public boolean enabled = true;
    public boolean checkable;
    public MaterialShapeDrawable rippleMask;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * RippleDrawable is itself a LayerDrawable. With content and mask as built in updateBackground
     * it has two layers, and this returns layer 1, the mask; it returns layer 2 when more layers
     * exist.
     */
    public final Shapeable getRippleShape() {
        LayerDrawable ripple = this.rippleDrawable;
        if (ripple != null && ripple.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.rippleDrawable.getDrawable(2);
            } else {
                return (Shapeable) this.rippleDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    /**
     * Follows the exact nesting built by updateBackground: ripple layer 0 is the InsetDrawable,
     * whose LayerDrawable holds the surface layer at 0 (returned for true) and the fill layer at 1
     * (returned for false). Reordering those layers there breaks these casts.
     */
    public final MaterialShapeDrawable getMaterialShape(boolean shouldUseStroke) {
        LayerDrawable ripple = this.rippleDrawable;
        return ripple != null && ripple.getNumberOfLayers() > 0 ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!shouldUseStroke ? 1 : 0) : null;
    }

    /**
     * Stored first so a later rebuild uses the new model, then applied to each layer that already
     * exists.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (this.getMaterialShape(false) != null) {
            this.getMaterialShape(false).setShapeAppearanceModel(shapeAppearance);
        }

        if (this.getMaterialShape(true) != null) {
            this.getMaterialShape(true).setShapeAppearanceModel(shapeAppearance);
        }

        if (this.getRippleShape() != null) {
            this.getRippleShape().setShapeAppearanceModel(shapeAppearance);
        }

    }

    /**
     * Padding moves by the same amount as the inset so the content keeps its place: insetTop going
     * from 6 to 10 with paddingTop 20 leaves paddingTop 24. With skipBackgroundUpdate set, only
     * the fields and padding change, and the drawable keeps its old insets until the next
     * updateBackground.
     */
    public final void updateInsets(int top, int bottom) {
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.skipBackgroundUpdate) {
            this.updateBackground();
        }

        this.button.setPaddingRelative(paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    public final void updateBackground() {
        int surfaceColor;
        MaterialShapeDrawable materialDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(materialDrawable, this.backgroundTint);
        // A null mode leaves the drawable's tint mode as it is.
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialDrawable, mode);
        }

        float strokeWidth = (float) this.strokeWidth;
        ColorStateList strokeColor = this.strokeColor;
        materialDrawable.setStrokeWidth(strokeWidth);
        materialDrawable.setStrokeColor(strokeColor);
        // Transparent fill, so this layer contributes only its stroke. The stroke has the same
        // width as the fill layer's, in colorSurface when theme colors are used and fully
        // transparent otherwise.
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        float surfaceStrokeWidth = (float) this.strokeWidth;
        MaterialButton button = this.button;
        if (this.useMaterialThemeColors) {
            surfaceColor = MaterialColors.getColor(button, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }

        surfaceDrawable.setStrokeWidth(surfaceStrokeWidth);
        surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 has every ARGB bit set, giving an opaque white mask, so the ripple is limited to the
        // shape outline.
        DrawableCompat.setTint(this.rippleMask, -1);

        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        Drawable[] layers = new Drawable[] {surfaceDrawable, materialDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // Each rebuild replaces the ripple and all its layers.
        this.rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, this.rippleMask);
        this.button.setInternalBackground(this.rippleDrawable);

        // Reads the fill layer back through the new ripple to give it the elevation and the
        // button's current drawable state, so its tint matches states such as pressed or disabled
        // straight away.
        materialDrawable = this.getMaterialShape(false);
        if (materialDrawable != null) {
            materialDrawable.setElevation(this.elevation);
            materialDrawable.setState(this.button.getDrawableState());
        }

    }

    /**
     * Does nothing until updateBackground has built the layers; the surface stroke is refreshed
     * only when the fill layer exists too.
     */
    public final void updateStroke() {
        MaterialShapeDrawable materialDrawable = this.getMaterialShape(false);
        MaterialShapeDrawable surfaceDrawable = this.getMaterialShape(true);
        if (materialDrawable != null) {
            float strokeWidth = (float) this.strokeWidth;
            ColorStateList strokeColor = this.strokeColor;
            materialDrawable.setStrokeWidth(strokeWidth);
            materialDrawable.setStrokeColor(strokeColor);
            if (surfaceDrawable != null) {
                strokeWidth = (float) this.strokeWidth;
                int surfaceColor;
                if (this.useMaterialThemeColors) {
                    surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }

                surfaceDrawable.setStrokeWidth(strokeWidth);
                surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }

        }
    }
}

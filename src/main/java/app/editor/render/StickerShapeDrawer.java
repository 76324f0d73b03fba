/*
 * Draws a sticker's backing shape on a Canvas around the mutable point (centerX, centerY), rotated
 * by the crop transform's rotation. Both draw methods share one anti-aliased TextPaint and set it
 * up in the same order: first an opaque white fill with no mask filter, then a black stroke at
 * alpha 50 with a solid blur mask. Sizes are divided by strokeWidthFactor, so the caller's scale
 * keeps the on-screen size steady. Each method wraps its drawing in save/restore so the rotation
 * does not carry over to later drawing.
 */
package app.editor.render;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.crop.CropTransform;

import kotlin.jvm.internal.Intrinsics;

public final class StickerShapeDrawer {
    /**
     * The center is in canvas coordinates. The constructor does not set it, so it stays at 0,0
     * until a caller assigns it before drawing.
     */
    public float centerX;
    public float centerY;
    public final String text;
    public final float radius;
    public final String shape;
    public final Bitmap bitmap;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. Every draw call rewrites this shared paint before using it.
     */
    public final TextPaint paint;
    public final float blurRadius;

    public StickerShapeDrawer(String text, float radius, String shape, Bitmap bitmap) {
        this.text = text;
        this.radius = radius;
        this.shape = shape;
        this.bitmap = bitmap;
        this.paint = new TextPaint(1);
        this.blurRadius = 5.0f;
        this.paint.setColor(-1);
        this.paint.setAlpha(255);
    }

    public final void drawBitmapSticker(Canvas canvas, CropTransform cropTransform, float strokeWidthFactor) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        // Example: radius 40 and factor 2 give a white disc of radius 20, a 20x20 bitmap square
        // (half side 10) centered in it, and a 1.5 px outline.
        float f = this.radius / strokeWidthFactor;
        canvas.save();
        canvas.rotate(cropTransform.getRotation(), this.centerX, this.centerY);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        this.paint.setAlpha(255);
        // The mask filter must be cleared here because the border pass leaves a blur filter on the
        // shared paint, which would otherwise soften the fill and the bitmap.
        this.paint.setMaskFilter(null);
        canvas.drawCircle(this.centerX, this.centerY, f, this.paint);
        float f2 = f / 2.0f;
        // Alpha is still 255 from the fill step, so the bitmap is drawn opaque; the outline is
        // drawn after it so it sits on top.
        canvas.drawBitmap(bitmap, null, new RectF(this.centerX - f2, this.centerY - f2, this.centerX + f2, this.centerY + f2), this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-16777216);
        this.paint.setStrokeWidth(3.0f / strokeWidthFactor);
        this.paint.setAlpha(50);
        this.paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.SOLID));
        canvas.drawCircle(this.centerX, this.centerY, f, this.paint);
        canvas.restore();
    }

    public final void drawShapeBorder(Canvas canvas, CropTransform cropTransform, float strokeWidthFactor, float halfWidth, float halfHeight) {
        float f = this.radius / strokeWidthFactor;
        canvas.save();
        canvas.rotate(cropTransform.getRotation(), this.centerX, this.centerY);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1);
        this.paint.setAlpha(255);
        this.paint.setMaskFilter(null);
        // Intrinsics.areEqual is a null-safe equals, so a null shape, like any value other than
        // "type_round", takes the rounded-rectangle path. That rectangle uses the unscaled
        // halfWidth/halfHeight for its box and the scaled radius for its corners.
        if (Intrinsics.areEqual(this.shape, "type_round")) {
            canvas.drawCircle(this.centerX, this.centerY, f, this.paint);
        } else {
            canvas.drawRoundRect(this.centerX - halfWidth, this.centerY - halfHeight, this.centerX + halfWidth, this.centerY + halfHeight, f, f, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-16777216);
        this.paint.setStrokeWidth(3.0f / strokeWidthFactor);
        this.paint.setAlpha(50);
        this.paint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.SOLID));
        if (Intrinsics.areEqual(this.shape, "type_round")) {
            canvas.drawCircle(this.centerX, this.centerY, f, this.paint);
        } else {
            canvas.drawRoundRect(this.centerX - halfWidth, this.centerY - halfHeight, this.centerX + halfWidth, this.centerY + halfHeight, f, f, this.paint);
        }
        canvas.restore();
    }
}

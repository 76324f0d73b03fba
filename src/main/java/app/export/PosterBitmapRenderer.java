package app.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.norriza.art.views.CanvasView;

import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.TemplateEditorFragment;

import java.util.List;

/**
 * Renders a poster template to a {@link Bitmap}.
 *
 * Undoes each sticker's own scale and draws the stickers
 * into a fresh white ARGB_8888 bitmap of the poster size.
 */
public final class PosterBitmapRenderer {

	/** Renders all visible stickers from {@code fragment} into a new bitmap. */
	public static Bitmap renderToBitmap(TemplateEditorFragment fragment) {
		CanvasView canvasView = fragment.getBinding().canvasView;
		List stickers = canvasView.getStickers();
		// Uses the poster size, not the export size, and applies no view-to-page scaling, unlike
		// the PDF export. No watermark is drawn.
		Bitmap bitmap = Bitmap.createBitmap(
				fragment.getParseController().width,
			fragment.getParseController().height,
				Bitmap.Config.ARGB_8888);
		// A fresh ARGB_8888 bitmap is transparent, so white fills uncovered areas.
		bitmap.eraseColor(Color.WHITE);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0, size = stickers.size(); i < size; ++i) {
			CropTransform sticker = (CropTransform) stickers.get(i);
			if (!sticker.isVisible()) continue;
			Matrix matrix = new Matrix(sticker.matrix);
			// Only the sticker's own scale is undone.
			matrix.postScale(1f / sticker.scaleX, 1f / sticker.scaleY);
			// The save/restore pair keeps each sticker's transform from reaching the next.
			canvas.save();
			canvas.concat(matrix);
			if (sticker instanceof TextLayer) {
				((TextLayer) sticker).drawEffect(canvas);
			} else if (sticker instanceof LayerElement) {
				((LayerElement) sticker).drawFlippedWith(canvas, matrix);
			} else if (sticker instanceof ImageElement) {
				((ImageElement) sticker).drawPlain(canvas);
			}
			canvas.restore();
		}
		return bitmap;
	}
}

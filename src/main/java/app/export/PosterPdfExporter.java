package app.export;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.TypedValue;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

import app.access.ImageFiles;
import app.access.StringUtils;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.dispatch.ResourceUtils;
import app.editor.TemplateEditorFragment;
import app.editor.model.ElementLayer;
import app.files.FileUtils;

import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNumber;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import streams.StreamUtils;

/**
 * Renders the pages of a poster template into a PDF, adds an annotation for every
 * sticker that has a label, saves the result and reports it on the UI thread.
 *
 * With {@code vectorOutput} the stickers are drawn straight onto the page canvas;
 * otherwise each page is first drawn into a white bitmap that is then put on the page.
 */
public final class PosterPdfExporter implements Runnable {
	public final BaseActivity activity;
	/**
	 * Elements are cast to TemplateEditorFragment. List order is page order, and the annotation
	 * pass indexes this list by PDF page index.
	 */
	public final ArrayList templateFragments;
	public final boolean vectorOutput;  // true = draw on the page canvas; false = rasterised
	public final boolean hideWatermark;
	public final boolean openAfterSave;

	public PosterPdfExporter(BaseActivity activity, ArrayList templateFragments,
							 boolean vectorOutput, boolean hideWatermark, boolean openAfterSave) {
		this.activity = activity;
		this.templateFragments = templateFragments;
		this.vectorOutput = vectorOutput;
		this.hideWatermark = hideWatermark;
		this.openAfterSave = openAfterSave;
	}

	/**
	 * Builds every page first, then writes the file and reloads it to add label annotations, then
	 * saves a timestamped copy. The outcome reaches the UI only through runOnUiThread.
	 */
	@Override
	public void run() {
		BaseActivity activity = this.activity;
		ArrayList templateFragments = this.templateFragments;

		// Saving happens before any page is rendered, and only for the poster editor activity.
		if (activity instanceof EditPosterActivity) ((EditPosterActivity) activity).saveImage();

		PdfDocument pdfDocument = new PdfDocument();
		for (int fragmentIndex = 0, fragmentCount = templateFragments.size(); fragmentIndex < fragmentCount; ++fragmentIndex) {
			TemplateEditorFragment fragment = (TemplateEditorFragment) templateFragments.get(fragmentIndex);
			CanvasView canvasView = fragment.getBinding().canvasView;
			List stickers = canvasView.getStickers();


			// Page size and the size of the canvas view it is rendered from
			int pageWidth = fragment.getParseController().width;
			int pageHeight = fragment.getParseController().height;
			// The view must already be laid out, because a width or height of 0 makes the scale
			// factors below infinite.
			int canvasWidth = canvasView.getWidth();
			int canvasHeight = canvasView.getHeight();

			// Scale factors from canvas view space to PDF page space
			float pageScaleX = (float) fragment.getParseController().width / (float) canvasWidth;
			// Example: an exportWidth of 1080 over a 540 px wide view gives 2.0, so view pixels
			// double on the page.
			float pageScaleY = (float) fragment.getParseController().height / (float) canvasHeight;

			PdfDocument.Page page = pdfDocument.startPage(
				new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create());

			// Rasterised mode composites stickers into a temporary bitmap first;
			// vector mode draws directly into the page's recording canvas.
			Bitmap rasterBitmap = null;
			Canvas drawCanvas;
			if (this.vectorOutput) {
				drawCanvas = page.getCanvas();
			} else {
				// One full-size bitmap is made per page, e.g. 1080 × 1920 × 4 bytes ≈ 8.3 MB.
				rasterBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
				// A new ARGB_8888 bitmap is transparent, so white fills the areas no sticker
				// covers.
				rasterBitmap.eraseColor(Color.WHITE);
				drawCanvas = new Canvas(rasterBitmap);
			}

			// Render each visible sticker onto drawCanvas
			for (int stickerIndex = 0, stickerCount = stickers.size(); stickerIndex < stickerCount; ++stickerIndex) {
				CropTransform sticker = (CropTransform) stickers.get(stickerIndex);
				// Hidden stickers are not drawn.
				if (!sticker.isVisible()) continue;

				// Map sticker.matrix from the canvas view coordinate system
				// to the PDF page coordinate system
				Matrix matrix = new Matrix(sticker.matrix);

				// undo the sticker's own scale and scale to the page
				matrix.postScale(pageScaleX / sticker.scaleX, pageScaleY / sticker.scaleY);

				// apply the canvas view's scale
				matrix.postScale(canvasView.scaleX, canvasView.scaleY);

				// Both postScale calls act after the sticker matrix and about the origin, so its
				// translation is scaled too. The save/restore pair keeps each sticker's concat out
				// of the next one.
				drawCanvas.save();
				drawCanvas.concat(matrix);

				if (sticker instanceof TextLayer) {
					((TextLayer) sticker).drawEffect(drawCanvas);
				} else if (sticker instanceof LayerElement) {
					((LayerElement) sticker).drawFlippedWith(drawCanvas, matrix);
				} else if (sticker instanceof ImageElement) {
					((ImageElement) sticker).drawPlain(drawCanvas);
				}
				drawCanvas.restore();
			}

			// draw the watermark in the bottom-right corner if applicable
			if (!this.hideWatermark) {
				Resources resources = activity.getResources();
				ThreadLocal<TypedValue> typedValueCache = ResourceUtils.typedValueCache;
				Drawable drawable = ResourceUtils.DrawableLoader.loadDrawableQuiet(resources, R.drawable.ic_watermark, null);
				if (drawable != null) {
					// Square pages get 10% of the side, other pages 15% of the shorter side. For
					// 1080 × 1920 this is 162.
					float minLength = (pageWidth == pageHeight) ? pageHeight*.1f : (0.15f * (pageWidth > pageHeight ? pageHeight : pageWidth));
					ElementLayer layer = new ElementLayer();
					layer.layerType = 0;
					// A gap of a quarter of the watermark size is left at the right and bottom:
					// 1080 − (162 + 40.5) = 877.5.
					layer.left = pageWidth - (minLength + minLength*0.25f);
					layer.top = pageHeight - (minLength + minLength*0.25f);
					layer.width = minLength;
					layer.height = minLength;
					layer.rotation = 0f;
					layer.opacity = 100;
					layer.color = "#ffffff";
					layer.lockType = 0;

					LayerElement logo = new LayerElement(layer, drawable);
					logo.setFixedAspectEnabled(false);
					Matrix logoMatrix = logo.matrix;
					ElementLayer logoLayer = logo.getLayer();
					logoMatrix.postTranslate(logoLayer.left, logoLayer.top);
					logoMatrix.postScale(1f, 1f, 1f, 1f);

					Matrix matrix = new Matrix(logoMatrix);
					drawCanvas.save();
					drawCanvas.concat(matrix);
					logo.drawFlipped(drawCanvas);
					drawCanvas.restore();
				}
			}

			// In raster mode the watermark is already inside the bitmap, which matches the page
			// size and is copied unscaled at 0,0.
			if (rasterBitmap != null)
				page.getCanvas().drawBitmap(rasterBitmap, 0, 0, null);

			pdfDocument.finishPage(page);
		}

		File pageFile = new File(activity.getCacheDir(), "craftyArt.pdf");
		// Removes whatever an earlier export left under the fixed cache name.
		FileUtils.deleteFile(pageFile);
		PDDocument pdfDoc = null;
		try {
			try (FileOutputStream outputStream = new FileOutputStream(pageFile)) {
				pdfDocument.writeTo(outputStream);
			}

			// The file just written is read back so annotations can be added with the pdfdoc
			// library.
			try (FileInputStream inputStream = new FileInputStream(pageFile)) {
				// Add an annotation for every sticker that has a label
				pdfDoc = PDDocument.load(inputStream);
			}
			COSDictionary pagesRoot = (COSDictionary) pdfDoc.getDocumentCatalog().getCOSObject().getDictionaryObject(COSName.PAGES);
			new HashSet<>();
			// This exception is unchecked, so the IOException handler below does not catch it.
			if (pagesRoot == null) {
				throw new IllegalArgumentException("page tree root cannot be null");
			}
			// A single page used as root is wrapped into a tree holding just that page
			if (COSName.PAGE.equals(pagesRoot.getCOSName(COSName.TYPE))) {
				// /Count is set to 1 so the loop below sees exactly that page.
				COSArray kids = new COSArray();
				kids.add(pagesRoot);
				pagesRoot = new COSDictionary();
				pagesRoot.setItem(COSName.KIDS, kids);
				pagesRoot.setInt(COSName.COUNT, 1);
			}
			// A missing /Count yields 0, and then no annotations are added.
			int pageCount = pagesRoot.getInt(COSName.COUNT, null, 0);
			for (int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
				PDPage pdfPage = pdfDoc.getPage(pageIndex);
				// Page i is taken to come from fragment i, as in the rendering loop.
				TemplateEditorFragment fragment = (TemplateEditorFragment) templateFragments.get(pageIndex);
				CanvasView canvasView = fragment.getBinding().canvasView;
				float poster2pdfScaleX =fragment.getParseController().width / (float) canvasView.getWidth();
				float poster2pdfScaleY =fragment.getParseController().height / (float) canvasView.getHeight();
				// Index 3 of the page box is its upper y, which equals the page height only when
				// the box's lower y is 0.
				float pdfHeight = ((COSNumber) pdfPage.getMediaBox().getCOSArray().get(3)).floatValue();

				List stickerList = canvasView.getStickers();
				for (int stickerIndex = 0, stickerCount = stickerList.size(); stickerIndex < stickerCount; ++stickerIndex) {
					CropTransform sticker = (CropTransform) stickerList.get(stickerIndex);

					// Only stickers with a non-blank label get an annotation.
					if (StringUtils.isNullOrBlankString(sticker.getLabel()))
						continue;

					Matrix m = new Matrix(sticker.matrix);

					// undo the sticker's own scale and scale to the page
					m.postScale(poster2pdfScaleX / sticker.scaleX, poster2pdfScaleY / sticker.scaleY);

					// apply the canvas view's scale
					m.postScale(canvasView.scaleX, canvasView.scaleY);

					// transform matrix values
					float[] mdata = new float[9];
					m.getValues(mdata);
					// This is the length of the first matrix column, i.e. the x scale with
					// rotation removed: scale 2 rotated 90° gives (0, 2), so 2. It is used for
					// both width and height.
					float scale = (float) Math.sqrt(mdata[0] * mdata[0] + mdata[3] * mdata[3]);

					// The rect starts at the sticker's translated origin, flipped into PDF y-up
					// space. Its negative height makes it extend downward, e.g. transY 100 on a
					// 1920 high page gives a top of 1820. It stays axis-aligned even for rotated
					// stickers.
					PDAnnotation annotation = new PDAnnotationLink();
					// PDF y grows upwards, so the top is measured from the page box top
					PDRectangle position = new PDRectangle(mdata[2], pdfHeight - mdata[5], sticker.getWidth() * scale, -sticker.getHeight() * scale);
					annotation.getCOSObject().setItem(COSName.RECT, position.getCOSArray());
					PDAction appearance = new PDActionURI();
					appearance.getCOSObject().setString(COSName.URI, sticker.getLabel());
					annotation.getCOSObject().setItem(COSName.A, appearance);
					pdfPage.getAnnotations().add(annotation);
				}
			}

			// The timestamp keeps each export's file name distinct.
			pageFile = new File(activity.getCacheDir(), activity.getString(R.string.app_name)+"_" + System.currentTimeMillis() + ".pdf");
			pdfDoc.save(pageFile.getAbsolutePath());

			// The returned string is what the result runnable shares or passes on.
			String savedPathInfo = ImageFiles.savePdfToDownloads(activity, pageFile);

			// Deliver the result from the UI thread
			activity.runOnUiThread(new ExportResultRunnable(activity, this.openAfterSave, savedPathInfo));

		} catch (IOException e) {
			e.printStackTrace();
			// Deletes whichever file pageFile names at the time of failure: the fixed cache file
			// or the timestamped one.
			FileUtils.deleteFile(pageFile);
			activity.runOnUiThread(new ShowErrorRetryTask(activity,1));
		} finally {
			StreamUtils.closeQuietly(pdfDoc);
		}

		// destroy pdf writer
		pdfDocument.close();
	}
}

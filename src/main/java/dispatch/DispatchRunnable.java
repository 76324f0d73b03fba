package dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import app.access.BitmapUtils;
import app.crop.ImageElement;

import app.content.loader.StickerPageLoader;
import app.editor.PosterRenderer;
import app.editor.model.PageLayer;
import com.norriza.art.activities.EditPosterActivity;

/**
 * One Runnable for three jobs of the poster editor and the sticker pages; kind picks the branch
 * and the types a and b must have.
 * 7 (UI thread): shows the guide-line overlay bitmap b in the canvas of renderer a and puts the
 *   page's elements on that canvas.
 * 8 (background thread): makes the picture at path b the page of renderer a.
 * 10 (UI thread): hands the result of sticker page loader a to its callback b.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public DispatchRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7: {
                PosterRenderer renderer = (PosterRenderer) a;
                renderer.view.drawlines.setImageBitmap((Bitmap) b);
                // The elements drawLayers built (background first) go on the page's canvas, which
                // is then fitted and redrawn as a blank page is (ActionRunnable 0 ... TaskRunner 9).
                renderer.view.canvasView.getStickers().addAll(renderer.layers);
                new app.editor.ActionRunnable(renderer, 0).run();
                return;
            }
            case 8: {
                PosterRenderer renderer = (PosterRenderer) a;
                String path = (String) b;
                EditPosterActivity activity = renderer.activity;
                try {
                    // The edited picture, decoded for the canvas size, becomes the page's
                    // background element; drawLayers then adds the (empty) child list and the
                    // guide lines, as after a template page.
                    int width = renderer.scaledWidth;
                    int height = renderer.scaledHeight;
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapUtils.decodeSampled(Math.max(width, height), path), width, height, true);
                    PageLayer layer = new PageLayer();
                    layer.type = 0;
                    layer.userImage = path;
                    layer.width = width;
                    layer.height = height;
                    layer.bitmap = bitmap;
                    ImageElement element = new ImageElement(layer, new BitmapDrawable(activity.getResources(), bitmap));
                    element.setFixedAspectEnabled(true);
                    renderer.layers.add(element);
                    renderer.drawLayers(layer);
                } catch (Exception e) {
                    // Like a missing path: an error toast, and the screen closes.
                    e.printStackTrace();
                    activity.runOnUiThread(() -> {
                        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    });
                }
                return;
            }
            case 10:
            default: {
                StickerPageLoader loader = (StickerPageLoader) a;
                StickerPageLoader.StickerPageCallback callback = (StickerPageLoader.StickerPageCallback) b;
                callback.onLoaded(loader.stickers, loader.failed, loader.lastPage, loader.error);
                return;
            }
        }
    }
}

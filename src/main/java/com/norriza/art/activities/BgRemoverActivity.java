/*
 * Runs a brush editor that erases or restores parts of an image and can hand the original picture
 * to a background job. onCreate checks for each required view, builds the binding, wires the
 * listeners and calls loadImage with the shared result bitmap. loadImage copies that bitmap into
 * baseBitmap and draws it into a mutable workBitmap through canvas. Strokes are kept in parallel
 * lists read by the same index, and redrawCanvas replays them in order over baseBitmap to rebuild
 * workBitmap. mode 2 adds a tinted preview, and resetToDrawMode returns to mode 1.
 * applyPremiumFeature, onRewardGranted and removeBackground each end in saveImage, which starts a
 * DispatchTask2 thread with originalBitmap.
 */
package com.norriza.art.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.views.bgremover.BrushView;
import com.norriza.art.views.bgremover.TouchImageView;

import app.callbacks.BgRemoverClickListener;
import app.callbacks.BgRemoverRewardListener;
import app.callbacks.BgRemoverTouchListener;
import app.callbacks.BrushAlphaListener;
import app.callbacks.BrushSizeListener;


import app.dialogs.ViewUtils;

import app.access.AppPrefs;
import app.access.BitmapHolder;
import app.access.SecureText;

import app.binding.EditorPanelBinding;

import app.listeners.ListenerDispatcher;

import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;

import app.clicks.ClickDispatcher;

import app.callbacks4.DispatchTask2;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ThreadUtils;

import androidx.viewbinding.ViewBindings;

public class BgRemoverActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public final ArrayList<Path> allPaths = new ArrayList<>();
    public final ArrayList<Vector<Point>> allPoints = new ArrayList<>();
    /**
     * redrawCanvas reads strokeWidths and strokeModes at every index of strokePaths, and reads
     * erasePoints at each index whose mode is 6. An entry added here therefore needs matching
     * entries in those lists, or get(index) throws.
     */
    public final ArrayList<Path> strokePaths = new ArrayList<>();
    public final ArrayList<Vector<Point>> erasePoints = new ArrayList<>();
    public final Vector<Integer> strokeWidths = new Vector<>();
    public final Vector<Integer> strokeModes = new Vector<>();
    public final Vector<Integer> redoIndexes = new Vector<>();
    public final Vector<Integer> extraIndexes = new Vector<>();
    public EditorPanelBinding binding;
    public app.content.loader.BitmapHolder presenter;
    /**
     * Always wraps the current workBitmap: loadImage sets it to null and then builds a new one
     * over the new bitmap.
     */
    public Canvas canvas;
    public Path path;
    /**
     * Full copy of the image, replaced only when loadImage is called with reset true. Mode 2
     * strokes use it as their fill, and the mode 2 preview uses it as its backdrop.
     */
    public Bitmap backgroundBitmap;
    /**
     * Taken from the shared holder's sourceBitmap and passed unchanged to DispatchTask2 by
     * saveImage.
     */
    public Bitmap originalBitmap;
    /**
     * Starting point of every redraw; the strokes are replayed on top of it.
     */
    public Bitmap baseBitmap;
    /**
     * The ARGB_8888 bitmap shown in the image view; all erasing and restoring ends up here.
     */
    public Bitmap workBitmap;
    public Vector<Point> currentPoints;
    /**
     * 1 is the drawing state that resetToDrawMode sets; 2 makes redrawCanvas lay the tinted
     * preview over the result.
     */
    public int mode = 1;
    public int strokeCount;
    public int eraseCount;
    public boolean isStrokeActive;
    public boolean isSaving;
    public int seekOffset = 0;
    /**
     * Given to the overlay as verticalOffset and used as the start progress of one seek bar (250).
     */
    public int brushWidth = 250;
    /**
     * Diameter of the cursor: showBrushCursor uses half of it as the radius, so the default gives
     * 30, and the size bar shows it less 20, so 40.
     */
    public float brushSize = 60.0f;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;

    /**
     * Lets code outside this class reach the private superOnBackPressed, which runs the default
     * back handling that onBackPressed replaces here.
     */
    public static void callSuperOnBackPressed(BgRemoverActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Rebuilds workBitmap from scratch: it clears the bitmap, draws baseBitmap, then replays every
     * stored stroke in list order, so each stroke acts on the result of the ones before it. With
     * skipRefresh true the preview and the invalidate are left out.
     */
    public final void redrawCanvas(boolean skipRefresh) {
        // CLEAR sets every pixel, alpha included, to zero, so nothing from the previous pass
        // survives.
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.canvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, (Paint) null);
        for (int index = 0; index < this.strokePaths.size(); index++) {
            int width = this.strokeWidths.get(index);
            int strokeMode = this.strokeModes.get(index);
            Paint paint = new Paint();
            if (strokeMode == 1) {
                // Erase along the path
                paint.setColor(0);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // SRC writes the paint's transparent color straight into the pixels under the
                // stroke. Under the default SRC_OVER, a color of 0 would leave those pixels
                // unchanged.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth((float) width);
                this.canvas.drawPath(this.strokePaths.get(index), paint);
            } else if (strokeMode == 2) {
                // Restore the background along the path
                paint.setStrokeWidth((float) width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                // With no matrix, the shader maps each canvas pixel to the same coordinates in
                // backgroundBitmap, so the stroke paints the original back in place. REPEAT tiles
                // the bitmap if the stroke runs past its edges.
                BitmapShader shader = new BitmapShader(this.backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // Once a shader is set it supplies the colors; only this color's alpha still
                // applies, which here is full opacity.
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                this.canvas.drawPath(this.strokePaths.get(index), paint);
            } else if (strokeMode == 7) {
                // Keep only the area inside the path
                Bitmap source = this.workBitmap;
                // The copy is the only record of the current pixels, because the next steps clear
                // workBitmap before drawing them back.
                Bitmap copy = source.copy(source.getConfig(), true);
                new Canvas(copy).drawBitmap(this.workBitmap, 0.0F, 0.0F, (Paint) null);
                Canvas clipCanvas = new Canvas(this.workBitmap);
                clipCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Paint maskPaint = new Paint();
                // The default paint fills the closed path, so after this draw the opaque pixels
                // sit only inside it.
                clipCanvas.drawPath(this.strokePaths.get(index), maskPaint);
                // SRC_IN keeps the copied pixels only where the mask drawn just before is opaque,
                // so everything outside the path turns transparent.
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                clipCanvas.drawBitmap(copy, 0.0F, 0.0F, maskPaint);
            } else if (strokeMode == 6) {
                // Mode 6 has no path: it clears each stored point one pixel at a time. setPixel
                // throws if a point lies outside workBitmap's bounds.
                Vector<Point> points = this.erasePoints.get(index);

                for (int pointIndex = 0; pointIndex < points.size(); ++pointIndex) {
                    Point point = points.get(pointIndex);
                    this.workBitmap.setPixel(point.x, point.y, 0);
                }
            }
        }

        if (!skipRefresh) {
            // In mode 2 the result is drawn over backgroundBitmap under a green wash at alpha 150
            // of 255. Erased areas then show as tinted original instead of plain transparency.
            if (this.mode == 2) {
                Bitmap source = this.workBitmap;
                // A snapshot is needed because canvas draws into workBitmap itself. The copy holds
                // the edited pixels while the backdrop and tint cover them, and is then drawn back
                // on top.
                Bitmap snapshot = source.copy(source.getConfig(), false);
                this.canvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, (Paint) null);
                this.canvas.drawColor(Color.argb(150, 0, 255, 20));
                this.canvas.drawBitmap(snapshot, 0.0F, 0.0F, (Paint) null);
            }

            ((TouchImageView) this.binding.imageView).invalidate();
        }
    }

    /**
     * Leaving mode 2 sets mode to 1 before the redraw, so redrawCanvas skips the preview. The
     * redraw runs only when strokes exist.
     */
    public final void resetToDrawMode() {
        if (this.mode == 2) {
            this.mode = 1;
            if (this.strokePaths.size() > 0) {
                this.redrawCanvas(false);
            }
        }

        ((TouchImageView) this.binding.imageView).setPan(false);
        // Sets 1 whatever the previous mode was, then passes it to the overlay so the cursor
        // matches.
        this.mode = 1;
        ((BrushView) this.binding.overlay).setMode(this.mode);
        ((BrushView) this.binding.overlay).invalidate();
    }

    /**
     * With reset true this replaces the backdrop and clears all stroke history and the undo and
     * redo state. With false it keeps backgroundBitmap and the history, and only swaps in a new
     * base and work bitmap.
     */
    public final void loadImage(Bitmap bitmap, boolean reset) {
        Bitmap oldBitmap;
        if (reset) {
            oldBitmap = this.backgroundBitmap;
            if (oldBitmap != null) {
                // Old bitmaps are recycled to free their pixel memory; the image view is moved to
                // the new workBitmap further down in this method.
                oldBitmap.recycle();
                this.backgroundBitmap = null;
            }

            oldBitmap = this.workBitmap;
            if (oldBitmap != null) {
                oldBitmap.recycle();
                this.workBitmap = null;
            }
        }

        this.canvas = null;
        if (reset) {
            this.backgroundBitmap = bitmap.copy(bitmap.getConfig(), true);
        }

        // A mutable copy, so the caller's bitmap is never drawn on.
        this.baseBitmap = bitmap.copy(bitmap.getConfig(), true);
        // Always ARGB_8888, whatever the input's config, so erased pixels can hold alpha.
        this.workBitmap = Bitmap.createBitmap(this.baseBitmap.getWidth(), this.baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.workBitmap);
        this.canvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, (Paint) null);
        ((TouchImageView) this.binding.imageView).setImageBitmap(this.workBitmap);
        if (reset) {
            // After a reset the history is empty, so there is nothing to undo or redo.
            ViewUtils.disable(this.binding.redoButton);
            ViewUtils.disable(this.binding.undoButton);
            this.erasePoints.clear();
            this.allPoints.clear();
            this.strokePaths.clear();
            this.strokeWidths.clear();
            this.strokeModes.clear();
            this.allPaths.clear();
            this.redoIndexes.clear();
            this.extraIndexes.clear();
            // strokePaths was just cleared, so this only restores mode 1 and the overlay, without
            // a redraw.
            this.resetToDrawMode();
        }

    }

    /**
     * Shows the progress dialog, then runs DispatchTask2 on a new thread with the presenter, the
     * config uid and originalBitmap. The dialog is not dismissed in this method.
     */
    public final void saveImage() {
        this.showDialog();
        String value = CraftyApp.getConfig(this.activity).uid;
        new Thread(new DispatchTask2(this.presenter, value, this.originalBitmap, new ListenerDispatcher(this, 4), 3)).start();
    }

    /**
     * The premium tool: the automatic background removal, which sends the original picture to the
     * remover service (saveImage).
     */
    public final void applyPremiumFeature() {
        saveImage();
    }

    /**
     * Copies the touch point and the brush settings into the overlay's public fields, then
     * invalidates it so the cursor is redrawn; with the default brushSize the radius is 30.
     */
    public final void showBrushCursor(float x, float y) {
        ((BrushView) this.binding.overlay).verticalOffset = this.brushWidth;
        ((BrushView) this.binding.overlay).centerX = x;
        ((BrushView) this.binding.overlay).centerY = y;
        ((BrushView) this.binding.overlay).handleRadius = this.brushSize / 2.0f;
        ((BrushView) this.binding.overlay).invalidate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.makeFullscreen();
        // Inflates without a parent, then looks up each required child in turn. missingId always
        // holds the ID being looked up, so the first null drops through every nested block to the
        // throw at the end, which names that ID.
        View view = this.getLayoutInflater().inflate(R.layout.activity_bg_remover, null, false);
        int missingId = R.id.brush;
        BrushView brushView = (BrushView) ViewBindings.findChildViewById(view, R.id.brush);
        if (brushView != null) {
            missingId = R.id.drawingImageView;
            TouchImageView drawingView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.drawingImageView);
            if (drawingView != null) {
                missingId = R.id.header;
                RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    missingId = R.id.ivRedo;
                    ImageView redoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRedo);
                    if (redoView != null) {
                        missingId = R.id.ivUndo;
                        ImageView undoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUndo);
                        if (undoView != null) {
                            missingId = R.id.loutAuto;
                            LinearLayout autoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutAuto);
                            if (autoLayout != null) {
                                missingId = R.id.loutBack;
                                ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.loutBack);
                                if (backView != null) {
                                    missingId = R.id.loutBottom;
                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.loutBottom);
                                    if (bottomLayout != null) {
                                        missingId = R.id.loutErase;
                                        LinearLayout eraseLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.loutErase);
                                        if (eraseLayout != null) {
                                            missingId = R.id.loutProgress;
                                            RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                    R.id.loutProgress);
                                            if (progressLayout != null) {
                                                missingId = R.id.loutRestore;
                                                LinearLayout restoreLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.loutRestore);
                                                if (restoreLayout != null) {
                                                    missingId = R.id.loutSave;
                                                    ImageView saveView = (ImageView) ViewBindings.findChildViewById(view,
                                                            R.id.loutSave);
                                                    if (saveView != null) {
                                                        missingId = R.id.seekbarOffset;
                                                        SeekBar offsetBar = (SeekBar) ViewBindings.findChildViewById(view,
                                                                R.id.seekbarOffset);
                                                        if (offsetBar != null) {
                                                            missingId = R.id.seekbarSizeWidth;
                                                            SeekBar sizeBar = (SeekBar) ViewBindings.findChildViewById(view,
                                                                    R.id.seekbarSizeWidth);
                                                            if (sizeBar != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                this.binding = new EditorPanelBinding(root, brushView, drawingView, header, redoView,
                                                                        undoView, autoLayout, backView, bottomLayout, eraseLayout,
                                                                        progressLayout, restoreLayout, saveView, offsetBar, sizeBar);
                                                                this.setContentView(root);
                                                                // The presenter is passed to each DispatchTask2 that
                                                                // saveImage starts.
                                                                this.presenter = new app.content.loader.BitmapHolder(this, this.helper);
                                                                ((ImageView) this.binding.sizeSlider).setOnClickListener(new ButtonClickListener(this, 5));
                                                                ((LinearLayout) this.binding.hardnessSlider).setOnClickListener(new ClickHandler(this, 5));
                                                                this.binding.redoButton.setOnClickListener(new ClickDispatcher(this, 2));
                                                                this.binding.undoButton.setOnClickListener(new ClickDispatcher2(this, 2));
                                                                ((LinearLayout) this.binding.labelOne).setOnClickListener(new ActionClickListener(this, 2));
                                                                ((LinearLayout) this.binding.labelTwo).setOnClickListener(new BgRemoverClickListener(this, 0));
                                                                ((ImageView) this.binding.opacitySlider).setOnClickListener(new ActivityClickListener(this, 3));
                                                                ((SeekBar) this.binding.labelFour).setProgress((int) (this.brushSize - 20.0F));
                                                                ((SeekBar) this.binding.labelFour).setOnSeekBarChangeListener(new BrushSizeListener(this));
                                                                ((SeekBar) this.binding.labelThree).setProgress(this.brushWidth);
                                                                ((SeekBar) this.binding.labelThree).setOnSeekBarChangeListener(new BrushAlphaListener(this));
                                                                // This dialog is dismissed at the end of onCreate,
                                                                // except on the path that starts the TaskDispatcher
                                                                // thread and returns early.
                                                                this.showDialog();
                                                                this.path = new Path();
                                                                this.currentPoints = new Vector<>();
                                                                // The holder's bitmaps must be set before this
                                                                // activity starts, because loadImage calls copy on
                                                                // resultBitmap and would fail on null.
                                                                BitmapHolder holder = BitmapHolder.SingletonHolder.instance;
                                                                this.originalBitmap = holder.sourceBitmap;
                                                                this.loadImage(holder.resultBitmap, true);
                                                                ((TouchImageView) this.binding.imageView).setOnTouchListener(new BgRemoverTouchListener(this));
                                                                AppPrefs settings = this.helper;
                                                                String stored = settings.prefs.getString("enableBgRemover", "");
                                                                // The flag is stored encrypted and is decrypted with
                                                                // the prefs key before it is compared.
                                                                String enabled = SecureText.decrypt(settings.keyToDecryption, stored).text;
                                                                // A missing value counts as enabled
                                                                if ((enabled == null ? "1" : enabled).equalsIgnoreCase("1")) {
                                                                    AppPrefs pngSettings = this.helper;
                                                                    String storedPng = pngSettings.prefs.getString("enableBgRemoverForPNG",
                                                                            "");
                                                                    String pngEnabled = SecureText.decrypt(pngSettings.keyToDecryption, storedPng).text;
                                                                    // With the main flag on and the PNG flag off, a
                                                                    // TaskDispatcher job runs on a new thread with a
                                                                    // fresh AtomicBoolean. onCreate then returns early,
                                                                    // before dismissDialog and before showing
                                                                    // hardnessSlider.
                                                                    if (!(pngEnabled == null ? "1" : pngEnabled).equalsIgnoreCase("1")) {
                                                                        AtomicBoolean done = new AtomicBoolean(false);
                                                                        TaskDispatcher task = new TaskDispatcher(7, this, done);
                                                                        (new Thread(task)).start();
                                                                        return;
                                                                    }
                                                                    ((LinearLayout) this.binding.hardnessSlider).setVisibility(View.VISIBLE);
                                                                }
                                                                // Reached when the main flag is off or both flags
                                                                // are on.
                                                                this.dismissDialog();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        // Instead of finishing, back is handed to BgRemoverRewardListener on the main thread; the
        // default handling is available through callSuperOnBackPressed.
        ThreadUtils.runOnMainThread(this.activity, new BgRemoverRewardListener(this));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** The feature was granted (premium, or a watched reward): the background removal runs. */
    public final void onRewardGranted() {
        saveImage();
    }

    /** Runs the background removal on the original picture (saveImage). */
    public final void removeBackground() {
        saveImage();
    }
}

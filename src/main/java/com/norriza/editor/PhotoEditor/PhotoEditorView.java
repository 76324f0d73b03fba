package com.norriza.editor.PhotoEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.filter.FilterUtils;
import brush.MagicBrushView;
import sticker.StickerManager;
import sticker.TextSticker;
import sticker.TextStickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's canvas: the photo, its filtered copy (getGLSurfaceView, hidden while the
 * photo is pressed to compare), the brush layer and the stickers over them. A sticker is moved
 * with one finger and scaled/rotated with two; a tap selects it, a double tap asks to edit it.
 */
public class PhotoEditorView extends MagicBrushView {
    public final ImageView sourceImageView;
    public final List<TextSticker> stickers = new ArrayList<>();
    public TextSticker handlingSticker;
    public TextSticker lastHandlingSticker;
    public StickerManager.Listener stickerListener;
    public String filterName = "";
    public float filterIntensity = 1.0f;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private boolean dragging;
    private boolean drawStickers = true;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sourceImageView = imageView;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (stickerListener != null) {
                    stickerListener.onStickerTapped();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                TextSticker sticker = handlingSticker;
                if (sticker != null && stickerListener != null) {
                    stickerListener.onStickerDoubleTapped();
                    stickerListener.onStickerEditRequested(sticker);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (handlingSticker != null && stickerListener != null) {
                    stickerListener.onStickerLongPressed();
                }
            }
        });
    }

    /** Called when the photo changes; the filter, if any, is applied to the new photo. */
    @Override
    public void setImageSource(Bitmap bitmap) {
        super.setImageSource(bitmap);
        applyFilter();
    }

    public View getGLSurfaceView() {
        return filterView;
    }

    public void setFilterEffect(String name) {
        filterName = name == null ? "" : name;
        applyFilter();
    }

    /** 0 shows the plain photo, 1 the full filter. */
    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
        filterView.setAlpha(intensity);
    }

    private void applyFilter() {
        if (currentBitmap == null) {
            return;
        }
        filterView.setImageBitmap(filterName.length() == 0 ? currentBitmap : FilterUtils.applyFilter(currentBitmap, filterName));
        filterView.setAlpha(filterIntensity);
    }

    public void setOnStickerOperationListener(StickerManager.Listener listener) {
        stickerListener = listener;
    }

    public List<TextSticker> getStickers() {
        return stickers;
    }

    public TextSticker getCurrentSticker() {
        return handlingSticker;
    }

    public TextSticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setHandlingSticker(TextSticker sticker) {
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = sticker;
        invalidate();
    }

    /** Adds a sticker in the middle of the view, at most half the view wide, and selects it. */
    public void addSticker(TextSticker sticker) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float scale = 1.0f;
        if (viewWidth > 0 && sticker.getWidth() > viewWidth / 2) {
            scale = (viewWidth / 2.0f) / sticker.getWidth();
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - sticker.getWidth() * scale) / 2.0f, (viewHeight - sticker.getHeight() * scale) / 2.0f);
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        setHandlingSticker(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerSelected(sticker);
        }
        invalidate();
    }

    public boolean removeCurrentSticker() {
        TextSticker sticker = handlingSticker;
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        handlingSticker = null;
        lastHandlingSticker = null;
        if (stickerListener != null) {
            stickerListener.onStickerRemoved();
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawStickers) {
            return;
        }
        for (TextSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        TextSticker sticker = handlingSticker;
        if (sticker != null && sticker.visible) {
            if (sticker instanceof TextStickerItem && ((TextStickerItem) sticker).highlightColor != 0) {
                borderPaint.setColor(((TextStickerItem) sticker).highlightColor);
            } else {
                borderPaint.setColor(Color.WHITE);
            }
            canvas.save();
            canvas.concat(sticker.matrix);
            canvas.drawRect(new RectF(0, 0, sticker.getWidth(), sticker.getHeight()), borderPaint);
            canvas.restore();
        }
    }

    /** The picture as saved: filtered photo, strokes and stickers, without the selection frame. */
    @Override
    public Bitmap renderImage() {
        TextSticker handling = handlingSticker;
        handlingSticker = null;
        Bitmap bitmap = super.renderImage();
        handlingSticker = handling;
        return bitmap;
    }

    /** The filtered photo with the strokes, without stickers: what the other tools work on. */
    public Bitmap renderPhoto() {
        drawStickers = false;
        Bitmap bitmap = renderImage();
        drawStickers = true;
        return bitmap;
    }

    private TextSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            TextSticker sticker = stickers.get(i);
            if (sticker.visible && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (brushDrawingMode) {
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (brushDrawingMode) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                TextSticker sticker = findSticker(x, y);
                if (sticker == null) {
                    if (handlingSticker != null) {
                        setHandlingSticker(null);
                        if (stickerListener != null) {
                            stickerListener.onStickerDeselected();
                        }
                    }
                    return false;
                }
                if (sticker != handlingSticker) {
                    setHandlingSticker(sticker);
                    if (stickerListener != null) {
                        stickerListener.onStickerSelected(sticker);
                    }
                }
                lastX = x;
                lastY = y;
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                    if (stickerListener != null) {
                        stickerListener.onStickerRotationStarted();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                TextSticker sticker = handlingSticker;
                if (sticker == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2.0f;
                    float midY = (event.getY(0) + event.getY(1)) / 2.0f;
                    if (lastDistance > 0) {
                        float scale = distance / lastDistance;
                        sticker.matrix.postScale(scale, scale, midX, midY);
                    }
                    sticker.matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    if (!dragging && stickerListener != null) {
                        stickerListener.onStickerDragStarted();
                    }
                    dragging = true;
                    sticker.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left keeps dragging from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && stickerListener != null) {
                    stickerListener.onStickerDragEnded();
                    stickerListener.onStickerDropped();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** Told when a photo has been put in the view. */
    public interface ImageLoadCallback {
        void onImageLoaded();
    }

    /** The filtered copy's view as the photo loaders reach it (app.dispatch2.TaskRunnable kind 17). */
    public final FilterSurface surface = new FilterSurface();

    /** The filtered copy: takes a photo once laid out, and tells a waiting loader when it is. */
    public final class FilterSurface {
        /** The view that shows the filtered photo, or null while it is not laid out yet. */
        public View getImageHandler() {
            return filterView.isLaidOut() ? filterView : null;
        }

        /** Shows bitmap with the current filter and intensity. */
        public void setImageBitmap(Bitmap bitmap) {
            filterView.setImageBitmap(filterName.length() == 0 ? bitmap : FilterUtils.applyFilter(bitmap, filterName));
            filterView.setAlpha(filterIntensity);
        }

        /** callback runs on the UI thread on the view's next queue turn, after any pending layout. */
        public void setSurfaceCreatedCallback(final ImageLoadCallback callback) {
            filterView.post(callback::onImageLoaded);
        }
    }
}

package com.norriza.editor.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.TextSticker;

/**
 * The collage: lays the photos out in the areas of a PuzzleLayout, inside bounds of the chosen
 * aspect ratio, with the layout's padding and corner radius. Pieces can be moved and pinched inside
 * their areas; a tap selects a piece. Text stickers are drawn on top and can be dragged.
 */
public class PuzzleView extends View {

    /** Told when a tap selects a piece or clears the selection. */
    public interface Callback {
        default void onPieceSelected(PuzzlePieceController piece, int position) {
        }

        default void onPieceUnselected() {
        }
    }

    /** Told how much the visible height of the screen changed (the soft keyboard opening or closing). */
    public interface HeightListener {
        void onHeightChanged(int height);
    }

    public PuzzleLayout puzzleLayout;
    public final ArrayList<PuzzlePieceController> puzzlePieces = new ArrayList<>();
    /** Photos in the order they were added; piece i shows photo i. */
    public final ArrayList<Bitmap> pieceBitmaps = new ArrayList<>();
    public PuzzlePieceController handlingPiece;
    public PuzzlePieceController previousHandlingPiece;
    /** The piece drawn with the selection border; cleared before the collage is saved. */
    public PuzzlePieceController selection;
    public Callback callback;

    public final ArrayList<TextSticker> stickers = new ArrayList<>();
    public TextSticker handlingSticker;

    private final RectF bounds = new RectF();
    private float aspectRatio;
    private float piecePadding;
    private float pieceRadian;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    /** 0: plain colour, 1: drawable (gradient), 2: blurred photo. */
    private int backgroundResourceMode;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downX, downY, lastX, lastY, lastSpan;
    private boolean moved;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4f);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.parseColor("#99BBFB"));
        selectedPaint.setStrokeWidth(6f);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzlePieces.clear();
        pieceBitmaps.clear();
        handlingPiece = null;
        previousHandlingPiece = null;
        selection = null;
        puzzleLayout = layout;
        layout.padding = piecePadding;
        layout.radian = pieceRadian;
        updatePuzzle(false);
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** Adds the next photo; it goes into the first area without one. Photos past the last area are kept but not shown. */
    public void addPiece(Bitmap bitmap) {
        pieceBitmaps.add(bitmap);
        if (puzzleLayout != null && !bounds.isEmpty() && puzzlePieces.size() < puzzleLayout.getAreaCount()) {
            puzzlePieces.add(new PuzzlePieceController(getResources(), bitmap, puzzleLayout.getArea(puzzlePieces.size())));
        }
        invalidate();
    }

    public List<PuzzlePieceController> getPuzzlePieces() {
        return puzzlePieces;
    }

    /** Swaps the photo of the selected piece, fitting the new one into the same area. */
    public void replaceHandlingPiece(Bitmap bitmap) {
        if (handlingPiece == null) {
            return;
        }
        int index = puzzlePieces.indexOf(handlingPiece);
        if (index >= 0) {
            pieceBitmaps.set(index, bitmap);
        }
        handlingPiece.setBitmap(getResources(), bitmap);
        invalidate();
    }

    public PuzzlePieceController getHandlingPiece() {
        return handlingPiece;
    }

    public void setHandlingPiece(PuzzlePieceController piece) {
        handlingPiece = piece;
        selection = piece;
    }

    public void setPreviousHandlingPiece(PuzzlePieceController piece) {
        previousHandlingPiece = piece;
    }

    /** Width over height of the collage; 0 or less uses the whole view. */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        if (puzzleLayout != null) {
            puzzleLayout.setPadding(padding);
            refitPieces();
        }
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        if (puzzleLayout != null) {
            puzzleLayout.setRadian(radian);
        }
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setLinesVisible(boolean visible) {
        setNeedDrawLine(visible);
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    /**
     * Lays the areas into the view again (after a size, ratio or layout change). With refit each
     * photo is centre-cropped into its area again; otherwise only pieces not placed yet are added.
     */
    public void updatePuzzle(boolean refit) {
        if (getWidth() == 0 || getHeight() == 0 || puzzleLayout == null) {
            return;
        }
        float width = getWidth(), height = getHeight();
        if (aspectRatio > 0) {
            if (width / height > aspectRatio) {
                width = height * aspectRatio;
            } else {
                height = width / aspectRatio;
            }
        }
        float left = (getWidth() - width) / 2f, top = (getHeight() - height) / 2f;
        bounds.set(left, top, left + width, top + height);
        puzzleLayout.layout(bounds);
        for (int i = puzzlePieces.size(); i < Math.min(pieceBitmaps.size(), puzzleLayout.getAreaCount()); i++) {
            puzzlePieces.add(new PuzzlePieceController(getResources(), pieceBitmaps.get(i), puzzleLayout.getArea(i)));
        }
        if (refit) {
            refitPieces();
        }
        invalidate();
    }

    private void refitPieces() {
        for (PuzzlePieceController piece : puzzlePieces) {
            piece.fillArea();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePuzzle(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        for (PuzzlePieceController piece : puzzlePieces) {
            piece.draw(canvas);
        }
        if (needDrawLine) {
            for (PuzzleArea area : puzzleLayout.areas) {
                for (int i = 0; i < 4; i++) {
                    if (!area.isOuterSide(i)) {
                        canvas.drawLine(area.corners[i * 2], area.corners[i * 2 + 1],
                                area.corners[((i + 1) % 4) * 2], area.corners[((i + 1) % 4) * 2 + 1], linePaint);
                    }
                }
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(bounds, linePaint);
        }
        if (selection != null && puzzlePieces.contains(selection)) {
            canvas.drawPath(selection.area.getPath(), selectedPaint);
        }
        for (TextSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && handlingSticker.visible) {
            canvas.drawRect(handlingSticker.getMappedBounds(), selectedPaint);
        }
    }

    public void addSticker(TextSticker sticker) {
        // New stickers start centred on the collage at their natural size.
        Matrix matrix = new Matrix();
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public List<TextSticker> getStickers() {
        return stickers;
    }

    public void setHandlingSticker(TextSticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                handlingSticker = findSticker(downX, downY);
                if (handlingSticker == null) {
                    previousHandlingPiece = handlingPiece;
                    handlingPiece = findPiece(downX, downY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX(), y = event.getY();
                if (Math.hypot(x - downX, y - downY) > 10) {
                    moved = true;
                }
                if (handlingSticker != null) {
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                } else if (handlingPiece != null) {
                    if (event.getPointerCount() >= 2) {
                        float span = span(event);
                        if (lastSpan > 0) {
                            handlingPiece.scale(span / lastSpan, (event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f);
                        }
                        lastSpan = span;
                    } else {
                        handlingPiece.translate(x - lastX, y - lastY);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handlingPiece != null) {
                    handlingPiece.fitArea();
                }
                if (!moved && handlingSticker == null) {
                    onTap();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    // A tap on a piece selects it; a second tap on the selected piece, or a tap outside, clears it.
    private void onTap() {
        if (handlingPiece != null && handlingPiece != selection) {
            selection = handlingPiece;
            if (callback != null) {
                callback.onPieceSelected(handlingPiece, puzzlePieces.indexOf(handlingPiece));
            }
        } else {
            selection = null;
            handlingPiece = null;
            if (callback != null) {
                callback.onPieceUnselected();
            }
        }
    }

    private PuzzlePieceController findPiece(float x, float y) {
        for (PuzzlePieceController piece : puzzlePieces) {
            if (piece.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    private TextSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).visible && stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

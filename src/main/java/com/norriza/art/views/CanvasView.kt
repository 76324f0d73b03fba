/*
 * Keeps an ordered list of stickers, draws them on a scaled canvas, and lets the user select,
 * move, scale, rotate and resize the selected one by touch, with undo snapshots. onDraw scales the
 * canvas by scaleX and scaleY, paints each visible sticker in list order, then outlines the
 * selected sticker and, while showControls is set, places and draws the handle drawers built in
 * init. onTouchEvent maps each event back through the inverse of that canvas matrix, hit-tests the
 * handles on ACTION_DOWN to pick a touchMode, applies that mode on ACTION_MOVE to a copy of the
 * matrix saved at touch-down, and on a tap at ACTION_UP selects the topmost sticker under the
 * finger. Reordering, removal, nudging, flipping and the first real movement of a drag call
 * pushUndoState, which clones the list onto the undo stack beside the canvas size and empties both
 * redo stacks.
 */
package com.norriza.art.views

import app.access.AttrIds
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.core.content.res.ResourcesCompat
import com.norriza.art.R
import com.otaliastudios.zoom.ZoomLayout
import app.crop.CropTransform
import app.crop.ImageElement
import app.crop.LayerElement
import app.crop.TextLayer as TextSticker
import app.editor.render.StickerShapeDrawer
import java.util.Collections
import java.util.Stack
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

class CanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
 /**
  * Touch-down position in canvas coordinates, after the inverse canvas matrix is applied; MOVE
  * measures translation from here, and UP measures the tap slop from here.
  */
 private var downX = 0f
   /**
    * Touch-down rawX after the same inverse mapping; only the middle_right resize measures its
    * drag from the raw pair.
    */
   private var downRawX = 0f
   private var downY = 0f
   private var downRawY = 0f
    private var zoomLayout: ZoomLayout? = null
    private var startDistance = 0f
    private var startAngle = 0f
    private var showControls = false
    /**
     * Set on the first MOVE that differs from the down point, so one drag pushes exactly one undo
     * snapshot.
     */
    private var hasStartedEdit: Boolean = false
       /**
        * True only when ACTION_DOWN landed on a non-image, non-rotatable selected sticker or on a
        * handle; MOVE edits nothing while it is false.
        */
       private var isOperating = false
    /**
     * 0 idle, 1 move, 2 middle_right resize, 3 rotate, 4 scale, 5 a tap that selected a sticker;
     * UP resets it to 0.
     */
    private var touchMode = 0
    /**
     * Selected sticker's width at touch-down; the base value for the middle_right resize.
     */
    private var startWidth = 0
    /**
     * Rebuilt on every draw from scaleX and scaleY; onTouchEvent inverts it to bring touches into
     * sticker space.
     */
    private val canvasMatrix = Matrix()
    /**
     * Outer zoom factor; it is multiplied with scaleX in getNewParentScale and divides the handle
     * hit radius.
     */
    var parentScale  = 1f
    @JvmField var scaleX  = 1f
        @JvmField var scaleY  = 1f
    /**
     * Index of the selected sticker in stickers, or -1 when nothing is selected or the selection
     * is not in the list.
     */
    val stickerPos: Int
        get() = if (handlingSticker != null) stickers.indexOf(handlingSticker) else -1

    /**
     * Draw order runs from index 0 at the bottom to the last index on top; the reorder methods
     * never move anything into or out of index 0.
     */
    val stickers = ArrayList<CropTransform>()
    private val operationPoints = ArrayList<StickerShapeDrawer>()
    /**
     * undoStack and undoCanvasSizes are pushed together, so they keep the same depth; the redo
     * pair is likewise cleared together.
     */
    private val undoStack = Stack<ArrayList<CropTransform>>()
    private val undoCanvasSizes = Stack<Size>()
    private val redoStack = Stack<ArrayList<CropTransform>>()
    private val redoCanvasSizes = Stack<Size>()

    /**
     * The selected sticker, or null. It is the target of every touch edit and the only sticker
     * whose frame and handles are drawn.
     */
    var handlingSticker : CropTransform? = null

        var canvasSize = Size(0, 0)
        /**
         * Handle hit on the latest ACTION_DOWN; modes 2, 3 and 4 do nothing on MOVE while it is
         * null.
         */
        private var touchedOperationPoint: StickerShapeDrawer? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pointWidth = 0.0f
    private var pointHeight = 0.0f
    private var borderWidth = 0.0f
    /**
     * Eight floats hold four x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, the order onDraw gives to the corner handles.
     */
    private val mappedPoints = FloatArray(8)
    private val stickerPoints = FloatArray(8)

    /**
     * Scratch buffers passed to mapCenter; isPointOnSticker also overwrites touchPoint, so neither
     * may be relied on between calls.
     */
    private val scratchPoints = FloatArray(2)
    private val touchPoint = FloatArray(2)

    /**
     * Sticker matrix saved at ACTION_DOWN. Each MOVE starts again from it, so a gesture applies
     * one total offset, scale or angle instead of adding up per-event steps.
     */
    private val startStickerMatrix = Matrix()
    private val tempMatrix = Matrix()
    private val midPoint = PointF()

     /**
      * Assigned in init from ViewConfiguration; UP treats movement under this many pixels on both
      * axes as a tap.
      */
     private val touchSlop: Int

        /**
         * Returns the live handle list, not a copy, so changes to it show up in the next draw and
         * hit test.
         */
        val canvasScaleOperationPoints: ArrayList<StickerShapeDrawer>
        get() = operationPoints

    /**
     * Only forces a redraw; handle positions are recomputed in onDraw, and the button layout there
     * reads the new width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }
    private var stickerOperationListener: OnStickerOperationListener? = null

        /**
         * Handle sizes come from dimension resources. Any of the five values set through
         * AttrIds.cardAttrs in XML overrides its resource default, read at indices 3, 0, 2, 1 and
         * 4.
         */
        init {
        var smallPointSize = context.resources.getDimension(R.dimen.smallPointSize)
        var bigPointSize = context.resources.getDimension(R.dimen.bigPointSize)
        pointWidth = context.resources.getDimension(R.dimen.pointWidth)
        pointHeight = context.resources.getDimension(R.dimen.pointHeight)
        borderWidth = context.resources.getDimension(R.dimen.borderWidth)
        if (attrs != null) {
            val obtainStyledAttributes = context.theme.obtainStyledAttributes(
                attrs,
                AttrIds.cardAttrs,
                0,
                0
            )
            smallPointSize = obtainStyledAttributes.getDimension(3, smallPointSize)
            bigPointSize = obtainStyledAttributes.getDimension(0, bigPointSize)
            pointWidth = obtainStyledAttributes.getDimension(2, pointWidth)
            pointHeight = obtainStyledAttributes.getDimension(1, pointHeight)
            borderWidth = obtainStyledAttributes.getDimension(4, borderWidth)
            // The styled array has to be recycled once the values are read.
            obtainStyledAttributes.recycle()
        }
        // FrameLayout skips onDraw by default; without this the stickers and frame would never be
        // painted.
        setWillNotDraw(false)
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = Color.parseColor("#FF03DAC5")
        // Placeholder only; onDraw sets the stroke width again on every frame from borderWidth and
        // the current zoom.
        borderPaint.strokeWidth = 5.0f

        // Handles are added in a fixed order: four corner scalers at 0 to 3, middle_right at 4,
        // rotate at 5, move at 6 and lock at 7. onDraw reads indices 5 and 6 directly, so this
        // order has to stay.
        operationPoints.clear()
        var bitmap: Bitmap? = null
        operationPoints.add(StickerShapeDrawer("Scale_left_top", smallPointSize, "type_round", null))
        operationPoints.add(
            StickerShapeDrawer(
                "Scale_right_top",
                smallPointSize,
                "type_round",
                null
            )
        )
        operationPoints.add(
            StickerShapeDrawer(
                "Scale_bottom_left",
                smallPointSize,
                "type_round",
                null
            )
        )
        operationPoints.add(
            StickerShapeDrawer(
                "Scale_bottom_right",
                smallPointSize,
                "type_round",
                null
            )
        )
        operationPoints.add(StickerShapeDrawer("middle_right", smallPointSize, "type_rect", null))

        val decodeResource = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_rotate
        )
        operationPoints.add(
            StickerShapeDrawer(
                "rotate_button",
                bigPointSize,
                "type_round",
                decodeResource
            )
        )
        val decodeResource2 = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_move
        )
        operationPoints.add(
            StickerShapeDrawer(
                "move_button",
                bigPointSize,
                "type_round",
                decodeResource2
            )
        )

        // The vector lock icon is drawn into an ARGB_8888 bitmap the size of its intrinsic bounds
        // and tinted black with SRC_ATOP. If the drawable cannot be loaded, the lock handle gets a
        // null bitmap.
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_locked, null)

        if (drawable != null) {
            val canvas = Canvas()
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.colorFilter = ColorFilter()
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)
            drawable.draw(canvas)
        }

        operationPoints.add(
            StickerShapeDrawer(
                "lock_button",
                bigPointSize,
                "type_round",
                bitmap
            )
        )
    }
    /**
     * Snapshots deep copies of all stickers plus the current canvasSize. An empty clone pushes
     * nothing, keeps the redo stacks and does not notify the listener, so an empty list never
     * produces an undo step.
     */
    fun pushUndoState() {
        val clone = cloneStickers()
        if (clone.size == 0) {
            return
        }
        undoStack.push(clone)
        undoCanvasSizes.push(Size(canvasSize.width, canvasSize.height))
        redoStack.clear()
        redoCanvasSizes.clear()
        if (stickerOperationListener != null) {
            stickerOperationListener!!.onEditStarted()
        }
    }

    /**
     * Swaps the selected sticker with the one below it. Indices 0 and 1 return early, so nothing
     * is ever swapped into index 0, and a missing selection (index -1) is skipped as well.
     */
    fun moveStickerBackward() {
        if (handlingSticker != null) {
            val indexOf = stickers.indexOf(handlingSticker)
            if (indexOf <= 1) {
                return
            }
            pushUndoState()
            val sticker = stickers[indexOf]
            val sticker2 = stickers[indexOf - 1]
            stickers[indexOf - 1] = sticker
            stickers[indexOf] = sticker2
            invalidate()
        }
    }
    /**
     * Repeated swaps carry the selected sticker down to index 1, just above index 0. Example:
     * index 4 swaps with 3, then 2, then 1 and stops there.
     */
    fun sendStickerToBack() {
        if (handlingSticker != null) {
            val indexOf = stickers.indexOf(handlingSticker)
            if (indexOf <= 1) {
                return
            }
            pushUndoState()
            for (i in indexOf downTo 2) {
                Collections.swap(stickers, i, i - 1)
            }
            invalidate()
        }
    }

    /**
     * Repeated swaps carry the selected sticker to the last index, the top of the draw order. A
     * sticker at index 0 or already on top is left alone.
     */
    fun bringStickerToFront() {
        if (handlingSticker != null) {
            val indexOf = stickers.indexOf(handlingSticker)
            if (indexOf == 0 || indexOf == stickers.size - 1) {
                return
            }
            pushUndoState()
            for (i in indexOf until stickers.size - 1) {
                Collections.swap(stickers, i, i + 1)
            }
            invalidate()
        }
    }

    /**
     * Shifts the selected sticker by dx, dy in canvas units and records undo first;
     * translateSticker below does the same without an undo snapshot.
     */
    fun moveStickerBy(dx: Float, dy: Float) {
        val sticker = handlingSticker ?: return
        pushUndoState()
        val matrix = Matrix(sticker.matrix)
        matrix.postTranslate(dx, dy)
        sticker.setMatrix(matrix)
        invalidate()
    }

    fun translateSticker(dx: Float, dy: Float) {
        val sticker = handlingSticker ?: return
        val matrix = Matrix(sticker.matrix)
        matrix.postTranslate(dx, dy)
        sticker.setMatrix(matrix)
        invalidate()
    }

    /**
     * Builds copies with each known type's copy constructor. A sticker of any other type, or one
     * whose copy throws CloneNotSupportedException, is left out of the result.
     */
    fun cloneStickers(): ArrayList<CropTransform> {
        val clone = ArrayList<CropTransform>()
        val sizeBefore = this.canvasSize

        for (sticker in stickers) {
            val newSticker = when (sticker) {
                is TextSticker -> try {
                    TextSticker(sticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                is LayerElement -> try {
                    LayerElement(sticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                is ImageElement -> try {
                    ImageElement(sticker)
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                else -> null
            }

            if (newSticker != null) {
                // When the view size differs from canvasSize, the copied matrix is divided by the
                // sticker's own scale factors. Example: with scaleX 2 and scaleY 2, a translation
                // of 100 becomes 50.
                val matrix = Matrix(sticker.getMatrix())
                if (width != sizeBefore.width || height != sizeBefore.height) {
                    matrix.postScale(1.0f / sticker.scaleX, 1.0f / sticker.scaleY)
                }
                newSticker.setMatrix(matrix)
                clone.add(newSticker)
            }
        }

        return clone
    }

    /**
     * Selects and returns the bottom sticker when it is an ImageElement, otherwise null.
     * stickers[0] is read without a size check, so the list must not be empty.
     */
    fun getBgSticker(): CropTransform? {
        val s = stickers[0]
        if (s is ImageElement) {
            handlingSticker = s
            invalidate()
            return s
        }
        return null
    }


    /**
     * Replaces the list and clears the selection and touched handle, so neither refers to a
     * sticker that is gone. Nothing is redrawn here; that waits for the next invalidate.
     */
    fun setNewStickers(stickers: ArrayList<CropTransform>) {
        handlingSticker = null
        touchedOperationPoint = null
        this.stickers.clear()
        this.stickers.addAll(stickers)
    }
    fun removeSticker(sticker: CropTransform) {
        // The snapshot is taken before the removal, so undo brings the removed sticker back.
        pushUndoState()
        if (stickers.contains(sticker)) {
            stickers.remove(sticker)
            if (handlingSticker === sticker) {
                handlingSticker = null
            }
            invalidate()
            if (stickerOperationListener != null) {
                stickerOperationListener!!.onStickerRemoved()
            }
        }
    }

    /**
     * Swaps the selected sticker with the one above it; the bottom sticker at index 0 and the one
     * already on top stay where they are.
     */
    fun moveStickerForward() {
        if (handlingSticker != null) {
            val indexOf = stickers.indexOf(handlingSticker)
            if (indexOf == 0 || indexOf == stickers.size - 1) {
                return
            }
            pushUndoState()
            val it = stickers[indexOf]
            val it2 = stickers[indexOf + 1]
            stickers[indexOf + 1] = it
            stickers[indexOf] = it2
            invalidate()
        }
    }


    /**
     * Hit test that undoes the sticker's rotation: the four mapped corners and the touch point are
     * both rotated by -rotation, so the frame becomes an axis-aligned box that a plain contains
     * check can test. It writes into the sticker's own cornerPoints, tempPoints, anchorPoints,
     * centerPoint and bounds buffers and into touchPoint.
     */
    fun isPointOnSticker(sticker: CropTransform, touchX: Float, touchY: Float): Boolean {
        val worldPoints = touchPoint
        worldPoints[0] = touchX
        worldPoints[1] = touchY

        val rotationMatrix = Matrix()
        rotationMatrix.setRotate(-sticker.rotation)

        val localPoints = sticker.cornerPoints
        sticker.fillBoundsPoints(localPoints)

        val transformedPoints = sticker.tempPoints
        sticker.mapPoints(transformedPoints, localPoints)

        val anchorPoints = sticker.anchorPoints
        rotationMatrix.mapPoints(anchorPoints, transformedPoints)

        val localTouch = sticker.centerPoint
        rotationMatrix.mapPoints(localTouch, worldPoints)

        val bounds = sticker.bounds
        bounds.set(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

        // Each corner is rounded to one decimal before it widens the box, for example 12.345
        // becomes round(123.45) / 10 = 12.3.
        var i = 1
        while (i < anchorPoints.size) {
            val x = Math.round(anchorPoints[i - 1] * 10.0f) / 10.0f
            val y = Math.round(anchorPoints[i] * 10.0f) / 10.0f
            bounds.left = Math.min(x, bounds.left)
            bounds.top = Math.min(y, bounds.top)
            bounds.right = Math.max(x, bounds.right)
            bounds.bottom = Math.max(y, bounds.bottom)
            i += 2
        }

        // sort() swaps left/right and top/bottom if needed, so contains still works when the box
        // is inverted.
        bounds.sort()
        return bounds.contains(localTouch[0], localTouch[1])
    }


    /**
     * Records undo, then sets both fixed aspect and frame color from isRotatable(): fixed aspect
     * is its negation, and frame color is 1 when rotatable, else 0.
     */
    fun flipSticker() {
        val item = handlingSticker
        if (item != null) {
            pushUndoState()
            item.setFixedAspectEnabled(!item.isRotatable())
            item.setFrameColor(if (item.isRotatable()) 1 else 0)
            invalidate()
        }
    }
    /**
     * Scales the whole canvas from the origin, so stickers draw in canvas units; stroke widths and
     * handle sizes are divided by getNewParentScale to keep them the same size on screen.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val canvasMatrix = canvasMatrix
        canvasMatrix.setScale(scaleX, scaleY, 0.0f, 0.0f)
        canvas.setMatrix(canvasMatrix)

        for (sticker in stickers) {
            if (sticker.isVisible) {
                sticker.draw(canvas)
            }
        }

        val sticker = handlingSticker
        if (sticker != null && sticker.isVisible) {
            val rotatable = sticker.isRotatable

            val isFlippedOrFixed = sticker.isFlipped() || sticker.isFixedAspect()
            val fixedAspect = sticker.isFixedAspect()

            val paint = borderPaint
            // Example: borderWidth 6, parentScale 1.5, scaleX 2 gives a total zoom of 3, so the
            // stroke is 2 canvas units and appears 6 pixels wide; a fixed-aspect sticker gets
            // double that.
            paint.strokeWidth =
                (if (fixedAspect) borderWidth * 2 else borderWidth) / getNewParentScale

            val cornerPoints = stickerPoints
            val mapped = mappedPoints
            sticker.fillBoundsPoints(cornerPoints)
            sticker.mapPoints(mapped, cornerPoints)

            val x0 = mapped[0]
            val y0 = mapped[1]
            val x1 = mapped[2]
            val y1 = mapped[3]
            val x2 = mapped[4]
            val y2 = mapped[5]
            val x3 = mapped[6]
            val y3 = mapped[7]

            // Reuses the corner buffer for the middles of the left edge (0, height/2) and the
            // right edge (width, height/2). Only the first two mapped pairs, x0b,y0b and x1b,y1b,
            // are read afterwards.
            cornerPoints[0] = 0.0f
            cornerPoints[1] = sticker.height / 2.0f
            cornerPoints[2] = sticker.width.toFloat()
            cornerPoints[3] = sticker.height / 2.0f
            cornerPoints[4] = sticker.height / 2.0f
            sticker.mapPoints(mapped, cornerPoints)

            val x0b = mapped[0]
            val y0b = mapped[1]
            val x1b = mapped[2]
            val y1b = mapped[3]

            val extension = 0.0f

            // The four edges are top, left, right and bottom; with extension at 0 they meet
            // exactly at the corners.
            canvas.drawLine(x0 - extension, y0, x1 + extension, y1, paint)
            canvas.drawLine(x0, y0 - extension, x2, y2 + extension, paint)
            canvas.drawLine(x1, y1 - extension, x3, y3 + extension, paint)

            canvas.drawLine(x3 + extension, y3, x2 - extension, y2, paint)


            // Handles are drawn only after a finished touch; MOVE clears showControls so they are
            // hidden while dragging.
            if (showControls) {
                for (drawer in operationPoints) {
                    when (drawer.text) {

                        "Scale_right_top" -> {
                            // The corner scalers show only on a non-rotatable sticker, and all but
                            // the top-left one also need maxWidth above 100.
                            if (!rotatable) {
                                drawer.centerX = x1
                                drawer.centerY = y1
                                if (sticker.maxWidth > 100) {
                                    drawer.drawShapeBorder(canvas, sticker, getNewParentScale, 0.0f, 0.0f)
                                }
                            }
                        }

                        "Scale_left_top" -> {
                            if (!rotatable) {
                                drawer.centerX = x0
                                drawer.centerY = y0
                                drawer.drawShapeBorder(canvas, sticker, getNewParentScale, 0.0f, 0.0f)
                            }
                        }

                        "Scale_bottom_left" -> {
                            if (!rotatable) {
                                drawer.centerX = x2
                                drawer.centerY = y2
                                if (sticker.maxWidth > 100) {
                                    drawer.drawShapeBorder(canvas, sticker, getNewParentScale, 0.0f, 0.0f)
                                }
                            }
                        }

                        "Scale_bottom_right" -> {
                            if (!rotatable) {
                                drawer.centerX = x3
                                drawer.centerY = y3
                                if (sticker.maxWidth > 100) {
                                    drawer.drawShapeBorder(canvas, sticker, getNewParentScale, 0.0f, 0.0f)
                                }
                            }
                        }

                        "middle_right" -> {
                            // The right-middle resize handle is drawn only for a straight text
                            // sticker (curve 0), with its shape sized pointWidth by pointHeight
                            // divided by the zoom.
                            if (!rotatable) {
                                val borderWX = pointWidth / getNewParentScale
                                val borderXY = pointHeight / getNewParentScale
                                if (sticker is TextSticker) {
                                    if (sticker.layer.curve == 0) {
                                        drawer.centerX = x1b
                                        drawer.centerY = y1b
                                        drawer.drawShapeBorder(
                                            canvas,
                                            sticker,
                                            getNewParentScale,
                                            borderWX,
                                            borderXY
                                        )
                                    }
                                }
                            }
                        }

                        "middle_left" -> {
                            // init adds no drawer named middle_left, so this branch only matches
                            // if one is added through canvasScaleOperationPoints.
                            if (!rotatable) {
                                if (sticker is TextSticker) {
                                    if (sticker.layer.curve == 0) {
                                        drawer.centerX = x0b
                                        drawer.centerY = y0b
                                        drawer.drawShapeBorder(canvas, sticker, getNewParentScale, 0.0f, 0.0f)
                                    }

                                }
                            }
                        }

                        "lock_button" -> {
                            // The lock button sits on the bottom-right corner, shown only for a
                            // rotatable sticker that is neither flipped nor fixed-aspect.
                            if (rotatable && !isFlippedOrFixed) {
                                drawer.centerX = x3
                                drawer.centerY = y3
                                drawer.drawBitmapSticker(canvas, sticker, getNewParentScale)
                            }
                        }
                    }
                }

                // Example at zoom 1 and sticker scale 1 with width 150, height 80 and maxWidth
                // 150: paddingX is 60 and paddingY is 100, so move sits at local (135, 180) and
                // rotate at (15, 180), below the sticker.
                if (!rotatable) {
                    // place the move and rotate buttons below the sticker
                    var paddingX = 0.0f / (sticker.scale * getNewParentScale)
                    if (sticker.maxWidth < 200 || sticker.maxHeight < 200) {
                        paddingX = 60.0f / (sticker.scale * getNewParentScale)
                    }
                    val paddingY = 100.0f / (sticker.scale * getNewParentScale)
                    cornerPoints[0] = sticker.width / 2.0f + paddingX
                    cornerPoints[1] = sticker.height + paddingY
                    cornerPoints[2] = sticker.width / 2.0f - paddingX
                    cornerPoints[3] = cornerPoints[1]
                    sticker.mapPoints(mapped, cornerPoints)

                    var moveX = mapped[0]
                    var moveY = mapped[1]
                    var rotateX = mapped[2]
                    var rotateY = mapped[3]

                    for (drawer in operationPoints) {
                        if (drawer.text == "move_button") {
                            // With both max dimensions 200 or more, the move button keeps its old
                            // center and, in the loop further down, is not drawn.
                            if (sticker.maxWidth >= 200 && sticker.maxHeight >= 200) continue
                            drawer.centerX = moveX
                            drawer.centerY = moveY
                        } else if (drawer.text == "rotate_button") {
                            drawer.centerX = rotateX
                            drawer.centerY = rotateY
                        }
                    }

                    // move the buttons to another side of the sticker when they leave the view
                    val rotateDrawer = operationPoints[5]
                    // The rotate and move drawers are fetched by their index in the init order,
                    // not by name.
                    val moveDrawer = operationPoints[6]
                    // These tests are checked in order: past the right edge puts the buttons on
                    // the left side at x = -paddingY; past the left edge puts them on the right at
                    // width + paddingY; below the bottom puts them above the top; otherwise they
                    // stay below.
                    if (moveDrawer.centerX > width || rotateDrawer.centerX > width) {
                        cornerPoints[0] = 0.0f - paddingY
                        cornerPoints[1] = sticker.height / 2.0f + paddingX
                        cornerPoints[2] = cornerPoints[0]
                        cornerPoints[3] = sticker.height / 2.0f - paddingX
                    } else if (moveDrawer.centerX < 0.0f || rotateDrawer.centerX < 0.0f) {
                        cornerPoints[0] = sticker.width + paddingY
                        cornerPoints[1] = sticker.height / 2.0f + paddingX
                        cornerPoints[2] = cornerPoints[0]
                        cornerPoints[3] = sticker.height / 2.0f - paddingX
                    } else if (moveDrawer.centerY > height || rotateDrawer.centerY > height) {
                        cornerPoints[0] = sticker.width / 2.0f + paddingX
                        cornerPoints[1] = 0.0f - paddingY
                        cornerPoints[2] = sticker.width / 2.0f - paddingX
                        cornerPoints[3] = cornerPoints[1]
                    } else {
                        cornerPoints[0] = sticker.width / 2.0f + paddingX
                        cornerPoints[1] = sticker.height + paddingY
                        cornerPoints[2] = sticker.width / 2.0f - paddingX
                        cornerPoints[3] = cornerPoints[1]
                    }
                    sticker.mapPoints(mapped, cornerPoints)

                    moveX = mapped[0]
                    moveY = mapped[1]
                    rotateX = mapped[2]
                    rotateY = mapped[3]

                    // Same placement as the first pass, but this loop draws the buttons; the else
                    // branch skips every other handle.
                    for (drawer in operationPoints) {
                        if (drawer.text == "move_button") {
                            if (sticker.maxWidth >= 200 && sticker.maxHeight >= 200) continue
                            drawer.centerX = moveX
                            drawer.centerY = moveY
                        } else if (drawer.text == "rotate_button") {
                            drawer.centerX = rotateX
                            drawer.centerY = rotateY
                        } else {
                            continue
                        }
                        drawer.drawBitmapSticker(canvas, sticker, getNewParentScale)
                    }
                }
            }
        }
    }

    /**
     * Returning true for every event keeps the gesture in this view. ACTION_DOWN can also return
     * early while the view is taking over a sticker edit.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(oldEvent: MotionEvent): Boolean {
        val touchPointsMapped = floatArrayOf(oldEvent.x, oldEvent.y)

        val raw = floatArrayOf(oldEvent.rawX, oldEvent.rawY)
        val touchPointsUnmapped = raw

        // Touches arrive in view pixels and stickers live in canvas units, so both the local and
        // the raw coordinates go through the inverse canvas matrix.
        val inverseMatrix = Matrix()
        canvasMatrix.invert(inverseMatrix)

        inverseMatrix.mapPoints(touchPointsMapped)

        inverseMatrix.mapPoints(touchPointsUnmapped)

        // Masking with 255 drops the pointer index bits, so the actions compare the same whatever
        // finger index the event carries.
        val maskedAction = oldEvent.action and 255
        val x = touchPointsMapped[0]
        val y = touchPointsMapped[1]
        val rawX = touchPointsUnmapped[0]
        val rawY = touchPointsUnmapped[1]

        val newSticker = startStickerMatrix

        when {
            maskedAction == MotionEvent.ACTION_DOWN -> {
                hasStartedEdit = false
                isOperating = false
                touchMode = 1
                downX = x
                downY = y
                downRawX = rawX
                downRawY = rawY

                // mapCenter writes into midPoint, which then serves as the pivot for scaling and
                // rotation; with no selection it falls back to the origin.
                handlingSticker?.mapCenter(midPoint, scratchPoints, touchPoint)
                    ?: midPoint.set(0.0f, 0.0f)

                val deltaX = (midPoint.x - downX).toDouble()
                val deltaY = (midPoint.y - downY).toDouble()
                // Distance and angle from the finger to the pivot at touch-down; modes 4 and 3
                // compare later positions against these.
                startDistance = sqrt(deltaY * deltaY + deltaX * deltaX).toFloat()
                startAngle = Math.toDegrees(
                    Math.atan2(
                        (midPoint.y - downY).toDouble(),
                        (midPoint.x - downX).toDouble()
                    )
                ).toFloat()

                touchedOperationPoint = null
                // The first handle in list order whose center lies within twice its radius,
                // divided by parentScale, wins. Example: radius 20 and parentScale 2 give a hit
                // within 20 canvas units.
                for (operationPoint in operationPoints) {
                    val pointX = operationPoint.centerX - downX
                    val pointY = operationPoint.centerY - downY
                    val radius = operationPoint.radius / parentScale
                    if ((pointY * pointY + pointX * pointX).toDouble() <= (radius + radius).toDouble().pow(
                            2.0
                        )
                    ) {
                        touchedOperationPoint = operationPoint
                        break
                    }
                }

                // A touched handle means scale (4); the move button means translate (1), rotate
                // means 3 and either middle handle means 2. The lock and corner handles therefore
                // fall under scale.
                if (touchedOperationPoint != null) {
                    touchMode = 4
                    if (touchedOperationPoint!!.text == "move_button") {
                        touchMode = 1
                    }
                    if (touchedOperationPoint!!.text == "rotate_button") {
                        touchMode = 3
                    }
                    if (touchedOperationPoint!!.text == "middle_left") {
                        touchMode = 2
                    } else if (touchedOperationPoint!!.text == "middle_right") {
                        touchMode = 2
                    }
                }

                handlingSticker?.let {
                    newSticker.set(it.getMatrix())
                }

                if (touchedOperationPoint != null || handlingSticker != null) {
                    invalidate()
                }

                // Only a non-image, non-rotatable selection can be taken over; a touch on it or on
                // a handle sets isOperating and returns before zoom scrolling is turned on.
                handlingSticker?.let { sticker ->
                    startWidth = sticker.width
                    if (sticker !is ImageElement && !sticker.isRotatable) {
                        if (isPointOnSticker(sticker, downX, downY)
                            || touchedOperationPoint != null
                        ) {
                            isOperating = true
                            return true
                        }
                    }
                }

                // Any other touch enables one-finger scrolling in the zoom layout, so the drag
                // pans the view instead of editing a sticker.
                zoomLayout?.setOneFingerScrollEnabled(true)
            }

            maskedAction == MotionEvent.ACTION_MOVE -> {
                handlingSticker?.let { sticker ->
                    if (!sticker.isRotatable && isOperating) {
                        // Undo is pushed once, on the first event that actually moves, so a plain
                        // tap records nothing.
                        if ((x != downX || y != downY) && !hasStartedEdit) {
                            hasStartedEdit = true
                            pushUndoState()
                        }
                        showControls = false

                        if (touchMode != 0 && touchMode != 5) {
                            // Translation is taken from the down point against the saved start
                            // matrix, so the sticker follows the finger without drift.
                            if (touchMode == 1) {
                                tempMatrix.set(newSticker)
                                tempMatrix.postTranslate(x - downX, y - downY)
                                sticker.setMatrix(tempMatrix)
                            } else if (touchMode == 4) {
                                touchedOperationPoint?.let {
                                    val distXNew = (midPoint.x - x).toDouble()
                                    val distYNew = (midPoint.y - y).toDouble()
                                    val distanceNew = sqrt(distYNew * distYNew + distXNew * distXNew).toFloat()
                                    tempMatrix.set(newSticker)
                                    // Example: the finger starts 50 units from the pivot and is
                                    // now 75 away, giving a uniform scale of 1.5 around the pivot.
                                    val scaleFactor = distanceNew / startDistance
                                    tempMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y)
                                    sticker.setMatrix(tempMatrix)
                                }
                            } else if (touchMode == 3) {
                                touchedOperationPoint?.let {
                                    val angle = Math.toDegrees(atan2((midPoint.y - y).toDouble(), (midPoint.x - x).toDouble())).toFloat()
                                    tempMatrix.set(newSticker)
                                    // Rotates by the change in the finger's angle around the
                                    // pivot; starting at 90° and now at 120° rotates by 30°.
                                    tempMatrix.postRotate(angle - startAngle, midPoint.x, midPoint.y)
                                    sticker.setMatrix(tempMatrix)
                                }
                            } else if (touchMode == 2) {
                                touchedOperationPoint?.let { operation ->
                                    if (operation.text == "middle_right") {
                                        // The raw drag angle is normalized to 0..360 and the drag
                                        // length is projected onto the direction given by angle
                                        // minus sticker.minScale, then truncated to an int.
                                        var angle = Math.toDegrees(atan2((rawY - downRawY).toDouble(), (rawX - downRawX).toDouble())).toFloat()
                                        if (angle < 0.0f) {
                                            angle += 360.0f
                                        }
                                        val deltaX = rawX - downRawX
                                        val deltaY = rawY - downRawY
                                        val distance = sqrt((deltaY * deltaY + deltaX * deltaX).toDouble())
                                        val offset = ((cos(Math.toRadians((angle - sticker.minScale).toDouble())) * distance).toInt()).toFloat()
                                        // Example: a 30-unit drag along that direction at sticker
                                        // scale 1 and parentScale 1 with startWidth 200 gives 230
                                        // for setScale. Values of 5 or less are ignored.
                                        val scaleFactor = offset / (sticker.scale * parentScale) + startWidth
                                        if (scaleFactor > 5.0f) {
                                            sticker.setScale(scaleFactor)
                                        }
                                    }
                                }
                            }
                        }
                        invalidate()
                    }
                }
            }

            maskedAction == MotionEvent.ACTION_UP -> {
                showControls = true
                // Movement under touchSlop on both axes counts as a tap; longer drags keep the
                // current selection.
                if (abs(x - downX) < touchSlop.toFloat() && abs(
                        y - downY
                    ) < touchSlop.toFloat()
                ) {
                    var touchedSticker: CropTransform? = null
                    // Searches from the top of the draw order down, so the visible sticker drawn
                    // last under the finger is chosen. A tap on empty space clears the selection.
                    for (index in stickers.size - 1 downTo 0) {
                        val curSticker = stickers[index]
                        if (curSticker.isVisible && isPointOnSticker(curSticker, downX, downY)) {
                            touchedSticker = curSticker
                            break
                        }
                    }
                    handlingSticker = touchedSticker
                    if (touchedSticker != null) {
                        touchMode = 5
                    }
                }
                invalidate()
                // Mode 5 marks a tap that hit a sticker; the listener runs after invalidate and
                // before the mode is reset to 0.
                if (touchMode == 5) {
                    stickerOperationListener?.onStickerSelected(handlingSticker)
                }
                touchMode = 0
            }
        }
        return true
    }

    /**
     * Total zoom of the canvas: parentScale times the view's own scaleX. Dividing sizes by it
     * keeps handles and borders constant on screen.
     */
    private val getNewParentScale: Float
        get() = parentScale * scaleX


    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        stickerOperationListener = listener
    }

    /**
     * The zoom layout is used only to turn one-finger scrolling on when a touch does not start a
     * sticker edit.
     */
    fun setZoomLayout(zoomLayout: ZoomLayout) {
        this.zoomLayout = zoomLayout
    }

    /**
     * onEditStarted fires on every undo snapshot, onStickerRemoved after a removal, and
     * onStickerSelected after a tap, with the hit sticker or null.
     */
    interface OnStickerOperationListener {
        fun onEditStarted()
        fun onStickerRemoved()
        fun onStickerSelected(sticker: CropTransform?)
    }





    companion object {

        /**
         * Its only value, 0, is the one the ModeMarker IntDef accepts.
         */
        const val ZERO: Int = 0
    }

    /**
     * Source-only IntDef whose accepted value, 0, is the same as its own NONE and the companion's
     * ZERO.
     */
    @IntDef(value = [ZERO])
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class ModeMarker {
        companion object {
            const val NONE: Int = 0
        }
    }

    /** Undo and redo snapshots, for the editor's undo and redo buttons. */
    fun getUndoStack(): Stack<ArrayList<CropTransform>> = undoStack

    /**
     * Like the other three getters, this returns the live stack, so callers that pop undo entries
     * must pop the matching canvas size too.
     */
    fun getUndoCanvasSizes(): Stack<Size> = undoCanvasSizes

    fun getRedoStack(): Stack<ArrayList<CropTransform>> = redoStack

    fun getRedoCanvasSizes(): Stack<Size> = redoCanvasSizes

    /** Shows or hides the selected sticker's handles, as ACTION_UP does. */
    fun setShowControls(show: Boolean) {
        // Only the flag is stored; the change shows at the next redraw.
        showControls = show
    }

    /** Sets the handle under the finger; null when no handle is being dragged. */
    fun setTouchedOperationPoint(point: StickerShapeDrawer?) {
        // Only the field is set; touchMode and isOperating are left as they are.
        touchedOperationPoint = point
    }
}

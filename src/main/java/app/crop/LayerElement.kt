/*
 * Binds an ElementLayer and its drawable into a CropTransform element that can be drawn, mirrored,
 * tinted and reloaded from a sticker. Its size comes from the layer's width and height, and the
 * drawable is painted into bounds3, a rect built from that size which loadSticker rebuilds after
 * resizing the layer. Each draw path copies a matrix, adds the layer's flip as a mirror about the
 * element's center, then paints. The paths differ in where the matrix comes from and in whether it
 * is combined with the canvas's own matrix or replaces it. The copy constructor clones the layer
 * and each of its sub-objects.
 */
package app.crop

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.editor.model.Adjustment
import app.editor.model.Crop
import app.editor.model.ElementLayer
import app.editor.model.Filter2
import app.editor.model.Flip
import app.editor.model.Spacing
import app.editor.model.TextFormat
import app.files.FileUtils
import app.math.MathUtils
import app.model.DesignElement
import com.norriza.art.activities.EditPosterActivity
import com.norriza.art.views.CanvasView
import kotlin.math.min

class LayerElement : CropTransform {
    private var visible = true

    override fun isVisible(): Boolean = visible

    var drawable: Drawable

    val layer: ElementLayer
    private var flagged = false

    private var bounds3: Rect

    constructor(layer: ElementLayer, drawable: Drawable) {
        this.layer = layer
        this.drawable = drawable

        // This must follow the layer assignment, because width and height are read from the layer.
        bounds3 = Rect(0, 0, width, height)
    }

    // copy constructor: deep-copies the layer and its parts
    constructor(other: LayerElement) {
        // Each sub-object is cloned separately and assigned to the copy, so the copy's adjustment,
        // filter, crop, flip, format and spacing fields point to these fresh clones rather than to
        // the objects held by other.layer.
        layer = other.layer.clone() as ElementLayer
        layer.adjustment = other.layer.adjustment.clone() as Adjustment
        layer.filter = other.layer.filter.clone() as Filter2
        layer.crop = other.layer.crop.clone() as Crop
        layer.flip = other.layer.flip.clone() as Flip
        layer.format = other.layer.format.clone() as TextFormat
        layer.spacing = other.layer.spacing.clone() as Spacing

        // mutate() keeps later alpha or color filter changes on the copy from reaching the source
        // drawable; !! throws if the drawable has no constant state.
        drawable = other.drawable.constantState!!.newDrawable().mutate()

        bounds3 = Rect(other.bounds3)
        flagged = other.flagged
        visible = other.visible
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun setGridVisible(visible: Boolean) {
        this.visible = visible
    }

    /**
     * Unlike draw, setMatrix replaces the canvas's current matrix instead of combining with it, so
     * any transform the caller already applied is ignored until restore.
     */
    fun drawFlipped(canvas: Canvas) {
        canvas.save()
        val transform = Matrix(matrix)
        val flip = layer.flip

        // Both flags are tested first; otherwise the horizontal branch would take this case and
        // the vertical mirror would be lost. Scaling by -1 about (width/2, height/2) mirrors
        // within the element's own box: with width 200 the pivot is 100, so x=0 maps to 200 and
        // x=200 maps to 0.
        if (flip.horizontal && flip.vertical) {
            transform.preScale(-1f, -1f, width / 2f, height / 2f)//flip
        } else if (flip.horizontal) {
            transform.preScale(-1f, 1f, width / 2f, height / 2f)//flip
        } else if (flip.vertical) {
            transform.preScale(1f, -1f, width / 2f, height / 2f)//flip
        }

        canvas.setMatrix(transform)
        drawable.bounds = bounds3
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Works like drawFlipped but starts from the given matrix instead of the element's own; the
     * argument is copied so preScale does not alter it.
     */
    fun drawFlippedWith(canvas: Canvas, matrix: Matrix) {
        canvas.save()
        val transform = Matrix(matrix)
        val flip = layer.flip

        if (flip.horizontal && flip.vertical) {
            transform.preScale(-1f, -1f, width / 2f, height / 2f)//flip
        } else if (flip.horizontal) {
            transform.preScale(-1f, 1f, width / 2f, height / 2f)//flip
        } else if (flip.vertical) {
            transform.preScale(1f, -1f, width / 2f, height / 2f)//flip
        }

        canvas.setMatrix(transform)
        drawable.bounds = bounds3
        drawable.draw(canvas)
        canvas.restore()
    }

    fun loadSticker(activity: EditPosterActivity, stickerModel: DesignElement, canvasView: CanvasView?) {
        // Returns before an undo state is pushed, so nothing changes when there is no canvas view.
        if (canvasView == null) return

        // The undo state is saved before any layer field is touched, so undo brings back the
        // previous sticker.
        canvasView.pushUndoState()

        var stickerFile = FileUtils.resolveFile(activity, stickerModel.imagePath)

        layer.imagePath = stickerFile.absolutePath
        // Width is the sticker's posX capped at half the canvas width, and height keeps the
        // posY/posX ratio: posX 800 and posY 400 on a 1000-wide canvas give width 500 and height
        // 250.
        layer.width = min(stickerModel.posX.toFloat(), canvasView.width * 0.5f)
        layer.height = stickerModel.posY.toFloat() / stickerModel.posX * layer.width
        layer.type = stickerModel.rotation
        layer.color = "#ffffff"

        val bitmap = BitmapFactory.decodeFile(layer.imagePath)
        val drawable = BitmapDrawable(activity.resources, bitmap)
        // Alpha is taken from the layer's opacity, so the new drawable keeps the layer's current
        // transparency.
        drawable.alpha = MathUtils.toAlpha(layer.opacity)

        layer.bitmap = bitmap
        layer.previewBitmap = null

        this.drawable = drawable
        // The rect is rebuilt after the layer size changes, since width and height now return the
        // new rounded values.
        this.bounds3 = Rect(0, 0, width, height)

        canvasView.invalidate()
    }

    /**
     * Stores the hex on the layer and applies it as a color filter; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, and a null mode makes !! throw.
     */
    fun setTint(hex: String, mode: PorterDuff.Mode?) {
        layer.color = hex
        drawable.setColorFilter(Color.parseColor(hex), mode!!)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        val transform = Matrix(matrix)
        val flip = layer.flip

        if (flip.horizontal && flip.vertical) {
            transform.preScale(-1f, -1f, width / 2f, height / 2f)//flip
        } else if (flip.horizontal) {
            transform.preScale(-1f, 1f, width / 2f, height / 2f)//flip
        } else if (flip.vertical) {
            transform.preScale(1f, -1f, width / 2f, height / 2f)//flip
        }

        // concat combines the flip-adjusted matrix with whatever the canvas already has, unlike
        // the setMatrix call used by drawFlipped.
        canvas.concat(transform)//concat
        drawable.bounds = bounds3
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getMaxWidth(): Int
        = MathUtils.round(scale * layer.height)

    override fun getMaxHeight(): Int
        = MathUtils.round(scale * layer.width)

    override fun getMinScale(): Float
        = rotation

    override fun getMaxScale(): Float
        {
            val f = FloatArray(9)
            matrix.getValues(f)
            return f[Matrix.MTRANS_X]
        }

    override fun getHeight(): Int
        = MathUtils.round(layer.height)

    override fun getWidth(): Int
        = MathUtils.round(layer.width)

    override fun getLabel(): String
        = layer.link ?: ""

    override fun getAspectRatio(): Float
        {
            val f = FloatArray(9)
            matrix.getValues(f)
            return f[Matrix.MTRANS_Y]
        }

    override fun isFixedAspect(): Boolean {
        return false
    }

    override fun isRotatable(): Boolean {
        return flagged
    }

    override fun isFlipped(): Boolean {
        return layer.type == 2
    }

    override fun setScale(scale: Float) {//unsupported
    }

    override fun setFrameColor(color: Int) {
        layer.lockType = color
    }

    override fun setFixedAspectEnabled(flagged: Boolean) {
        this.flagged = flagged
    }

    override fun setLabel(link: String) {
        layer.link = link
    }
}

/*
 * Wraps a PageLayer and a bitmap drawable as a CropTransform element that the crop tools can draw
 * and query. Its size comes from the layer's width and height, rounded. The drawable is always
 * painted into a rect that is fixed at construction. draw applies the element's matrix, while
 * drawPlain does not. The copy constructor clones the layer and gives the copy its own drawable
 * state.
 */
package app.crop

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.editor.model.PageLayer
import app.math.MathUtils

class ImageElement : CropTransform {
    private var visible = true

    override fun isVisible(): Boolean = visible

    var drawable: Drawable

    val design: PageLayer
    private var flagged = false

    private val bounds2: Rect

    constructor(design: PageLayer, drawable: BitmapDrawable) {
        this.design = design
        this.drawable = drawable

        // width and height read from design, so design must be assigned before this rect is built;
        // because bounds2 is a val, the rect keeps this size even if the layer is resized later.
        bounds2 = Rect(0, 0, width, height)
    }

    // copy constructor: duplicates the design and the drawable
    constructor(other: ImageElement) {
        design = other.design.clone() as PageLayer
        // newDrawable().mutate() gives the copy its own drawable state, so alpha or filter changes
        // on one do not show on the other; a drawable with no constant state makes !! throw.
        drawable = other.drawable.constantState!!.newDrawable().mutate()

        bounds2 = Rect(other.bounds2)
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
     * Paints in the canvas's current coordinates without the element's matrix; save and restore
     * leave the caller's canvas state as it was.
     */
    fun drawPlain(canvas: Canvas) {
        canvas.save()
        drawable.bounds = bounds2
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(Matrix(matrix))
        drawable.bounds = bounds2
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getHeight(): Int
        = MathUtils.round(design.height)

    override fun getWidth(): Int
        = MathUtils.round(design.width)

    override fun getLabel(): String
        = design.link ?: ""

    override fun getAspectRatio(): Float
        {
            val f = FloatArray(9)
            matrix.getValues(f)
            return f[Matrix.MTRANS_Y]
        }

    override fun isFixedAspect(): Boolean {
        return true
    }

    override fun isRotatable(): Boolean {
        return flagged
    }

    override fun isFlipped(): Boolean {
        return design.type == 2
    }

    override fun getMaxWidth(): Int
        = MathUtils.round(scale * design.height)

    override fun getMaxHeight(): Int
        = MathUtils.round(scale * design.width)

    override fun getMinScale(): Float
        = rotation

    override fun getMaxScale(): Float
        {
            val f = FloatArray(9)
            matrix.getValues(f)
            return f[Matrix.MTRANS_X]
        }

    override fun setScale(scale: Float) {}

    override fun setFrameColor(color: Int) {}

    override fun setFixedAspectEnabled(flagged: Boolean) {
        this.flagged = flagged
    }

    override fun setLabel(link: String) {
        design.link = link
    }
}

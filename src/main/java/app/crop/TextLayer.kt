/*
 * Renders one editable text element onto an Android Canvas and keeps its measured size in step
 * with its format. The constructor reads styling from an ElementLayer. When layer.update is set,
 * it first searches for a font size that fits the layer height. It then measures the content and
 * parses the layer's effects JSON into one style model per effect, recording the active effect in
 * layer.effectType. draw applies the transform matrix and dispatches on that code to one drawX
 * method; each method configures the shared textPaint, calls drawLayout one or more times, and
 * relies on resetPaint to clear shaders, mask filters and shadow layers between passes.
 * applyOption, setCurve and setScale each re-run measureContent so size follows every format
 * change.
 */
package app.crop

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Size

import app.access.StringUtils

import app.editor.model.Adjustment
import app.editor.model.Crop
import app.editor.model.ElementLayer
import app.editor.model.Filter2 as Filter
import app.editor.model.Flip
import app.editor.model.TextFormat as Format
import app.editor.model.Spacing

import nj.CanvasMath

import app.math.MathUtils

import chart.style.AlphaStyle
import chart.style.AxisStyle
import chart.style.BarStyle
import chart.style.BorderStyle
import chart.style.GaugeStyle
import chart.style.GradientStyle
import chart.style.LabelStyle
import chart.style.MarkerStyle
import chart.style.PaddingStyle
import chart.style.PieStyle
import chart.style.SeriesColors

import com.norriza.art.views.CanvasView

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

import org.json.JSONObject

/**
 * Every effect pass reuses and mutates the single textPaint instead of copying it, so the order of
 * resetPaint calls inside each draw method decides what state the next pass starts from.
 */
class TextLayer : CropTransform {
    /**
     * Source model for text, colour, font path, format, spacing, curve, opacity and effects; the
     * copy constructor replaces it and each of its sub-objects with clones.
     */
    val layer: ElementLayer
    /**
     * Multiplies the effect values read for shadow distance and blur, stroke, hollow and splice
     * widths, splice, echo and glitch offsets and glow blur, and feeds getMaxWidth and
     * getMaxHeight; lift intensity, background radius and spread, angles and alphas are stored as
     * read.
     */
    val scaleFactor: Float
    /**
     * Measured content size from measureContent; drawTextBg pads around it, the curved branch of
     * drawLayout centres its arc in it, and getWidth and getHeight report it.
     */
    var size: Size
    val textPaint: TextPaint
    val bgPaint: Paint
    /**
     * Text actually drawn; it starts as layer.text and differs from it only while applyOption has
     * added bullet or numeric prefixes. Every reader applies !!, so it must be non-null whenever
     * the layer is measured or drawn.
     */
    var text: String?
    var interactive: Boolean
    var visible = true

    /**
     * Arc path reused for curved text; drawLayout resets it before each use.
     */
    val textPath: Path

    @JvmField
    val gradientModel: GradientStyle
    @JvmField
    val shadowModel: MarkerStyle
    @JvmField
    val strokeModel: PieStyle
    @JvmField
    val liftModel: BorderStyle
    @JvmField
    val hollowModel: PaddingStyle
    @JvmField
    val spliceModel: BarStyle
    @JvmField
    val echoModel: AxisStyle
    @JvmField
    val glitchModel: SeriesColors
    @JvmField
    val innerGlowModel: LabelStyle
    @JvmField
    val glowModel: LabelStyle
    @JvmField
    val neonModel: AlphaStyle
    @JvmField
    val textBgModel: GaugeStyle

    // Java callers read the effect models both as fields and through getters.
    fun getGradientModel(): GradientStyle = gradientModel
    fun getShadowModel(): MarkerStyle = shadowModel
    fun getStrokeModel(): PieStyle = strokeModel
    fun getLiftModel(): BorderStyle = liftModel
    fun getHollowModel(): PaddingStyle = hollowModel
    fun getSpliceModel(): BarStyle = spliceModel
    fun getEchoModel(): AxisStyle = echoModel
    fun getGlitchModel(): SeriesColors = glitchModel
    fun getInnerGlowModel(): LabelStyle = innerGlowModel
    fun getGlowModel(): LabelStyle = glowModel
    fun getNeonModel(): AlphaStyle = neonModel
    fun getTextBgModel(): GaugeStyle = textBgModel

    /**
     * Layout bounds written by measureContent and later overwritten by drawTextBg with the padded
     * background rectangle, so its value depends on which of the two ran last.
     */
    var rect: RectF

    /**
     * Start point of the font-fit search; the constructor raises it to layer.size + 150 before
     * shrinking.
     */
    var maxFontSize = 1000f
    val minFontSize = 1f

    /**
     * Copy constructor: paints, path, rect and size are built fresh from the source and every
     * style model is cloned, so the copy's paints and path are separate objects from the source's.
     */
    constructor(other: TextLayer) {
        layer = other.layer.clone() as ElementLayer
        layer.adjustment = other.layer.adjustment.clone() as Adjustment
        layer.filter = other.layer.filter.clone() as Filter
        layer.crop = other.layer.crop.clone() as Crop
        layer.flip = other.layer.flip.clone() as Flip
        layer.format = other.layer.format.clone() as Format
        layer.spacing = other.layer.spacing.clone() as Spacing
        strokeModel = other.strokeModel.clone() as PieStyle
        liftModel = other.liftModel.clone() as BorderStyle
        hollowModel = other.hollowModel.clone() as PaddingStyle
        spliceModel = other.spliceModel.clone() as BarStyle
        echoModel = other.echoModel.clone() as AxisStyle
        glitchModel = other.glitchModel.clone() as SeriesColors
        neonModel = other.neonModel.clone() as AlphaStyle
        textBgModel = other.textBgModel.clone() as GaugeStyle
        gradientModel = other.gradientModel.clone() as GradientStyle
        shadowModel = other.shadowModel.clone() as MarkerStyle
        glowModel = other.glowModel.clone() as LabelStyle
        innerGlowModel = other.innerGlowModel.clone() as LabelStyle
        size = Size(other.size.width, other.size.height)
        textPaint = TextPaint(other.textPaint)
        bgPaint = Paint(other.bgPaint)
        textPath = Path(other.textPath)
        rect = RectF(other.rect)
        text = other.text
        interactive = other.interactive
        visible = other.visible
        scaleFactor = other.scaleFactor
    }

    /**
     * Builds a layer from the model. Steps must run in this order: typeface and paint setup,
     * alignment mapping, font fitting, measuring, then effects parsing, because measuring depends
     * on the paint and alignment chosen first.
     */
    constructor(layer: ElementLayer, scale: Float) {
        this.layer = layer
        this.scaleFactor = scale
        gradientModel = GradientStyle()
        shadowModel = MarkerStyle()
        strokeModel = PieStyle()
        liftModel = BorderStyle()
        hollowModel = PaddingStyle()
        spliceModel = BarStyle()
        echoModel = AxisStyle()
        glitchModel = SeriesColors()
        innerGlowModel = LabelStyle()
        glowModel = LabelStyle()
        neonModel = AlphaStyle()
        textBgModel = GaugeStyle()
        textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.style = Paint.Style.FILL
        text = layer.text
        layer.width = layer.width
        layer.height = layer.height
        // Only lockType 1 makes the layer interactive; any other value leaves it false.
        interactive = layer.lockType == 1
        textPath = Path()
        rect = RectF()

        // Bold and italic are applied by deriving a styled Typeface from the file font; with
        // neither flag set the file font is used unchanged, the same rule updateTypeface repeats.
        var tf = Typeface.createFromFile(layer.fontPath)
        when {
            layer.format.bold && layer.format.italic -> tf = Typeface.create(tf, Typeface.BOLD_ITALIC)
            layer.format.bold -> tf = Typeface.create(tf, Typeface.BOLD)
            layer.format.italic -> tf = Typeface.create(tf, Typeface.ITALIC)
        }
        textPaint.typeface = tf
        textPaint.isUnderlineText = layer.format.underline
        textPaint.isAntiAlias = true
        textPaint.letterSpacing = layer.spacing.letter
        // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException on other input; this call sits outside the try below, so such
        // an error leaves the constructor.
        textPaint.color = Color.parseColor(layer.color)
        textPaint.style = Paint.Style.FILL
        textPaint.shader = null
        textPaint.maskFilter = null

        val transparent = Color.parseColor("#00000000")
        // A zero radius removes the shadow layer, so the paint starts without any shadow.
        textPaint.setShadowLayer(0f, 0f, 0f, transparent)

        // Maps the stored code to a Layout alignment plus alignPos: 3 gives ALIGN_OPPOSITE and 2,
        // 2 gives ALIGN_NORMAL and 0, and any other value, including 0 and 1, centres with 1.
        when (layer.format.alignment) {
            3 -> { // Right align
                layer.format.alignPos = 2
                layer.format.alignment2 = Layout.Alignment.ALIGN_OPPOSITE
            }

            2 -> { // Left align
                layer.format.alignPos = 0
                layer.format.alignment2 = Layout.Alignment.ALIGN_NORMAL
            }

            else -> { // Center align
                layer.format.alignPos = 1
                layer.format.alignment2 = Layout.Alignment.ALIGN_CENTER
            }
        }

        // With layer.update set, the font is refit to the layer box and written back to
        // layer.size; otherwise the stored size is used, and measureContent takes the layer box as
        // the size unchanged.
        val useFontSize = if (layer.update) {
            val availableHeight = layer.height.toInt()
            val availableWidth = layer.width.toInt()
            val displayText = if (layer.format.capital) text!!.uppercase() else text!!

            // Example: layer.size 40 starts the search at 190, then tries 188, 186 and so on until
            // the wrapped text is no taller than layer.height.
            maxFontSize = layer.size + 150

            // Shrink the font in steps of 2 until the text fits the layer height
            var fontSize = maxFontSize
            // measureTextHeight sets textPaint.textSize as a side effect, so during the loop the
            // paint always holds the last size tried.
            var textHeight = measureTextHeight(displayText, availableWidth, fontSize)
            while (textHeight > availableHeight && fontSize > minFontSize) {
                fontSize -= 2f
                // Steps below 1 are clamped, so from an even start the last sizes tried are 2 and
                // then 1; if the text is still too tall at 1 the loop ends and 1 is kept.
                if (fontSize < minFontSize) {
                    fontSize = minFontSize
                }
                textHeight = measureTextHeight(displayText, availableWidth, fontSize)
            }

            if (fontSize == minFontSize && textHeight > availableHeight) {
                val temp = TextPaint(textPaint)
                temp.textSize = fontSize
            }
            textPaint.textSize = fontSize
            layer.size = fontSize
            textPaint.textSize = fontSize
            true
        } else {
            textPaint.textSize = layer.size
            false
        }
        // True measures a real StaticLayout at the chosen size; false takes the layer width and
        // height as they are.
        size = measureContent(layer.format.alignment2, useFontSize)


        try {
            // Code 0 means plain text, which is what remains when the layer has no effects string.
            layer.effectType = 0
            val effectsData = layer.effects
            // Returning early is allowed because every val has already been assigned above.
            if (effectsData == null || effectsData == "null" || effectsData == "") {
                return
            }
            // Each key sets effectType before its data is read, so when several keys are present
            // the last in this check order wins; shadow and stroke together give 4. If a key's
            // data is malformed, the exception reaches the catch with effectType already set and
            // that model keeping its earlier values.
            val json = JSONObject(effectsData)
            if (json.has("solidFill")) {
                layer.effectType = 0
                val data = json.getJSONObject("solidFill")
                // solidFill changes only layer.opacity and layer.color; textPaint picks up the new
                // colour when resetPaint(true) rereads layer.color at draw time.
                layer.opacity = data.getDouble("opacity").toInt()
                layer.color = data.getString("solidColor")
            }
            if (json.has("gradientFill")) {
                layer.effectType = 1
                val data = json.getJSONObject("gradientFill")
                gradientModel.angle = data.getDouble("angle")
                gradientModel.type = data.getString("type")

                val colors = data.getJSONArray("colors")
                // Each gradient stop arrives as an object holding a "color" string, kept in array
                // order.
                val finalArr2 = Array(colors.length()) { i -> colors.getJSONObject(i).getString("color") }
                gradientModel.colors = finalArr2.toMutableList() as ArrayList<String>
            }
            if (json.has("shadow")) {
                layer.effectType = 2
                val data = json.getJSONObject("shadow")
                // Shadow values go into MarkerStyle by position: x is distance, y the angle in
                // degrees, radius the alpha that drawShadow scales by the layer alpha over 100,
                // scale the blur, and label the colour.
                shadowModel.x = data.getDouble("distance") * scale
                shadowModel.y = data.getDouble("angle")
                shadowModel.radius = data.getDouble("alpha")
                shadowModel.scale = data.getDouble("blur") * scale
                shadowModel.label = data.getString("color")
            }
            if (json.has("lift")) {
                layer.effectType = 3
                val data = json.getJSONObject("lift")
                liftModel.thickness = data.getDouble("intensity")
                liftModel.color = data.getString("color")
            }
            if (json.has("stroke")) {
                layer.effectType = 4
                val data = json.getJSONObject("stroke")
                // top holds the stroke width and size the stroke alpha.
                strokeModel.top = data.getDouble("strokeSize") * scale
                strokeModel.size = data.getDouble("strokeAlpha")
                strokeModel.color = data.getString("strokeColor")
            }
            if (json.has("hollow")) {
                layer.effectType = 5
                val data = json.getJSONObject("hollow")
                hollowModel.padding = data.getDouble("strokeSize") * scale
            }
            if (json.has("splice")) {
                layer.effectType = 6
                val data = json.getJSONObject("splice")
                // top is the outline width, left the offset of the filled copy and tilt its angle.
                spliceModel.top = data.getDouble("strokeSize") * scale
                spliceModel.left = data.getDouble("offset") * scale
                spliceModel.tilt = data.getDouble("angle")
                spliceModel.color = data.getString("color")
            }
            if (json.has("echo")) {
                layer.effectType = 7
                val data = json.getJSONObject("echo")
                // topOffset is the echo step and angle its direction; drawEcho places copies at
                // one and two steps.
                echoModel.topOffset = data.getDouble("offset") * scale
                echoModel.angle = data.getDouble("angle")
                echoModel.label = data.getString("color")
            }
            if (json.has("glitch")) {
                layer.effectType = 8
                val data = json.getJSONObject("glitch")
                // opacity holds the scaled offset and width the angle; colors1 and colors2 become
                // fillColors and strokeColors.
                glitchModel.opacity = data.getDouble("offset") * scale
                glitchModel.width = data.getDouble("angle")

                val colors1 = data.getJSONArray("colors1")
                val colorsFinal1 = Array(colors1.length()) { i -> colors1.getJSONObject(i).getString("color") }
                glitchModel.fillColors = colorsFinal1

                val colors2 = data.getJSONArray("colors2")
                val colorsFinal2 = Array(colors2.length()) { i -> colors2.getJSONObject(i).getString("color") }
                glitchModel.strokeColors = colorsFinal2
            }
            if (json.has("glow")) {
                layer.effectType = 9
                val data = json.getJSONObject("glow")
                // size holds the glow alpha and spacing the scaled blur radius.
                glowModel.size = data.getDouble("alpha")
                glowModel.spacing = data.getDouble("blur") * scale
                glowModel.color = data.getString("color")
            }
            if (json.has("neon")) {
                layer.effectType = 10
                val data = json.getJSONObject("neon")
                neonModel.alpha = data.getDouble("intensity")
            }
            if (json.has("text_bg")) {
                layer.effectType = 11
                val data = json.getJSONObject("text_bg")
                // x holds the corner radius, y the spread and radius the alpha.
                textBgModel.x = data.getDouble("cornerRadius")
                textBgModel.y = data.getDouble("spread")
                textBgModel.radius = data.getDouble("alpha")
                textBgModel.color = data.getString("color")
            }
        } catch (e: Exception) {
            // Parsing errors are only printed; values parsed before the error are kept.
            e.printStackTrace()
        }
    }

    /**
     * Stores the flag returned by isVisible; the draw methods here do not read it.
     */
    public override fun setGridVisible(visible: Boolean) {
        this@TextLayer.visible = visible
    }

    /**
     * Returns the content size, and for straight text also sets rect. Straight text with
     * useFontSize builds the same StaticLayout that drawLayout uses, so the size matches the drawn
     * text; curved text derives its size from the arc geometry.
     */
    fun measureContent(alignment: Layout.Alignment, useFontSize: Boolean): Size {
        var computedWidth = 0
        var computedHeight = 0

        if (layer.curve == 0) {
            if (useFontSize) {
                val displayText = if (layer.format.capital) text!!.uppercase() else text!!

                // Wrapping width is the rounded layer width, the same one drawLayout passes, so
                // both wrap identically.
                val layout = StaticLayout.Builder
                    .obtain(
                        displayText,
                        0,
                        displayText.length,
                        textPaint,
                        MathUtils.roundToInt(layer.width)
                    )
                    .setAlignment(alignment)
                    .setLineSpacing(layer.spacing.line, layer.spacing.lineMultiplier)
                    .setIncludePad(false).build()
                rect = RectF(0f, 0f, layout.width.toFloat(), layout.height.toFloat())

                computedWidth = layout.width
                computedHeight = layout.height
            } else {
                rect = RectF(0f, 0f, layer.width, layer.height)
                computedWidth = MathUtils.roundToInt(layer.width)
                computedHeight = MathUtils.roundToInt(layer.height)
            }
        } else {
            val displayText = if (layer.format.capital) text!!.uppercase() else text!!

            // Newlines become spaces because curved text is drawn as a single run along the arc.
            val width = textPaint.measureText(displayText.replace("\n", " "))

            val absCurve = abs(layer.curve)
            val angleRadians = (absCurve * PI / 180.0).toFloat()

            // This value is the arc radius: arc length equals text width, so r = width divided by
            // the angle in radians. Width 314 at curve 180 gives about 100.
            val circumference = width / (absCurve.toDouble() / 360.0 * (2 * PI))
            val radius = abs(circumference)

            // Ascent is negative, so subtracting it adds one text height around the arc.
            val ascent = textPaint.fontMetrics.ascent

            // Example for 180 or more: radius 100 and ascent -20 give width 120 * 2 = 240 and
            // height 40 + 100 - cos(90°) * 100 = 140.
            if (absCurve >= 180) {
                computedWidth = (radius - ascent).toInt() * 2
                computedHeight = (-ascent * 2f + radius - cos((angleRadians / 2f).toDouble()) * radius).toInt()
            } else {
                // Example under 180: text 157 wide at curve 90 gives radius about 100, width
                // sin(45°) * 200 + 40 ≈ 181, and with descent 5 height 25 + 100 - 70.7 ≈ 54.
                val halfAngle = (angleRadians / 2f).toDouble()
                computedWidth = (sin(halfAngle) * radius * 2.0 + -ascent * 2f).toInt()
                computedHeight = ((textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent).toInt() + radius - cos(halfAngle) * radius).toInt()
            }

            // Negative results are replaced by 1; zero passes through unchanged.
            if (computedWidth < 0) computedWidth = 1
            if (computedHeight < 0) computedHeight = 1
        }

        return Size(computedWidth, computedHeight)
    }

    /**
     * Background effect: fills a rounded rectangle behind the text, then draws the text once in
     * its plain colour.
     */
    fun drawTextBg(canvas: Canvas) = with(textBgModel) {
        // Background alpha is the model alpha as a percentage of the layer alpha; 50 with a layer
        // alpha of 200 gives 100.
        val alpha = (radius * MathUtils.opacityToAlpha(layer.opacity) / 100f)
        val fgColor = CanvasMath.withAlpha(Color.parseColor(color), alpha.toInt())
        bgPaint.color = fgColor

        // Half the spread pads each side; spread 20 around a 200 by 80 size gives the rectangle
        // (-10, -10, 210, 90).
        val pad = (y / 2f).toFloat()
        rect.set(-pad, -pad, this@TextLayer.size.width + pad, this@TextLayer.size.height + pad)
        canvas.drawRoundRect(rect, x.toFloat(), x.toFloat(), bgPaint)

        // Restores fill style and layer colour so the text pass ignores the background colour.
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Same dispatch as draw but without the lock or the matrix, so the caller's canvas must
     * already be positioned.
     */
    fun drawEffect(canvas: Canvas) {
        resetPaint(true)

        textPaint.isUnderlineText = layer.format.underline
        // Alpha is set after resetPaint because resetPaint(true) assigns a whole colour, which
        // would replace it.
        textPaint.alpha = MathUtils.opacityToAlpha(layer.opacity)
        try {
            when (layer.effectType) {
                0 -> drawLayout(canvas, textPaint, layer.format.alignment2)
                1 -> drawGradient(canvas)
                2 -> drawShadow(canvas)
                3 -> drawLift(canvas)
                4 -> drawStroke(canvas)
                5 -> drawHollow(canvas)
                6 -> drawSplice(canvas)
                7 -> drawEcho(canvas)
                8 -> drawGlitch(canvas)
                111 -> drawInnerGlow(canvas)
                9 -> drawGlow(canvas)
                // Neon draws the plain text first, then its blurred halo pass.
                10 -> {
                    drawLayout(canvas, textPaint, layer.format.alignment2)
                    drawNeon(canvas)
                }

                11 -> drawTextBg(canvas)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Echo: two shadow copies trail the text at one and two offset steps, and the clean text is
     * drawn last on top.
     */
    fun drawEcho(canvas: Canvas) = with(echoModel) {
        val radiusValue = topOffset
        val radiusAngle = angle
        val label = label
        val radius2Value = topOffset * 2
        // Degrees to radians; sin feeds x and cos feeds y, so angle 0 points straight down and 90
        // to the right. Offset 10 at 90 gives copies at about (10, 0) and (20, 0).
        val angleRadians = radiusAngle * 2 * PI / 360
        val offsetX = sin(angleRadians) * radiusValue
        val offsetY = cos(angleRadians) * radiusValue
        val offset2X = sin(angleRadians) * radius2Value
        val offset2Y = cos(angleRadians) * radius2Value
        val shadowOffsetX = (MathUtils.roundToCents(offsetX * 100) / 100f).toFloat()
        val shadowOffsetY = (MathUtils.roundToCents(offsetY * 100) / 100f).toFloat()
        val shadowOffset2X = (MathUtils.roundToCents(offset2X * 100) / 100f).toFloat()
        val shadowOffset2Y = (MathUtils.roundToCents(offset2Y * 100) / 100f).toFloat()

        // Copies fade with distance: the near one at 50% and the far one at 25% of the layer
        // alpha.
        val startAlpha = (50 * MathUtils.opacityToAlpha(layer.opacity) / 100f).toDouble()
        val endAlpha = 25 * MathUtils.opacityToAlpha(layer.opacity) / 100f
        val startColor = CanvasMath.withAlpha(Color.parseColor(label), startAlpha.toInt())
        // Radius 0 would remove the shadow layer, so a tiny radius keeps a hard-edged copy.
        val shadowRadius = 0.1f
        textPaint.setShadowLayer(shadowRadius, shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), startColor)
        // Each shadow pass also draws the text, so the final resetPaint and draw lay a shadow-free
        // copy over both.
        drawLayout(canvas, textPaint, layer.format.alignment2)
        textPaint.setShadowLayer(
            shadowRadius,
            shadowOffset2X.toFloat(),
            shadowOffset2Y.toFloat(),
            CanvasMath.withAlpha(Color.parseColor(label), endAlpha.toInt())
        )
        drawLayout(canvas, textPaint, layer.format.alignment2)
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Glitch: two full-alpha shadow copies in opposite directions along one angle, coloured from
     * one of two palettes, with the clean text drawn last.
     */
    fun drawGlitch(canvas: Canvas) = with(glitchModel) {
        val radiusValue = opacity
        val radiusAngle = width
        // The chosen list needs at least two entries since 0 and 1 are read; fewer throw inside
        // the caller's try and the pass stops.
        val labels = if (enabled) fillColors else strokeColors
        // The negated offset mirrors the second copy through the text.
        val radius2Value = -opacity
        val angleRadians = radiusAngle * 2 * PI / 360
        val offsetX = sin(angleRadians) * radiusValue
        val offsetY = cos(angleRadians) * radiusValue
        val offset2X = sin(angleRadians) * radius2Value
        val offset2Y = cos(angleRadians) * radius2Value
        val shadowOffsetX = (MathUtils.truncateToCents(offsetX * 100) / 100f).toFloat()
        val shadowOffsetY = (MathUtils.truncateToCents(offsetY * 100) / 100f).toFloat()
        val shadowOffset2X = (MathUtils.truncateToCents(offset2X * 100) / 100f).toFloat()
        val shadowOffset2Y = (MathUtils.truncateToCents(offset2Y * 100) / 100f).toFloat()

        val startAlpha = (100 * MathUtils.opacityToAlpha(layer.opacity) / 100f).toDouble()
        val endAlpha = 100 * MathUtils.opacityToAlpha(layer.opacity) / 100f
        val startColor = CanvasMath.withAlpha(Color.parseColor(labels[0]), startAlpha.toInt())
        val shadowRadius = 0.1f
        textPaint.setShadowLayer(shadowRadius, shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), startColor)
        drawLayout(canvas, textPaint, layer.format.alignment2)
        textPaint.setShadowLayer(
            shadowRadius,
            shadowOffset2X.toFloat(),
            shadowOffset2Y.toFloat(),
            CanvasMath.withAlpha(Color.parseColor(labels[1]), endAlpha.toInt())
        )
        drawLayout(canvas, textPaint, layer.format.alignment2)
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Gradient: fills the glyphs with a linear gradient of the model colours rotated by the model
     * angle.
     */
    fun drawGradient(canvas: Canvas) = with(gradientModel) {
        val startDegree = angle.toFloat()
        size.width.toFloat()
        size.height.toFloat()
        // false keeps the current style; the shader set below takes the place of the colour when
        // filling.
        resetPaint(false)

        val selectedOffsets: ArrayList<Int> =
            ArrayList<Int>()

        // Blank entries are skipped, so only non-blank colours enter the gradient.
        for (index in 0 until colors.size) {
            val value = colors[index]
            if (!StringUtils.isNullOrBlankString(value)) {
                selectedOffsets.add(Color.parseColor(value))
            }
        }

        val padding = size.width.toFloat()
        val colorOffsets: IntArray = selectedOffsets.toIntArray()
        // The gradient runs downward from 0 to the width value held in padding and mirrors beyond
        // it; LinearGradient needs at least two colours, and with fewer its constructor throws
        // into the caller's catch, so nothing is drawn.
        val gradient = LinearGradient(
            0F, 0F, 0F, padding, colorOffsets, null, Shader.TileMode.MIRROR
        )
        val matrix = Matrix()
        // Rotation is about the canvas origin, which is the layout's top-left corner.
        matrix.setRotate(startDegree)
        gradient.setLocalMatrix(matrix)
        textPaint.setShader(gradient)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }


    /**
     * Hollow: outline only, in the layer colour, with a width of at least 1.
     */
    fun drawHollow(canvas: Canvas) = with(hollowModel) {
        resetPaint(true)
        textPaint.style = Paint.Style.STROKE
        val width = if (padding > 1) padding.toFloat() else 1f
        textPaint.strokeWidth = width
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Inner glow: plain text, then a blurred pass whose blur stays inside the glyph shapes.
     */
    fun drawInnerGlow(canvas: Canvas) = with(innerGlowModel) {
        val opacity = size
        // Zero becomes 1 because BlurMaskFilter requires a positive radius.
        val spacing = if (spacing == 0.0) 1.0 else spacing
        val color = color
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
        // resetPaint(false) below leaves style and width alone, so the glow pass is drawn as a
        // 10-pixel stroke.
        textPaint.style = Paint.Style.STROKE
        textPaint.strokeWidth = 10f
        resetPaint(false)

        val opacityFinal = (opacity * MathUtils.opacityToAlpha(layer.opacity) / 100f)
        textPaint.color = CanvasMath.withAlpha(Color.parseColor(color), opacityFinal.toInt())
        textPaint.maskFilter = BlurMaskFilter(spacing.toFloat(), BlurMaskFilter.Blur.INNER)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Lift: an outer blur halo in the lift colour at the layer alpha, then the clean text over it.
     */
    fun drawLift(canvas: Canvas) = with(liftModel) {
        // Radius is at least 1, so any intensity of 1 or less gives the same halo.
        val radius = if (thickness > 1) thickness else 1.0
        val color = Color.parseColor(color)
        val filter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.OUTER)

        textPaint.maskFilter = filter
        textPaint.color = CanvasMath.withAlpha(color, MathUtils.opacityToAlpha(layer.opacity))
        drawLayout(canvas, textPaint, layer.format.alignment2)

        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Draws only the halo; effect 10 draws the plain text first. The outer blur is fixed at 15
     * pixels and the colour comes from layer.color, with intensity as a percentage of the layer
     * alpha.
     */
    fun drawNeon(canvas: Canvas) = with(neonModel) {
        val opacity = this.alpha * MathUtils.opacityToAlpha(layer.opacity) / 100f
        val filter = BlurMaskFilter(15f, BlurMaskFilter.Blur.OUTER)
        textPaint.maskFilter = filter
        textPaint.color = CanvasMath.withAlpha(Color.parseColor(layer.color), opacity.toInt())

        // -1 is opaque white as an ARGB int, so this adds an almost unblurred white shadow at the
        // same alpha.
        val shadowColor = CanvasMath.withAlpha(-1, opacity.toInt())

        textPaint.setShadowLayer(0.1f, 0f, 0f, shadowColor)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Glow: outer blur in the glow colour, then the clean text on top.
     */
    fun drawGlow(canvas: Canvas) = with(glowModel) {
        val opacity = size
        val radius = if (spacing == 0.0) 1.0 else spacing
        val color = color

        resetPaint(false)
        val opacityFinal = (opacity * MathUtils.opacityToAlpha(layer.opacity) / 100f)
        textPaint.color = CanvasMath.withAlpha(Color.parseColor(color), opacityFinal.toInt())
        textPaint.maskFilter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.OUTER)
        drawLayout(canvas, textPaint, layer.format.alignment2)
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Shadow: one pass with a blurred, offset shadow, then the text redrawn without it.
     */
    fun drawShadow(canvas: Canvas) = with(shadowModel) {
        val radiusValue = x
        val radiusAngle = y
        val opacity = radius
        // Blur 0 becomes 1 because setShadowLayer with radius 0 removes the shadow.
        val scale = if (this.scale == 0.0) 1.0 else this.scale
        val label = label
        resetPaint(false)
        // Same mapping as the echo: angle 0 casts straight down, and distance 10 at 180 gives
        // about (0, -10), above the text.
        val angleRadians = radiusAngle * 2 * PI / 360
        val offsetX = sin(angleRadians) * radiusValue
        val offsetY = cos(angleRadians) * radiusValue
        val shadowOffsetX = (MathUtils.roundToCents(offsetX * 100) / 100f).toFloat()
        val shadowOffsetY = (MathUtils.roundToCents(offsetY * 100) / 100f).toFloat()

        val opacityFinal = opacity * MathUtils.opacityToAlpha(layer.opacity) / 100.0
        val shadowColor = CanvasMath.withAlpha(Color.parseColor(label), opacityFinal.toInt())
        textPaint.setShadowLayer(scale.toFloat(), shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), shadowColor)
        drawLayout(canvas, textPaint, layer.format.alignment2)
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Splice: a solid copy in the splice colour shifted by the offset, then an outline of the text
     * in the layer colour at the original position.
     */
    fun drawSplice(canvas: Canvas) = with(spliceModel) {
        val angle = tilt
        val label = color
        // The canvas must already be positioned, as draw does. The state is saved so the translate
        // below can be undone, leaving the canvas as the caller positioned it.
        canvas.save()
        val sideRadius = left
        val angleRadians = angle * 2 * PI / 360

        val offsetX = (sin(angleRadians) * sideRadius).toFloat()
        val offsetY = (cos(angleRadians) * sideRadius).toFloat()
        val tiltX = (MathUtils.roundToCents(offsetX * 100f) / 100f).toFloat()
        val tiltY = (MathUtils.roundToCents(offsetY * 100f) / 100f).toFloat()

        val startDegree = Paint.Style.FILL
        textPaint.style = startDegree
        textPaint.color = Color.parseColor(label)
        canvas.translate(tiltX, tiltY)
        drawLayout(canvas, textPaint, layer.format.alignment2)
        canvas.restore()
        resetPaint(true)
        // STROKE stays on the paint after this method; the next draw starts with resetPaint(true),
        // which restores FILL.
        textPaint.style = Paint.Style.STROKE
        val width = if (top > 1) top.toFloat() else 1f
        textPaint.strokeWidth = width
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Stroke: the outline is drawn first and the filled text covers its inner half, leaving about
     * half the stroke width visible outside the glyphs.
     */
    fun drawStroke(canvas: Canvas) = with(strokeModel) {
        resetPaint(false)
        val opacity = size
        val radius = top
        val label = color
        val opacityFinal = (opacity * MathUtils.opacityToAlpha(layer.opacity) / 100f)
        val startDegree = Paint.Style.STROKE
        textPaint.style = startDegree
        // No minimum here, so a stroke size of 0 gives Android's one-pixel hairline stroke.
        textPaint.strokeWidth = radius.toFloat()
        textPaint.color = CanvasMath.withAlpha(Color.parseColor(label), opacityFinal.toInt())
        drawLayout(canvas, textPaint, layer.format.alignment2)
        resetPaint(true)
        drawLayout(canvas, textPaint, layer.format.alignment2)
    }

    /**
     * Draws the text either as a wrapped StaticLayout at the canvas origin or along an arc; the
     * layout is rebuilt on each call, so every paint change made since the last call shows.
     */
    fun drawLayout(canvas: Canvas, textPaint: TextPaint, alignment: Layout.Alignment) {
        if (layer.curve == 0) {
            val displayText = if (layer.format.capital) text!!.uppercase() else text!!
            val layout = StaticLayout.Builder.obtain(displayText, 0, displayText.length, textPaint, MathUtils.roundToInt(layer.width))
                .setAlignment(alignment)
                .setLineSpacing(layer.spacing.line, layer.spacing.lineMultiplier)
                .setIncludePad(false)
                .build()
            layout.draw(canvas)
        } else {
            val displayText = if (layer.format.capital) text!!.uppercase() else text!!
            val curvedText = displayText.replace("\n", " ")
            val curvature = layer.curve
            // The curve is measured and drawn with the field paint; the parameter supplies only
            // font metrics.
            val width = this.textPaint.measureText(curvedText) + ((curvedText.length - 1) * 0)
            // This value is the arc's diameter, used as the side of its bounding square: width 314
            // at curve 180 gives 200, a half circle 314 long.
            val radius = (width * 360 / abs(curvature) / PI).toFloat()

            // width and height resolve to getWidth and getHeight, the measured size, so the square
            // is centred horizontally in it.
            val startX = (this.width - radius) / 2f
            // Positive curves bow upward with the square's top one ascent down so glyphs clear the
            // top; negative curves place the square against the bottom edge.
            var startY = if (curvature > 0) -textPaint.fontMetrics.ascent else height - radius - textPaint.fontMetrics.descent
            val startDegree = if (curvature > 0) 270 else 90
            textPath.reset()

            val endX = startX + radius
            var endY = startY + radius

            var verticalOffset = abs(textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent)

            // For downward curves the square moves up by the text height, and the same amount goes
            // to drawTextOnPath as the vertical offset.
            if (startDegree == 90) {
                startY -= verticalOffset
                endY -= verticalOffset
            } else {
                verticalOffset = 0f
            }

            // Centres the sweep on the start degree: curve 90 runs clockwise from 225 to 315
            // across the top, and curve -90 counter-clockwise from 135 to 45 across the bottom, so
            // text reads left to right in both cases.
            val arcStart = startDegree - curvature / 2f

            textPath.addArc(startX, startY, endX, endY, arcStart, curvature.toFloat())
            canvas.drawTextOnPath(curvedText, textPath, 0f, verticalOffset, this.textPaint)
        }
    }

    /**
     * Height of the text wrapped at the given width and size; it leaves textPaint.textSize set to
     * textSize, which the constructor's fit loop depends on.
     */
    fun measureTextHeight(text: String, width: Int, textSize: Float): Int {
        textPaint.textSize = textSize
        val layout = StaticLayout(
            text,
            textPaint,
            width,
            layer.format.alignment2,
            layer.spacing.lineMultiplier,
            layer.spacing.line,
            false
        )
        return layout.height
    }

    /**
     * Rebuilds the typeface after a bold or italic toggle; if the font file cannot be loaded the
     * error is printed and the previous typeface stays.
     */
    fun updateTypeface() {
        try {
            var tf = Typeface.createFromFile(layer.fontPath)
            when {
                layer.format.bold && layer.format.italic -> tf = Typeface.create(tf, Typeface.BOLD_ITALIC)
                layer.format.bold -> tf = Typeface.create(tf, Typeface.BOLD)
                layer.format.italic -> tf = Typeface.create(tf, Typeface.ITALIC)
            }
            textPaint.typeface = tf
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always clears shader, mask filter and shadow layer and resets stroke cap and join; true also
     * restores FILL and the layer colour, discarding any alpha set earlier, while false leaves
     * style and colour for the caller.
     */
    fun resetPaint(flag: Boolean) {
        if (flag) {
            textPaint.style = Paint.Style.FILL
            textPaint.color = Color.parseColor(layer.color)
        }
        textPaint.strokeCap = Paint.Cap.BUTT
        textPaint.strokeJoin = Paint.Join.MITER
        textPaint.shader = null
        textPaint.maskFilter = null
        textPaint.clearShadowLayer()
    }

    /**
     * A curve of 0 switches back to wrapped text; the size is remeasured either way.
     */
    fun setCurve(value: Int) {
        layer.curve = value
        val alignment = layer.format.alignment2
        size = measureContent(alignment, true)
    }


    /**
     * Rescales so the matrix scale becomes newLockedHeight / layer.size: layer.size 40 with a
     * target of 80 gives 2, so a current scale of 1.5 is multiplied by 2 / 1.5. The pivot is the
     * matrix translation from getMaxScale and getAspectRatio. The ratios hold for an unrotated
     * matrix, whose MSCALE entries are the plain scale.
     */
    fun applyScale(newLockedHeight: Float) {
        val scaleY = newLockedHeight / layer.size
        val newMatrix = Matrix(matrix)
        val values = FloatArray(9)
        matrix.getValues(values)
        val scaleX = scaleY / values[Matrix.MSCALE_X]
        val values1 = FloatArray(9)
        matrix.getValues(values1)
        val rotationOnly = scaleY / values1[Matrix.MSCALE_Y]
        newMatrix.postScale(scaleX, rotationOnly, maxScale, aspectRatio)
        setMatrix(newMatrix)
    }

    /**
     * Undo state is pushed before any change; an unknown option only pushes undo and invalidates.
     */
    fun applyOption(view: CanvasView, option: Int) {
        view.pushUndoState()
        when (option) {
            1 -> { // Bold
                layer.format.bold = !layer.format.bold
                updateTypeface()
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)
            }

            2 -> { // Italic
                layer.format.italic = !layer.format.italic
                updateTypeface()
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)
            }

            3 -> { // Underline
                layer.format.underline = !layer.format.underline
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)

            }

            4 -> { // Capital
                layer.format.capital = !layer.format.capital
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)
            }

            5 -> { // Bullet List
                layer.format.bulletSpan = !layer.format.bulletSpan
                layer.format.numericSpan = false
                // List text is always rebuilt from layer.text, so prefixes never stack and
                // toggling off restores the original; "a\nb" becomes "• a\n• b". Turning one list
                // type on clears the other flag.
                text = if (layer.format.bulletSpan) {
                    val input = layer.text
                    val lines = input.split("\n").toTypedArray()
                    val finalString = StringBuilder()
                    var k = 0
                    while (k < lines.size) {
                        val lastLineIndex = lines.size - 1
                        finalString.append("• ")
                        if (k == lastLineIndex) {
                            finalString.append(lines[k])
                        } else {
                            finalString.append(lines[k])
                            finalString.append("\n")
                        }
                        k++
                    }
                    finalString.toString()
                } else {
                    layer.text
                }
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)
            }

            6 -> { // Numeric List
                layer.format.numericSpan = !layer.format.numericSpan
                layer.format.bulletSpan = false
                // Numbers start at 1, so "a\nb" becomes "1. a\n2. b".
                text = if (layer.format.numericSpan) {
                    val input = layer.text
                    val lines = input.split("\n").toTypedArray()
                    val finalString = StringBuilder()
                    var k = 0
                    while (k < lines.size) {
                        if (k == lines.size - 1) {
                            finalString.append(k + 1)
                            finalString.append(". ")
                            finalString.append(lines[k])
                        } else {
                            finalString.append(k + 1)
                            finalString.append(". ")
                            finalString.append(lines[k])
                            finalString.append("\n")
                        }
                        k++
                    }
                    finalString.toString()
                } else {
                    layer.text
                }
                val alignment = layer.format.alignment2
                size = measureContent(alignment, true)
            }
        }
        // Requests a redraw so the new size and text appear.
        view.invalidate()
    }

    // ---- CropTransform implementation ----

    override fun draw(canvas: Canvas) {
        // The lock keeps two draw calls on this layer from interleaving their changes to the
        // shared paint.
        synchronized(this) {
            resetPaint(true)
            textPaint.isUnderlineText = layer.format.underline
            textPaint.alpha = MathUtils.opacityToAlpha(layer.opacity)
            canvas.save()
            // The layer matrix positions, rotates and scales the text; restore undoes it and
            // leaves the caller's canvas as it was.
            canvas.concat(matrix)
            try {
                when (layer.effectType) {
                    0 -> drawLayout(canvas, textPaint, layer.format.alignment2)
                    1 -> drawGradient(canvas)
                    2 -> drawShadow(canvas)
                    3 -> drawLift(canvas)
                    4 -> drawStroke(canvas)
                    5 -> drawHollow(canvas)
                    6 -> drawSplice(canvas)
                    7 -> drawEcho(canvas)
                    8 -> drawGlitch(canvas)
                    111 -> drawInnerGlow(canvas)
                    9 -> drawGlow(canvas)
                    10 -> {
                        drawLayout(canvas, textPaint, layer.format.alignment2)
                        drawNeon(canvas)
                    }

                    11 -> drawTextBg(canvas)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            canvas.restore()
        }
    }

    override fun isVisible(): Boolean
        = visible

    override fun isFixedAspect(): Boolean
        = false

    override fun getWidth(): Int
        = size.width

    /**
     * The width argument becomes the wrap width, and the size is remeasured from the text.
     */
    override fun setScale(width: Float) {
        layer.width = width
        val alignment = layer.format.alignment2
        size = measureContent(alignment, true)
    }

    /**
     * Returns the matrix's horizontal translation; applyScale uses it as the pivot x.
     */
    override fun getMaxScale(): Float
        {
            val arr = FloatArray(9)
            matrix.getValues(arr)
            return arr[Matrix.MTRANS_X]
        }

    /**
     * Rounded product of the measured height and scaleFactor: height 80 at 1.5 gives 120.
     */
    override fun getMaxWidth(): Int
        = MathUtils.roundToInt(size.height.toFloat() * scaleFactor)

    /**
     * Rounded product of the measured width and scaleFactor.
     */
    override fun getMaxHeight(): Int
        = MathUtils.roundToInt(size.width.toFloat() * scaleFactor)

    override fun getHeight(): Int
        = size.height

    override fun isFlipped(): Boolean
        = false

    /**
     * A null link reads as an empty string.
     */
    override fun getLabel(): String = layer.link ?: ""
    override fun setLabel(value: String) { layer.link = value }


    override fun getMinScale(): Float
        = rotation

    /**
     * Returns the matrix's vertical translation; applyScale uses it as the pivot y.
     */
    override fun getAspectRatio(): Float
        {
            val arr = FloatArray(9)
            matrix.getValues(arr)
            return arr[Matrix.MTRANS_Y]
        }

    override fun isRotatable(): Boolean
        = interactive

    /**
     * The int is stored as lockType, which the constructor later tests against 1 to set
     * interactive.
     */
    override fun setFrameColor(color: Int) { layer.lockType = color }

    override fun setFixedAspectEnabled(enabled: Boolean) { interactive = enabled }

    // ---- Cloneable ----

    public override fun clone(): Any {
        // Delegates to the supertype's clone and builds no new paints, path or models here, unlike
        // the copy constructor.
        return super.clone()
    }
}

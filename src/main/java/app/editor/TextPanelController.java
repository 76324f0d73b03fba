/*
 * Builds and drives the text editing panel of the poster editor. The constructor creates one
 * fragment per text tool and adds each to its container through the activity's fragment manager.
 * It also wires the panel buttons and the colour palette to listener objects that call back into
 * this controller. bindItem stores a text layer and copies each of its properties into the
 * controls of every tool fragment. selectedText and canvas are shared state read by those
 * listeners, and the slider callback pushes an undo snapshot at the start of each drag.
 */
package app.editor;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import app.adapter.ColorAdapter;
import app.adapter.EffectListAdapter;
import app.adapter.FontListAdapter;
import app.adapter.ColorAdapter2;
import app.binding.EditorPanelBinding2;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.editor.model.ElementLayer;
import app.editor.text.ColorTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.GradientTextFragment;
import app.editor.text.HollowTextFragment;
import app.editor.text.LiftTextFragment;
import app.editor.text.NeonTextFragment;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.editor.text.TextStrokeFragment;
import com.norriza.art.app.poster.fragment.ColorFragment;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFamilyFragment;
import app.poster.fragment.FontFormatFragment;
import app.poster.fragment.FontSizeFragment;
import app.poster.fragment.FontTransparencyFragment;
import app.poster.fragment.NudgeFragment;
import app.poster.fragment.StickerArrangeFragment;
import app.poster.fragment.TextEditFragment;
import app.math.MathUtils;
import chart.style.AlphaStyle;
import chart.style.AxisStyle;
import chart.style.BarStyle;
import chart.style.BorderStyle;
import chart.style.GaugeStyle;
import chart.style.GradientStyle;
import chart.style.LabelStyle;
import chart.style.MarkerStyle;
import chart.style.PaddingStyle;
import chart.style.PieStyle;
import chart.style.SeriesColors;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.ColorPaletteView;
import com.norriza.art.views.TwoSideSeekBar;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import androidx.fragment.app.FragmentTransaction;

/**
 * Implements the slider touch callbacks so the controller itself can be registered on sliders to
 * take undo snapshots.
 */
public final class TextPanelController implements Slider.OnSliderTouchListener {
    /**
     * The text layer being edited, null until bindItem runs. The palette listener reads it and
     * skips its work while it is null.
     */
    public TextLayer selectedText;
    /**
     * Canvas used for redraws and undo snapshots. It is not set here and can be null, so the uses
     * in these files check it before calling.
     */
    public CanvasView canvas;
    public final EditPosterActivity activity;
    public final EditorPanelBinding2 binding;
    /**
     * Tool fragments, one per panel section. bindItem writes the selected layer into each of them
     * and reads their bindings and adapters.
     */
    public final FontFamilyFragment fontFamilyFragment;
    public final FontSizeFragment textSizeFragment;
    public final ColorFragment colorFragment;
    public final FontFormatFragment formatFragment;
    public final TextEditFragment spaceFragment;
    public final FontEffectFragment shadowPanel;
    public final FontTransparencyFragment transparencyFragment;
    public final StickerArrangeFragment positionFragment;

    /**
     * Needs the activity for fragment management and strings, and the panel binding for every
     * button. Both are held for the controller's lifetime.
     */
    public TextPanelController(EditPosterActivity editPosterActivity, EditorPanelBinding2 editorPanelBinding2) {
        this.activity = editPosterActivity;
        this.binding = editorPanelBinding2;
        FontFamilyFragment fontFamilyFragment2 = new FontFamilyFragment();
        this.fontFamilyFragment = fontFamilyFragment2;
        FontSizeFragment fontSizeFragment2 = new FontSizeFragment();
        this.textSizeFragment = fontSizeFragment2;
        ColorFragment colorFragment2 = new ColorFragment();
        this.colorFragment = colorFragment2;
        FontFormatFragment fontFormatFragment2 = new FontFormatFragment();
        this.formatFragment = fontFormatFragment2;
        TextEditFragment textEditFragment2 = new TextEditFragment();
        this.spaceFragment = textEditFragment2;
        FontEffectFragment fontEffectFragment2 = new FontEffectFragment();
        this.shadowPanel = fontEffectFragment2;
        FontTransparencyFragment fontTransparencyFragment2 = new FontTransparencyFragment();
        this.transparencyFragment = fontTransparencyFragment2;
        StickerArrangeFragment stickerArrangeFragment2 = new StickerArrangeFragment();
        this.positionFragment = stickerArrangeFragment2;
        // The nudge fragment is added below but not kept in a field, so bindItem never updates it.
        NudgeFragment nudgeFragment = new NudgeFragment();
        // Listener classes are reused in pairs, one instance with mode 0 and one with mode 1, and
        // each instance holds this controller.
        editorPanelBinding2.editButton.setOnClickListener(new TextEditClickListener(this, 0));
        editorPanelBinding2.selectButton.setOnClickListener(new SelectClickListener(this, 0));
        editorPanelBinding2.duplicateButton.setOnClickListener(new DuplicateClickListener(this, 0));
        editorPanelBinding2.editOptionButton.setOnClickListener(new TextEditClickListener(this, 1));
        editorPanelBinding2.toolbarOptionButton.setOnClickListener(new ToolbarClickListener(this, 1));
        editorPanelBinding2.panelOptionButton.setOnClickListener(new PanelClickListener(this, 1));
        editorPanelBinding2.canvasOptionButton.setOnClickListener(new CanvasActionClickListener(this, 1));
        editorPanelBinding2.selectionOptionButton.setOnClickListener(new SelectionClickListener(this, 1));
        editorPanelBinding2.selectOptionButton.setOnClickListener(new SelectClickListener(this, 1));
        editorPanelBinding2.duplicateOptionButton.setOnClickListener(new DuplicateClickListener(this, 1));
        editorPanelBinding2.toolbarButton.setOnClickListener(new ToolbarClickListener(this, 0));
        editorPanelBinding2.panelButton.setOnClickListener(new PanelClickListener(this, 0));
        editorPanelBinding2.loutFontLock.setOnClickListener(new CanvasActionClickListener(this, 0));
        editorPanelBinding2.selectionButton.setOnClickListener(new SelectionClickListener(this, 0));
        // The palette listener reads selectedText, binding, canvas and colorFragment of this
        // controller, so it is tied to this instance.
        ColorPaletteListener posterColorChangeListener = new ColorPaletteListener(this);
        ColorPaletteView colorPaletteView = editorPanelBinding2.fontColorPaletteView;
        colorPaletteView.posterActivity = editPosterActivity;
        colorPaletteView.listener = posterColorChangeListener;
        // Each fragment goes into its own container. addFragment only schedules the add, so the
        // fragments' views are not ready when the constructor returns.
        addFragment(editorPanelBinding2.frameTextFontFamilyContainer.getId(), fontFamilyFragment2, "textFontFamilyFragment");
        addFragment(editorPanelBinding2.frameTextSizeContainer.getId(), fontSizeFragment2, "textSizeFragment");
        addFragment(editorPanelBinding2.frameTextColorContainer.getId(), colorFragment2, "textColorFragment");
        addFragment(editorPanelBinding2.frameTextFormatContainer.getId(), fontFormatFragment2, "textFormatFragment");
        addFragment(editorPanelBinding2.frameTextSpaceContainer.getId(), textEditFragment2, "textSpaceFragment");
        addFragment(editorPanelBinding2.frameTextEffectContainer.getId(), fontEffectFragment2, "textSpaceFragment");
        addFragment(editorPanelBinding2.frameTextTransContainer.getId(), fontTransparencyFragment2, "textTransFragment");
        addFragment(editorPanelBinding2.frameTextPositionContainer.getId(), stickerArrangeFragment2, "textPositionFragment");
        addFragment(editorPanelBinding2.frameTextNudgeContainer.getId(), nudgeFragment, "textNudgeFragment");
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        CanvasView canvasView = this.canvas;
        if (canvasView != null) {
            canvasView.pushUndoState();
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // Nothing to do when the drag ends
    }

    /**
     * Loads a text layer into the panel. Only the colour preview step checks for null, and every
     * later step dereferences textLayer and the fragment bindings. It therefore needs a non-null
     * layer and fragments whose views have been created.
     */
    public final void bindItem(TextLayer textLayer) {
        this.selectedText = textLayer;
        // Runs after the assignment so the lock buttons reflect the new layer rather than the
        // previous one.
        updateLockState();
        TextLayer textLayer2 = this.selectedText;
        if (textLayer2 != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // layer.color must hold a valid colour string such as "#3366CC".
            this.binding.colorPreview.setColorFilter(Color.parseColor(textLayer2.getLayer().color));
        }
        FontFamilyFragment fontFamilyFragment2 = this.fontFamilyFragment;
        fontFamilyFragment2.textItem = textLayer;
        FontListAdapter fontListAdapter0 = fontFamilyFragment2.fontFamilyAdapter;
        if (fontListAdapter0 != null) {
            // The font list is matched by file name only, so a fontPath of "fonts/Title.ttf"
            // selects "Title.ttf". The step is skipped while the adapter has not been created.
            fontListAdapter0.selectFont(new File(textLayer.getLayer().fontPath).getName(), (RecyclerView) fontFamilyFragment2.binding.contentGroup);
        }
        FontSizeFragment fontSizeFragment2 = this.textSizeFragment;
        fontSizeFragment2.editItem = textLayer;
        float textSize = textLayer.getTextPaint().getTextSize();
        // Index 4 of the 3x3 matrix values is Matrix.MSCALE_Y.
        float[] values = new float[9];
        textLayer.matrix.getValues(values);
        // Shown size is the paint size times the matrix's vertical scale
        float f = values[4] * textSize;
        Slider slider = (Slider) fontSizeFragment2.binding.sizeSlider;
        // The slider is clamped at its bounds, but the size text gets the unclamped value. A
        // paint size of 40 under a vertical scale of 3 gives 120, which the text shows even where
        // the slider stops lower.
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(f, slider.getValueTo())));
        fontSizeFragment2.setSizeText(f);
        ColorFragment colorFragment2 = this.colorFragment;
        colorFragment2.textItem = textLayer;
        ElementLayer layer = textLayer.getLayer();
        // The colour fragment keeps its own preview, tinted from the same layer colour as the
        // panel preview above.
        colorFragment2.binding.colorPreview.setColorFilter(Color.parseColor(layer.color));
        ColorAdapter colorAdapter = colorFragment2.colorAdapter;
        if (colorAdapter != null) {
            // selectColor gets the stored string unchanged, unlike the effect colour adapters
            // below, which get a normalised "#RRGGBB" form.
            colorAdapter.selectColor(layer.color);
        }
        FontFormatFragment fontFormatFragment2 = this.formatFragment;
        fontFormatFragment2.editItem = textLayer;
        // updateNudgeButtons runs after editItem is set, so it reads the new layer.
        fontFormatFragment2.updateNudgeButtons();
        TextEditFragment textEditFragment2 = this.spaceFragment;
        textEditFragment2.editItem = textLayer;
        ((Slider) textEditFragment2.binding.letterSpacingSlider).setValue(layer.spacing.letter * 1000.0f);
        ((Slider) textEditFragment2.binding.lineSpacingSlider).setValue(layer.spacing.line);
        // The letter-spacing slider above gets the value times 1000, while this text gets the raw
        // value, so 0.05 puts the slider at 50. Line spacing is unscaled on both the slider and
        // the text.
        TextEditFragment.setValueText((TextView) textEditFragment2.binding.letterSpacingText, layer.spacing.letter);
        TextEditFragment.setValueText((TextView) textEditFragment2.binding.lineSpacingText, layer.spacing.line);
        FontEffectFragment fontEffectFragment2 = this.shadowPanel;
        fontEffectFragment2.textItem = textLayer;
        GradientTextFragment gradientTextFragment0 = fontEffectFragment2.gradientFragment;
        gradientTextFragment0.textLayer = textLayer;
        ColorAdapter2 gradientColorAdapter0 = gradientTextFragment0.colorAdapter;
        // The gradient style is read once: its colours go to the adapter, and its angle goes to
        // the direction bar and label.
        GradientStyle gradientStyle0 = textLayer.getGradientModel();
        if (gradientColorAdapter0 != null) {
            // The adapter's list is cleared and refilled from this layer's gradient, so colours
            // from a previously bound layer do not remain. For example, ["#FF0000", "#0000FF"]
            // becomes ["#FF0000", "#0000FF", ""].
            ArrayList<String> styleColors = gradientStyle0.colors;
            ArrayList<String> adapterColors = gradientColorAdapter0.colors;
            adapterColors.clear();
            adapterColors.addAll(styleColors);
            // The adapter list always holds one empty entry
            if (!adapterColors.contains("")) {
                adapterColors.add("");
            }
            gradientColorAdapter0.refresh();
        }
        ((TwoSideSeekBar) gradientTextFragment0.layoutBinding.directionSeekBar).setProgress(gradientStyle0.angle);
        TextView gradientValueText = gradientTextFragment0.layoutBinding.directionText;
        // The angle text is rounded to a whole number, so 44.6 shows as 45.
        gradientValueText.setText(String.valueOf(Math.round(gradientStyle0.angle)));
        TextShadowFragment textShadowFragment2 = fontEffectFragment2.shadowFragment;
        textShadowFragment2.selectedItem = textLayer;
        MarkerStyle markerStyle0 = textLayer.getShadowModel();
        String shadowColor = markerStyle0.label;
        // Without its own colour the shadow uses the text colour
        int v = Color.parseColor(shadowColor == null ? layer.color : shadowColor);
        ((CardView) textShadowFragment2.shadowBinding.colorCard).setCardBackgroundColor(v);
        ColorAdapter colorAdapter0 = textShadowFragment2.colorAdapter;
        if (colorAdapter0 != null) {
            // Colour adapters are matched on an uppercase six-digit RGB string. parseColor of
            // "#80ff0000" gives 0x80FF0000, masking leaves 0xFF0000, and the adapter gets
            // "#FF0000". The same conversion is used for every effect colour adapter below.
            colorAdapter0.selectColor(String.format("#%06X", Integer.valueOf(v & 0xffffff)));
        }
        ((TwoSideSeekBar) textShadowFragment2.shadowBinding.xSeekBar).setProgress(markerStyle0.x * 10.0);
        ((TwoSideSeekBar) textShadowFragment2.shadowBinding.ySeekBar).setProgress(markerStyle0.y);
        ((TwoSideSeekBar) textShadowFragment2.shadowBinding.scaleSeekBar).setProgress(markerStyle0.scale * 10.0);
        ((TwoSideSeekBar) textShadowFragment2.shadowBinding.radiusSeekBar).setProgress(markerStyle0.radius);
        // Shadow x and scale are shown at ten times their stored value on both the bar and the
        // text, so x 1.5 shows 15. Shadow y and radius are shown as stored.
        TextShadowFragment.setValueText((TextView) textShadowFragment2.shadowBinding.xText, markerStyle0.x * 10.0);
        TextShadowFragment.setValueText((TextView) textShadowFragment2.shadowBinding.yText, markerStyle0.y);
        TextShadowFragment.setValueText((TextView) textShadowFragment2.shadowBinding.scaleText, markerStyle0.scale * 10.0);
        TextShadowFragment.setValueText((TextView) textShadowFragment2.shadowBinding.radiusText, markerStyle0.radius);
        LiftTextFragment liftTextFragment0 = fontEffectFragment2.liftFragment;
        liftTextFragment0.textLayer = textLayer;
        TwoSideSeekBar liftSeekBar = (TwoSideSeekBar) liftTextFragment0.binding.thicknessSeekBar;
        BorderStyle borderStyle0 = textLayer.getLiftModel();
        // Lift thickness is scaled by 10 and rounded for the label, so 0.64 gives progress 6.4 and
        // text "6".
        liftSeekBar.setProgress(borderStyle0.thickness * 10.0);
        liftTextFragment0.binding.thicknessText.setText(String.valueOf(Math.round(borderStyle0.thickness * 10.0)));
        TextStrokeFragment textStrokeFragment0 = fontEffectFragment2.strokeFragment;
        textStrokeFragment0.textItem = textLayer;
        PieStyle pieStyle0 = textLayer.getStrokeModel();
        // The stroke, splice, inner glow, outer glow and background colours are parsed directly
        // with no fallback to the text colour, so each must hold a valid colour string.
        int v1 = Color.parseColor(pieStyle0.color);
        ((CardView) textStrokeFragment0.strokeLayoutBinding.textGlowColorCard).setCardBackgroundColor(v1);
        ColorAdapter colorAdapter1 = textStrokeFragment0.colorAdapter;
        if (colorAdapter1 != null) {
            colorAdapter1.selectColor(String.format("#%06X", Integer.valueOf(v1 & 0xffffff)));
        }

        ((TwoSideSeekBar) textStrokeFragment0.strokeLayoutBinding.glowBlurBar).setProgress(pieStyle0.top * 10.0);
        ((TwoSideSeekBar) textStrokeFragment0.strokeLayoutBinding.glowAlphaBar).setProgress(pieStyle0.size);
        // Stroke top is scaled by 10 like the other fractional fields. Size is shown as stored and
        // rounded only in the label.
        textStrokeFragment0.strokeLayoutBinding.glowBlurText.setText(String.valueOf(Math.round(pieStyle0.top * 10.0)));
        TextView strokeSizeText = (TextView) textStrokeFragment0.strokeLayoutBinding.glowAlphaText;
        strokeSizeText.setText(String.valueOf(Math.round(pieStyle0.size)));
        HollowTextFragment hollowTextFragment0 = fontEffectFragment2.hollowFragment;
        hollowTextFragment0.textLayer = textLayer;
        TwoSideSeekBar hollowSeekBar = hollowTextFragment0.binding.paddingSeekBar;
        PaddingStyle paddingStyle0 = textLayer.getHollowModel();
        // Hollow padding uses the same ten-times scale, so 2.34 shows as 23.4 on the bar and "23"
        // in the label.
        hollowSeekBar.setProgress(paddingStyle0.padding * 10.0);
        hollowTextFragment0.binding.paddingText.setText(String.valueOf(Math.round(paddingStyle0.padding * 10.0)));
        // The splice fragment keeps three references to the layer, and all three are set so none
        // still points at a previously bound layer.
        ElementStyleListener elementStyleListener0 = fontEffectFragment2.spliceFragment;
        elementStyleListener0.textLayer = textLayer;
        elementStyleListener0.selectedItem = textLayer;
        elementStyleListener0.textItem = textLayer;
        BarStyle barStyle0 = textLayer.getSpliceModel();
        int v2 = Color.parseColor(barStyle0.color);
        elementStyleListener0.binding.colorCard.setCardBackgroundColor(v2);
        ColorAdapter colorAdapter2 = elementStyleListener0.colorAdapter;
        if (colorAdapter2 != null) {
            colorAdapter2.selectColor(String.format("#%06X", Integer.valueOf(v2 & 0xffffff)));
        }

        // Splice top and left are scaled by 10, while tilt is shown as stored.
        elementStyleListener0.binding.topSeekBar.setProgress(barStyle0.top * 10.0);
        elementStyleListener0.binding.leftSeekBar.setProgress(barStyle0.left * 10.0);
        elementStyleListener0.binding.tiltSeekBar.setProgress(barStyle0.tilt);
        ElementStyleListener.setValueText(elementStyleListener0.binding.topText, barStyle0.top * 10.0);
        ElementStyleListener.setValueText(elementStyleListener0.binding.leftText, barStyle0.left * 10.0);
        ElementStyleListener.setValueText(elementStyleListener0.binding.tiltText, barStyle0.tilt);
        TextEchoFragment textEchoFragment0 = fontEffectFragment2.innerSpliceFragment;
        textEchoFragment0.textItem = textLayer;
        AxisStyle axisStyle0 = textLayer.getEchoModel();
        String echoColor = axisStyle0.label;
        // Without its own colour the echo uses the text colour
        int v3 = Color.parseColor(echoColor == null ? layer.color : echoColor);
        textEchoFragment0.echoLayoutBinding.colorCard.setCardBackgroundColor(v3);
        ColorAdapter colorAdapter3 = textEchoFragment0.colorAdapter;
        if (colorAdapter3 != null) {
            colorAdapter3.selectColor(String.format("#%06X", Integer.valueOf(v3 & 0xffffff)));
        }

        // Echo offset is scaled by 10 and its angle is shown as stored, and each is rounded in its
        // label.
        textEchoFragment0.echoLayoutBinding.offsetSeekBar.setProgress(axisStyle0.topOffset * 10.0);
        textEchoFragment0.echoLayoutBinding.angleSeekBar.setProgress(axisStyle0.angle);
        textEchoFragment0.echoLayoutBinding.offsetText.setText(String.valueOf(Math.round(axisStyle0.topOffset * 10.0)));
        TextView echoAngleText = textEchoFragment0.echoLayoutBinding.angleText;
        echoAngleText.setText(String.valueOf(Math.round(axisStyle0.angle)));
        TextGlitchFragment textGlitchFragment0 = fontEffectFragment2.glitchFragment;
        textGlitchFragment0.textItem = textLayer;
        TwoSideSeekBar glitchOpacitySeekBar = (TwoSideSeekBar) textGlitchFragment0.glitchBinding.opacitySeekBar;
        SeriesColors glitchModel = textLayer.getGlitchModel();
        // Glitch opacity is scaled by 10 and width is not. updateSelection then receives the
        // layer's enabled flag.
        glitchOpacitySeekBar.setProgress(glitchModel.opacity * 10.0);
        ((TwoSideSeekBar) textGlitchFragment0.glitchBinding.widthSeekBar).setProgress(glitchModel.width);
        textGlitchFragment0.glitchBinding.opacityText.setText(String.valueOf(Math.round(glitchModel.opacity * 10.0)));
        TextView glitchWidthText = (TextView) textGlitchFragment0.glitchBinding.widthText;
        glitchWidthText.setText(String.valueOf(Math.round(glitchModel.width)));
        textGlitchFragment0.updateSelection(glitchModel.enabled);
        ColorTextFragment colorTextFragment0 = fontEffectFragment2.innerGlowFragment;
        colorTextFragment0.textLayer = textLayer;
        LabelStyle labelStyle0 = textLayer.getInnerGlowModel();
        int v7 = Color.parseColor(labelStyle0.color);
        ((CardView) colorTextFragment0.bindingRoot.textGlowColorCard).setCardBackgroundColor(v7);
        ColorAdapter colorAdapter4 = colorTextFragment0.colorAdapter;
        if (colorAdapter4 != null) {
            colorAdapter4.selectColor(String.format("#%06X", Integer.valueOf(v7 & 0xffffff)));
        }

        ((TwoSideSeekBar) colorTextFragment0.bindingRoot.glowBlurBar).setProgress(labelStyle0.spacing * 10.0);
        ((TwoSideSeekBar) colorTextFragment0.bindingRoot.glowAlphaBar).setProgress(labelStyle0.size);
        // Inner glow spacing is scaled by 10 here, unlike the outer glow below, which shows its
        // spacing unscaled with two decimals.
        colorTextFragment0.bindingRoot.glowBlurText.setText(String.valueOf(Math.round(labelStyle0.spacing * 10.0)));
        TextView innerGlowSizeText = (TextView) colorTextFragment0.bindingRoot.glowAlphaText;
        innerGlowSizeText.setText(String.valueOf(Math.round(labelStyle0.size)));
        TextColorFragment textColorFragment0 = fontEffectFragment2.outerGlowFragment;
        textColorFragment0.selectedItem = textLayer;
        LabelStyle labelStyle1 = textLayer.getGlowModel();
        int v11 = Color.parseColor(labelStyle1.color);
        ((CardView) textColorFragment0.viewBinding.textGlowColorCard).setCardBackgroundColor(v11);
        ColorAdapter colorAdapter5 = textColorFragment0.colorAdapter;
        if (colorAdapter5 != null) {
            colorAdapter5.selectColor(String.format("#%06X", Integer.valueOf(v11 & 0xffffff)));
        }

        ((TwoSideSeekBar) textColorFragment0.viewBinding.glowBlurBar).setProgress(labelStyle1.spacing);
        ((TwoSideSeekBar) textColorFragment0.viewBinding.glowAlphaBar).setProgress(labelStyle1.size);
        TextView outerGlowSpacingText = textColorFragment0.viewBinding.glowBlurText;
        double spacing = labelStyle1.spacing;
        // Locale.US fixes the decimal point, so 0.5 shows as "0.50" whatever the device language.
        outerGlowSpacingText.setText(String.format(Locale.US, "%.2f", Double.valueOf(spacing)));
        TextView outerGlowSizeText = (TextView) textColorFragment0.viewBinding.glowAlphaText;
        outerGlowSizeText.setText(String.valueOf(Math.round(labelStyle1.size)));
        NeonTextFragment neonTextFragment0 = fontEffectFragment2.neonFragment;
        neonTextFragment0.textLayer = textLayer;
        TwoSideSeekBar neonSeekBar = (TwoSideSeekBar) neonTextFragment0.binding.alphaSeekBar;
        AlphaStyle alphaStyle0 = textLayer.getNeonModel();
        // Neon alpha goes to the bar as stored and to the label rounded.
        neonSeekBar.setProgress(alphaStyle0.alpha);
        TextView neonAlphaText = (TextView) neonTextFragment0.binding.alphaText;
        neonAlphaText.setText(String.valueOf(Math.round(alphaStyle0.alpha)));
        TextBgFragment textBgFragment0 = fontEffectFragment2.bgFragment;
        textBgFragment0.textBackground = textLayer;
        GaugeStyle gaugeStyle0 = textLayer.getTextBgModel();
        int v15 = Color.parseColor(gaugeStyle0.color);
        textBgFragment0.binding.colorCard.setCardBackgroundColor(v15);
        ColorAdapter colorAdapter6 = textBgFragment0.colorAdapter;
        if (colorAdapter6 != null) {
            colorAdapter6.selectColor(String.format("#%06X", Integer.valueOf(v15 & 0xffffff)));
        }

        // Text background x, y and radius are passed unscaled to both the bars and setDoubleText.
        textBgFragment0.binding.xSeekBar.setProgress(gaugeStyle0.x);
        textBgFragment0.binding.ySeekBar.setProgress(gaugeStyle0.y);
        textBgFragment0.binding.radiusSeekBar.setProgress(gaugeStyle0.radius);
        TextBgFragment.setDoubleText(textBgFragment0.binding.xText, gaugeStyle0.x);
        TextBgFragment.setDoubleText(textBgFragment0.binding.yText, gaugeStyle0.y);
        TextBgFragment.setDoubleText(textBgFragment0.binding.radiusText, gaugeStyle0.radius);
        // The curve fragment reads the layer through its own method rather than being filled field
        // by field here.
        fontEffectFragment2.curveFragment.bindTextItem(textLayer);
        EffectListAdapter effectListAdapter0 = fontEffectFragment2.effectAdapter;
        // When the effect differs, the old row and the new row are each notified, so both redraw
        // their selection state. The old index is notified before it is overwritten. Nothing is
        // notified when the effect is unchanged or the adapter has not been created.
        if (effectListAdapter0 != null && layer.effectType != effectListAdapter0.selectedIndex) {
            int v19 = layer.effectType;
            effectListAdapter0.notifyItemChanged(effectListAdapter0.selectedIndex);
            effectListAdapter0.selectedIndex = v19;
            effectListAdapter0.notifyItemChanged(effectListAdapter0.selectedIndex);
        }

        // A curve value of 0 selects the straight option, and any other value, negative included,
        // selects the curve option.
        if (layer.curve == 0) {
            fontEffectFragment2.selectEffectView(fontEffectFragment2.binding.straightOption, false);
        }
        else {
            fontEffectFragment2.selectEffectView(fontEffectFragment2.binding.curveOption, true);
        }

        // The opacity slider gets the value converted by MathUtils.toSliderValue, while its label
        // shows the stored opacity unconverted.
        FontTransparencyFragment fontTransparencyFragment2 = this.transparencyFragment;
        fontTransparencyFragment2.textItem = textLayer;
        ((Slider) fontTransparencyFragment2.binding.opacitySlider).setValue(MathUtils.toSliderValue(layer.opacity));
        ((TextView) fontTransparencyFragment2.binding.opacityText).setText(String.valueOf(layer.opacity));
        StickerArrangeFragment stickerArrangeFragment2 = this.positionFragment;
        stickerArrangeFragment2.editItem = textLayer;
        // All six flags are passed as false each time a layer is bound.
        stickerArrangeFragment2.updateButtons(false, false, false, false, false, false);
    }

    /**
     * Adds a fragment to a container view under a tag. commit() schedules the transaction instead
     * of running it at once, so the fragment is attached later on the main thread.
     */
    public final void addFragment(int v, Fragment fragment, String s) {
        FragmentManager fragmentManager0 = this.activity.getSupportFragmentManager();
        // getClass() here only dereferences the manager, so a null manager fails at this point
        // with a NullPointerException.
        fragmentManager0.getClass();
        FragmentTransaction fragmentTransaction0 = fragmentManager0.beginTransaction();
        fragmentTransaction0.add(v, fragment, s);
        fragmentTransaction0.commit();
    }

    /**
     * Shows or hides the panel buttons to match the state of selectedText. With no selection, only
     * the fromEditor step runs and the other buttons stay as they were.
     */
    public final void updateLockState() {
        EditPosterActivity activity = this.activity;
        // In editor mode the selection button is hidden on every call, whatever the layer's state,
        // and neither branch below shows it again.
        if (activity.fromEditor) {
            ViewUtils.hide(activity, this.binding.selectionButton, false);
        }

        TextLayer selectedText = this.selectedText;
        if (selectedText != null) {
            // When set, the editing buttons are hidden and the lock button offers unlocking
            if (selectedText.getInteractive()) {
                // The same twelve buttons are hidden here and shown in the branch below.
                // loutFontLock and selectionButton are in neither list.
                EditorPanelBinding2 binding = this.binding;
                ViewUtils.hide(activity, binding.editButton, false);
                ViewUtils.hide(activity, binding.selectButton, false);
                ViewUtils.hide(activity, binding.duplicateButton, false);
                ViewUtils.hide(activity, binding.editOptionButton, false);
                ViewUtils.hide(activity, binding.toolbarOptionButton, false);
                ViewUtils.hide(activity, binding.panelOptionButton, false);
                ViewUtils.hide(activity, binding.canvasOptionButton, false);
                ViewUtils.hide(activity, binding.selectionOptionButton, false);
                ViewUtils.hide(activity, binding.selectOptionButton, false);
                ViewUtils.hide(activity, binding.duplicateOptionButton, false);
                ViewUtils.hide(activity, binding.toolbarButton, false);
                ViewUtils.hide(activity, binding.panelButton, false);
                binding.lockIcon.setImageResource(R.drawable.ic_unlock_cl);
                binding.lockLabel.setText(activity.getString(R.string.unlock));
                // The return skips the show branch, so the buttons just hidden are not shown again
                // in this call.
                return;
            }
            // For a layer without the flag, the same twelve buttons come back, and the icon and
            // label switch to the lock pair.
            EditorPanelBinding2 binding2 = this.binding;
            ViewUtils.show(activity, binding2.editButton, false);
            ViewUtils.show(activity, binding2.selectButton, false);
            ViewUtils.show(activity, binding2.duplicateButton, false);
            ViewUtils.show(activity, binding2.editOptionButton, false);
            ViewUtils.show(activity, binding2.toolbarOptionButton, false);
            ViewUtils.show(activity, binding2.panelOptionButton, false);
            ViewUtils.show(activity, binding2.canvasOptionButton, false);
            ViewUtils.show(activity, binding2.selectionOptionButton, false);
            ViewUtils.show(activity, binding2.selectOptionButton, false);
            ViewUtils.show(activity, binding2.duplicateOptionButton, false);
            ViewUtils.show(activity, binding2.toolbarButton, false);
            ViewUtils.show(activity, binding2.panelButton, false);
            binding2.lockIcon.setImageResource(R.drawable.ic_locked_cl);
            binding2.lockLabel.setText(activity.getString(R.string.lock));

        }
    }
}

package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.adapter.EffectListAdapter;
import app.adapter.FontListAdapter;
import app.binding.EditorPanelBinding2;
import app.crop.CropTransform;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.StickerPanelController;
import app.editor.model.TextFormat;
import app.editor.TextPanelController;
import app.editor.text.ElementStyleListener;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextStrokeFragment;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.FontFamilyFragment;
import backend.BackendServer;
import chart.style.GaugeStyle;

import com.norriza.art.R;
import com.norriza.art.views.CanvasView;

/** The poster editor's text and sticker panels, from the editor opened as EditorTest opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorPanelsTest.DeviceTypeface.class)
public class EditorPanelsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** A font file that is not there does not load, as on a device (the app downloads the fonts it can't load). */
    @Implements(Typeface.class)
    public static class DeviceTypeface extends ShadowLegacyTypeface {
        @Implementation
        protected static Typeface createFromFile(File path) {
            if (!path.isFile()) {
                throw new RuntimeException("Font asset not found " + path);
            }
            return ShadowLegacyTypeface.createFromFile(path);
        }
    }

    @Test
    public void addTextPutsAnEditTextLayerAndTheTextPanelListsTheFontsATappedFontIsDownloadedAndSet() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        TextPanelController panel = editor.getTextController();
        FontFamilyFragment fonts = panel.fontFamilyFragment;
        // the font list of the asset server (api_6)
        assertTrue(HomeTest.waitFor(() -> fonts.fontFamilyList != null));
        assertEquals(3, fonts.fontFamilyAdapter.getItemCount());
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        // the footer the code gives the add-text listener (EditPosterFontClickListener 0)
        editor.binding.layoutBottomController.loutStickerFooter.performClick();
        assertTrue(HomeTest.waitFor(() -> editor.binding.layoutTextController.root.getVisibility() == View.VISIBLE));
        TextLayer text = (TextLayer) canvas.getHandlingSticker();
        assertEquals("Edit Text", text.getLayer().text);
        assertEquals(2, canvas.getStickers().size());
        // its font, the default Roboto.ttf, downloaded from the asset server and selected in the list
        assertTrue(new File(text.getLayer().fontPath).length() > 0);
        assertEquals(0, fonts.fontFamilyAdapter.selectedPosition);
        ControlWords.control(panel.binding.root, "Font").performClick();
        assertEquals(View.VISIBLE, panel.binding.frameTextFontFamilyContainer.getVisibility());
        RecyclerView list = (RecyclerView) fonts.binding.contentGroup;
        FontListAdapter.FontHolder lobster = (FontListAdapter.FontHolder) list.getChildViewHolder(HomeTest.row(list, 1));
        assertTrue(HomeTest.waitFor(() -> !lobster.shimmer.isShimmerVisible()));
        lobster.itemView.performClick();
        assertTrue(HomeTest.waitFor(() -> "Lobster.ttf".equals(text.getLayer().font)));
        assertTrue(new File(text.getLayer().fontPath).length() > 0);
        assertEquals(1, fonts.fontFamilyAdapter.selectedPosition);
    }

    @Test
    public void anAddedElementIsSelectedTheStickerPanelShowsItsBottomAndDeleteButtonsWork() throws Exception {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        // the Shapes row's red star from the sticker screen the design footer opens (EditPosterBackListener 2):
        // its size capped at half the page's width
        LayerElement layer = ElementBrowserTest.addSticker(editor, 0);
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        assertTrue(layer.getLayer().width <= canvas.getWidth() * 0.5f);
        assertEquals(layer.getLayer().width, layer.getLayer().height, 0.01f);
        // the new element is the selected layer: the sticker panel shows, bound to it
        assertTrue(HomeTest.waitFor(() -> editor.binding.layoutStickerController.root.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, editor.binding.layoutTextController.root.getVisibility());
        RectF box = box(layer);
        StickerPanelController panel = editor.stickerController;
        assertEquals(layer, panel.selectedSticker);
        // Opacity opens the transparency panel (its bar dragged to the middle: half opacity), its close the row again
        tapShows(ControlWords.control(panel.binding.root, "Opacity"), panel.binding.transparencyContainer, panel.binding.panelScroll);
        dragToMiddle(editor, R.id.sbStickerTrans);
        assertEquals(50, layer.getLayer().opacity);
        tapShows(panel.transparencyPanel.getView().findViewById(R.id.loutStickerTransClose), panel.binding.panelScroll,
                panel.binding.transparencyContainer);
        // Position, then Bottom: the sticker's lower edge on the page's lower edge
        editor.findViewById(R.id.loutStickerPosition).performClick();
        assertEquals(View.VISIBLE, panel.binding.positionContainer.getVisibility());
        ((View) panel.positionPanel.binding.stickerBottom).performClick();
        assertEquals(canvas.getHeight(), box(layer).bottom, 1f);
        assertTrue(box(layer).bottom > box.bottom);
        assertEquals(box.width(), box(layer).width(), 0.01f);
        // Delete takes it off the page
        editor.findViewById(R.id.loutStickerDelete).performClick();
        assertEquals(1, canvas.getStickers().size());
    }

    /** A text added from the footer, with the text tools row showing. */
    static TextLayer addText(EditPosterActivity editor) throws InterruptedException {
        editor.binding.layoutBottomController.loutStickerFooter.performClick();
        assertTrue(HomeTest.waitFor(() -> editor.binding.layoutTextController.root.getVisibility() == View.VISIBLE));
        return (TextLayer) editor.templateFragment.getBinding().canvasView.getHandlingSticker();
    }

    @Test
    public void eachTextToolDoesWhatItsWordSays() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        EditorPanelBinding2 text = editor.binding.layoutTextController;
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        TextLayer added = addText(editor);
        View tools = text.txtHorizontalView;
        // each word opens the panel it names in place of the row, and that panel's close brings the row back
        Object[][] panels = {
                {"Color", text.frameTextColorContainer, R.id.loutFontColorClose},
                {"Effect", text.frameTextEffectContainer, R.id.loutFontEffectClose},
                {"Font", text.frameTextFontFamilyContainer, R.id.loutFontFamilyClose},
                {"Format", text.frameTextFormatContainer, R.id.loutFontFormatClose},
                {"Nudge", text.frameTextNudgeContainer, R.id.loutStickerNudgeClose},
                {"Position", text.frameTextPositionContainer, R.id.loutStickerPositionClose},
                {"Size", text.frameTextSizeContainer, R.id.loutFontSizeClose},
                {"Spacing", text.frameTextSpaceContainer, R.id.loutFontSpaceClose},
                {"Opacity", text.frameTextTransContainer, R.id.loutFontTransClose}};
        for (Object[] panel : panels) {
            View shown = (View) panel[1];
            ControlWords.control(text.root, (String) panel[0]).performClick();
            assertTrue((String) panel[0], HomeTest.waitFor(() -> shown.getVisibility() == View.VISIBLE && tools.getVisibility() == View.GONE));
            tapShows(shown.findViewById((int) panel[2]), tools, shown);
        }
        // the Opacity and Size bars dragged to their middle: half opacity, the size half way up the bar's 1 to 1000
        ControlWords.control(text.root, "Opacity").performClick();
        dragToMiddle(editor, R.id.sbFontTrans);
        assertEquals(50, added.getLayer().opacity);
        editor.findViewById(R.id.loutFontTransClose).performClick();
        ControlWords.control(text.root, "Size").performClick();
        dragToMiddle(editor, R.id.sbFontSize);
        assertEquals("500.50", ((TextView) editor.findViewById(R.id.edtFontSize)).getText().toString());
        // a size of 0 typed after 120 is taken as the bar's smallest, 1, though the size read back is just under it:
        // the text stays drawn, and so does the bar, also when the text is tapped again and its Size reopened
        TextView size = editor.findViewById(R.id.edtFontSize);
        for (String typed : new String[]{"120", "0"}) {
            size.setText(typed);
            size.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        ControlWords.laidOut(editor.getWindow().getDecorView()).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertEquals("1.00", size.getText().toString());
        tapShows(editor.findViewById(R.id.loutFontSizeClose), tools, text.frameTextSizeContainer);
        // the text tapped on the canvas at its centre: the text panel binds it again
        RectF at = box(added);
        float x = at.centerX() * canvas.scaleX, y = at.centerY() * canvas.scaleY;
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ControlWords.control(text.root, "Size").performClick();
        ControlWords.laidOut(editor.getWindow().getDecorView()).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        assertEquals(1f, ((Slider) editor.findViewById(R.id.sbFontSize)).getValue(), 0.001f);
        editor.findViewById(R.id.loutFontSizeClose).performClick();
        // Keyboard opens the text for editing
        ControlWords.control(text.root, "Keyboard").performClick();
        Intent edit = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Edit Text", edit.getStringExtra("text"));
        // the text typed there replaces it, and the tools still act on it: Position, Bottom
        TextActivity typing = Robolectric.buildActivity(TextActivity.class, edit).setup().get();
        typing.binding.etInput.setText("Sale");
        typing.binding.loutDesc.performClick();
        shadowOf(editor).receiveResult(edit, shadowOf(typing).getResultCode(), shadowOf(typing).getResultIntent());
        assertEquals("Sale", added.getLayer().text);
        ControlWords.control(text.root, "Position").performClick();
        text.frameTextPositionContainer.findViewById(R.id.loutStickerBottom).performClick();
        assertEquals(canvas.getHeight(), box(added).bottom, 1f);
        tapShows(text.frameTextPositionContainer.findViewById(R.id.loutStickerPositionClose), tools, text.frameTextPositionContainer);
        // Link asks for the text's link
        ControlWords.control(text.root, "Link").performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edt_link).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        // Lock leaves only itself (and Link) in the row; Unlock brings the tools back
        ControlWords.control(text.root, "Lock").performClick();
        assertEquals("Unlock", text.lockLabel.getText().toString());
        assertNull(ControlWords.shownText(text.root, "Font"));
        ControlWords.control(text.root, "Unlock").performClick();
        assertEquals("Lock", text.lockLabel.getText().toString());
        // Duplicate adds a copy and selects it; Delete takes the selected copy off the page
        ControlWords.control(text.root, "Duplicate").performClick();
        assertEquals(3, canvas.getStickers().size());
        TextLayer copy = (TextLayer) canvas.getHandlingSticker();
        assertNotSame(added, copy);
        assertEquals("Sale", copy.getLayer().text);
        ControlWords.control(text.root, "Delete").performClick();
        assertEquals(2, canvas.getStickers().size());
        assertFalse(canvas.getStickers().contains(copy));
        assertTrue(canvas.getStickers().contains(added));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void formatIconsStyleTheTextAsTheyShowAndCloseGoesBackToTheTools() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        EditorPanelBinding2 text = editor.binding.layoutTextController;
        TextLayer added = addText(editor);
        ControlWords.control(text.root, "Format").performClick();
        assertTrue(HomeTest.waitFor(() -> text.frameTextFormatContainer.getVisibility() == View.VISIBLE));
        View panel = text.frameTextFormatContainer;
        TextFormat format = added.getLayer().format;
        // each icon found by its word, tapped where the word is
        View bold = EditorTest.tappedWord(panel, "Bold");
        bold.performClick();
        assertTrue(format.bold);
        // the icon tapped is the one lit
        assertEquals(R.drawable.nudge_border_fill, shadowOf(bold.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, panel.getVisibility());
        EditorTest.tappedWord(panel, "Italic").performClick();
        assertTrue(format.italic);
        View underline = EditorTest.tappedWord(panel, "Underline");
        underline.performClick();
        assertTrue(format.underline);
        assertEquals(R.drawable.nudge_border_fill, shadowOf(underline.getBackground()).getCreatedFromResId());
        EditorTest.tappedWord(panel, "Case").performClick();
        assertTrue(format.capital);
        EditorTest.tappedWord(panel, "Bullets").performClick();
        assertEquals("\u2022 Edit Text", added.getText());
        View numbered = EditorTest.tappedWord(panel, "Numbers");
        numbered.performClick();
        assertEquals("1. Edit Text", added.getText());
        assertFalse(format.bulletSpan);
        assertEquals(R.drawable.nudge_border_fill, shadowOf(numbered.getBackground()).getCreatedFromResId());
        tapShows(panel.findViewById(R.id.loutFontFormatClose), text.txtHorizontalView, panel);
    }

    /** A new text's effects panel, as the text tools row's Effect button opens it. */
    static FontEffectFragment effects(EditPosterActivity editor) throws InterruptedException {
        editor.binding.layoutBottomController.loutStickerFooter.performClick();
        assertTrue(HomeTest.waitFor(() -> editor.binding.layoutTextController.root.getVisibility() == View.VISIBLE));
        ControlWords.control(editor.binding.layoutTextController.root, "Effect").performClick();
        assertTrue(HomeTest.waitFor(() -> editor.binding.layoutTextController.frameTextEffectContainer.getVisibility() == View.VISIBLE));
        return editor.getTextController().shadowPanel;
    }

    /** Taps the effect of this row of the effect list and then its settings icon; waits for its panel. */
    static void settings(FontEffectFragment effects, int row, View panel) throws InterruptedException {
        RecyclerView list = effects.binding.effectRv;
        list.scrollToPosition(row);
        EffectListAdapter.EffectHolder effect = (EffectListAdapter.EffectHolder) list.getChildViewHolder(HomeTest.row(list, row));
        effect.image.performClick();
        effect.settingsIcon.performClick();
        assertTrue(HomeTest.waitFor(() -> panel.getVisibility() == View.VISIBLE));
    }

    /** Taps the view and waits until the first view shows and the second is gone. */
    static void tapShows(View button, View shown, View gone) throws InterruptedException {
        button.performClick();
        assertTrue(HomeTest.waitFor(() -> shown.getVisibility() == View.VISIBLE && gone.getVisibility() == View.GONE));
    }

    @Test
    public void closeOfTheEffectPanelsGoesBackToTheTextTools() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        EditorPanelBinding2 text = editor.binding.layoutTextController;
        FontEffectFragment effects = effects(editor);
        View tools = text.txtHorizontalView;
        settings(effects, 5, effects.binding.frameTextHollowContainer);
        tapShows(editor.findViewById(R.id.loutTextHollowClose), tools, text.frameTextEffectContainer);
        ControlWords.control(text.root, "Effect").performClick();
        settings(effects, 10, effects.binding.frameTextNeonContainer);
        tapShows(editor.findViewById(R.id.loutTextNeonClose), tools, text.frameTextEffectContainer);
        // the outer glow's colour panel
        ControlWords.control(text.root, "Effect").performClick();
        settings(effects, 9, effects.binding.frameTextOuterGlowContainer);
        TextColorFragment glow = effects.outerGlowFragment;
        ((View) glow.viewBinding.textGlowColorCard).performClick();
        // its list's add-colour cell opens the palette, whose close goes back to the list; the text panel's palette stays shut
        HomeTest.row((RecyclerView) glow.colorPanelBinding.colorRecycler, 0).findViewById(R.id.loutAddBgColor).performClick();
        View palette = glow.colorPanelBinding.loutColorPaletteView;
        assertTrue(HomeTest.waitFor(() -> palette.getVisibility() == View.VISIBLE));
        tapShows(palette.findViewById(R.id.btnClose), glow.colorPanelBinding.layoutControl, palette);
        assertEquals(View.GONE, text.loutFontColorPaletteView.getVisibility());
        tapShows((View) glow.colorPanelBinding.loutColorClose, tools, text.frameTextEffectContainer);
    }

    /** Taps the back of an effect's settings: its controls go, the effect list stays; opened again, its controls show. */
    static void backAndAgain(FontEffectFragment effects, int back, int row, View panel, int bar) throws InterruptedException {
        panel.findViewById(back).performClick();
        assertTrue(HomeTest.waitFor(() -> !panel.findViewById(bar).isShown()));
        assertTrue(effects.binding.effectRv.isShown());
        settings(effects, row, panel);
        assertTrue(panel.findViewById(bar).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void backOfTheEffectSettingsGoesToTheEffectListAndOfTheirColourPanelsToTheirControls() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        FontEffectFragment effects = effects(editor);
        View list = effects.binding.loutTextEffectContainer;
        TextLayer text = effects.textItem;
        // the gradient's back and close take a tap at their centre (nothing over them); its back, and it opens again
        settings(effects, 1, effects.binding.frameTextGradientContainer);
        for (int id : new int[] {R.id.loutGradientBack, R.id.loutTextGradientClose}) {
            assertEquals(editor.findViewById(id), EditorTest.tapped(editor.getWindow().getDecorView(), editor.findViewById(id)));
        }
        backAndAgain(effects, R.id.loutGradientBack, 1, effects.binding.frameTextGradientContainer, R.id.sbTextGradientDirection);
        // the shadow's and the outer glow's backs, each opened again
        settings(effects, 2, effects.binding.frameTextShadowContainer);
        backAndAgain(effects, R.id.loutShadowBack, 2, effects.binding.frameTextShadowContainer, R.id.sbTextShadowAlpha);
        settings(effects, 9, effects.binding.frameTextOuterGlowContainer);
        backAndAgain(effects, R.id.loutGlowBack, 9, effects.binding.frameTextOuterGlowContainer, R.id.sbTextGlowAlpha);
        // curved text, its settings, back; "normal" straightens it again
        editor.findViewById(R.id.loutFontEffectCurve).performClick();
        assertEquals(360, text.getLayer().curve);
        editor.findViewById(R.id.ivFontEffectCurveSetting).performClick();
        assertTrue(HomeTest.waitFor(() -> effects.binding.frameTextCurveContainer.getVisibility() == View.VISIBLE));
        tapShows(editor.findViewById(R.id.loutCurveBack), list, effects.binding.frameTextCurveContainer);
        editor.findViewById(R.id.loutFontEffectNormal).performClick();
        assertEquals(0, text.getLayer().curve);
        assertEquals("0", ((TextView) effects.curveFragment.layoutBinding.valueText).getText().toString());
        // the stroke: its colour panel, back to its controls, back to the effect list
        TextStrokeFragment stroke = effects.strokeFragment;
        settings(effects, 4, effects.binding.frameTextStrokeContainer);
        ((View) stroke.strokeLayoutBinding.textGlowColorCard).performClick();
        tapShows(stroke.strokeBinding.loutColorBack, stroke.strokeLayoutBinding.controlLayout, stroke.strokeLayoutBinding.colorLayout);
        tapShows(stroke.strokeLayoutBinding.glowBack, list, stroke.strokeLayoutBinding.controlLayout);
        assertFalse(editor.findViewById(R.id.sbTextStrokeAlpha).isShown());
        // the echo's colour panel, back to its controls; its back to the effect list, and it opens again
        TextEchoFragment echo = effects.innerSpliceFragment;
        settings(effects, 7, effects.binding.frameTextEchoContainer);
        echo.echoLayoutBinding.colorCard.performClick();
        tapShows(echo.echoBinding.loutColorBack, echo.echoLayoutBinding.effectLayout, echo.echoLayoutBinding.optionsLayout);
        backAndAgain(effects, R.id.loutEchoBack, 7, effects.binding.frameTextEchoContainer, R.id.sbTextEchoOffset);
        assertEquals(View.GONE, editor.binding.layoutTextController.txtHorizontalView.getVisibility());
        // the splice's colour card opens its colour panel, whose back returns; its back, and it opens again
        ElementStyleListener splice = effects.spliceFragment;
        settings(effects, 6, effects.binding.frameTextSpliceContainer);
        tapShows(splice.binding.colorCard, splice.binding.optionsPanel, splice.binding.mainPanel);
        tapShows(splice.colorPanelBinding.loutColorBack, splice.binding.mainPanel, splice.binding.optionsPanel);
        backAndAgain(effects, R.id.loutSpliceBack, 6, effects.binding.frameTextSpliceContainer, R.id.sbTextSpliceTop);
        // the background's colour card opens its colour panel (and its back returns)
        TextBgFragment background = effects.bgFragment;
        settings(effects, 11, effects.binding.frameTextBgContainer);
        tapShows(background.binding.textBgColorCard, background.binding.layoutColor, background.binding.layoutControl);
        tapShows(background.colorControl.loutColorBack, background.binding.layoutControl, background.binding.layoutColor);
    }

    /** Drags the bar's thumb to the middle of its track (the value half way between its ends) and lets go. */
    static void dragToMiddle(EditPosterActivity editor, int bar) {
        View view = ControlWords.laidOut(editor.getWindow().getDecorView()).findViewById(bar);
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 1, 0));
        // the value label fades out and leaves the window, as it does once a finger lifts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTextBackgroundAndSpliceBarsSetTheValueTheyNameAndShowIt() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        FontEffectFragment effects = effects(editor);
        TextLayer text = effects.textItem;
        // the background: corner radius 50, spread 50, alpha 100 until a bar moves to its middle (0)
        settings(effects, 11, effects.binding.frameTextBgContainer);
        GaugeStyle background = text.getTextBgModel();
        dragToMiddle(editor, R.id.sbTextBgSpread);
        assertEquals(0, background.y, 1);
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextBgSpread)).getText().toString());
        assertEquals(50, background.x, 0);
        assertEquals(100, background.radius, 0);
        dragToMiddle(editor, R.id.sbTextBgRoundness);
        assertEquals(0, background.x, 1);
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextBgRoundness)).getText().toString());
        dragToMiddle(editor, R.id.sbTextBgAlpha);
        assertEquals(0, background.radius, 1);
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextBgAlpha)).getText().toString());
        // the splice: stroke size 5 and angle -45, each shown in its own row; the echo stays as it was
        tapShows(editor.findViewById(R.id.loutBgBack), effects.binding.loutTextEffectContainer, effects.binding.frameTextBgContainer);
        settings(effects, 6, effects.binding.frameTextSpliceContainer);
        double echo = text.getEchoModel().topOffset;
        dragToMiddle(editor, R.id.sbTextSpliceTop);
        assertEquals(0, text.getSpliceModel().top, 0.1);
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextSpliceTop)).getText().toString());
        assertEquals(echo, text.getEchoModel().topOffset, 0);
        dragToMiddle(editor, R.id.sbTextSpliceTilt);
        assertEquals(0, text.getSpliceModel().tilt, 1);
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextSpliceTilt)).getText().toString());
        assertEquals("0", ((TextView) editor.findViewById(R.id.tvTextSpliceTop)).getText().toString());
    }

    private static RectF box(CropTransform layer) {
        float[] corners = new float[8];
        float[] mapped = new float[8];
        layer.fillBoundsPoints(corners);
        layer.mapPoints(mapped, corners);
        RectF box = new RectF(mapped[0], mapped[1], mapped[0], mapped[1]);
        for (int i = 2; i < 8; i += 2) {
            box.union(mapped[i], mapped[i + 1]);
        }
        return box;
    }
}

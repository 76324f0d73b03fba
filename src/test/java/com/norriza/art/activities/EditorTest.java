package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.crop.ImageElement;
import app.editor.TemplateEditorFragment;
import app.model.TemplateDesign;
import app.screens.SizePickerFragment;
import backend.BackendServer;

import com.norriza.art.R;
import com.norriza.art.views.CanvasView;

/** The poster editor, opened from home's Create new at a preset size. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** Home, Create new, the Instagram post preset (1080 x 1080): the editor from the intent home starts. */
    static EditPosterActivity openBlankEditor() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        home.binding.rlCreateNew.performClick();
        assertTrue(HomeTest.waitFor(() -> home.binding.fragmentCreateNew.getVisibility() == View.VISIBLE));
        SizePickerFragment sizes = (SizePickerFragment) home.getSupportFragmentManager().findFragmentByTag("createNewFragment");
        HomeTest.row((RecyclerView) sizes.binding.recyclerView, 1).performClick();
        Intent intent = HomeTest.next(home);
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> editor.vpAdapter != null && editor.templateFragment != null
                && editor.templateFragment.getParseController().redrawn));
        return editor;
    }

    @Test
    public void createNewShowsOneBlankPageOfThePresetSizeAndBackAsksBeforeLeavingDiscardLeaves() throws InterruptedException {
        EditPosterActivity editor = openBlankEditor();
        assertEquals(1, editor.vpAdapter.fragments.size());
        assertEquals("1 / 1", editor.binding.layoutBottomController.tvPages.getText().toString());
        TemplateEditorFragment page = editor.vpAdapter.fragments.get(0);
        CanvasView canvas = page.getBinding().canvasView;
        assertEquals(1080, canvas.getCanvasSize().getWidth());
        assertEquals(1080, canvas.getCanvasSize().getHeight());
        // the page's only layer: the white background of that size
        assertEquals(1, canvas.getStickers().size());
        ImageElement background = (ImageElement) canvas.getStickers().get(0);
        assertEquals(1080, background.getWidth());
        assertEquals(1080, background.getHeight());
        // back with nothing selected: the exit sheet; Stay keeps the editor open
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvStay).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());
        // back again: Discard leaves the editor
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void freeUserGetsTheWatermarkAndNoScreenshotsItsTapOffersPremium() throws InterruptedException {
        EditPosterActivity editor = openBlankEditor();
        View watermark = editor.binding.layoutBottomController.loutWaterMark;
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertTrue((editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        watermark.performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHeaderAndTheStickerPositionPanelControlsEachTakeATapAtTheirOwnCentre() throws InterruptedException {
        EditPosterActivity editor = openBlankEditor();
        View window = editor.getWindow().getDecorView();
        headerTakesTaps(editor);
        // the layers panel opens under the header, whole on the window, at its first and second opening (a tap on it closes it once its rows are listed)
        View layers = editor.binding.layersPanel;
        Rect shown = new Rect();
        for (int opening = 1; opening <= 2; opening++) {
            editor.findViewById(R.id.loutLayers).performClick();
            assertTrue(HomeTest.waitFor(() -> layers.getGlobalVisibleRect(shown) && shown.left == 0 && shown.width() == layers.getWidth()
                    && editor.layeringFragment.layerAdapter != null));
            headerTakesTaps(editor);
            layers.performClick();
            assertTrue(HomeTest.waitFor(() -> layers.getVisibility() == View.GONE));
        }
        // a sticker's Position panel: its close and each of its ten placings
        ElementBrowserTest.addSticker(editor, 0);
        editor.findViewById(R.id.loutStickerPosition).performClick();
        View panel = editor.stickerController.binding.positionContainer;
        assertTrue(HomeTest.waitFor(() -> panel.isShown() && panel.getHeight() > 0));
        for (int id : new int[] {R.id.loutStickerPositionClose, R.id.loutStickerFront, R.id.loutStickerForward, R.id.loutStickerBackward,
                R.id.loutStickerBack, R.id.loutStickerLeftPos, R.id.loutStickerCenter, R.id.loutStickerRightPos,
                R.id.loutStickerTop, R.id.loutStickerMiddle, R.id.loutStickerBottom}) {
            assertEquals(editor.getResources().getResourceEntryName(id), panel.findViewById(id), tapped(window, panel.findViewById(id)));
        }
    }

    /** Back, undo, redo, Layers and done side by side, none under another; the words of the first three tapped reach them. */
    static void headerTakesTaps(EditPosterActivity editor) {
        View window = editor.getWindow().getDecorView();
        for (int id : new int[] {R.id.loutBack, R.id.iv_undo, R.id.iv_redo, R.id.loutLayers, R.id.loutDone}) {
            assertEquals(editor.getResources().getResourceEntryName(id), editor.findViewById(id), tapped(window, editor.findViewById(id)));
        }
        assertEquals(editor.findViewById(R.id.loutBack), tappedWord(editor.findViewById(R.id.header), "Back"));
        assertEquals(editor.findViewById(R.id.iv_undo), tappedWord(editor.findViewById(R.id.header), "Undo"));
        assertEquals(editor.findViewById(R.id.iv_redo), tappedWord(editor.findViewById(R.id.header), "Redo"));
    }

    /** The control a finger at the centre of the word shown under root lands on. */
    public static View tappedWord(View root, String word) {
        View label = ControlWords.shownText(root, word);
        assertNotNull("no \"" + word + "\" shown", label);
        return tapped(root.getRootView(), label);
    }

    /** The clickable view a finger at the control's centre lands on: the topmost shown view there, as touches are handed down. */
    static View tapped(View view, View control) {
        Rect bounds = new Rect();
        control.getGlobalVisibleRect(bounds);
        return tapped(view, bounds.centerX(), bounds.centerY());
    }

    static View tapped(View view, int x, int y) {
        Rect bounds = new Rect();
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(bounds) && bounds.contains(x, y)) {
                    View hit = tapped(child, x, y);
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    @Test
    public void templateOpensWithItsPagesAndTheFirstPageShowsItsDownloadedBackground() throws InterruptedException {
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class,
                TemplatesTest.previewFromCategory(1, 1)).setup().get();
        TemplatesTest.await(() -> preview.binding.pager.getAdapter() != null);
        preview.binding.useButton.performClick();
        Intent intent = HomeTest.next(preview);
        TemplateDesign model = (TemplateDesign) intent.getSerializableExtra("templateModel");
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> editor.templateFragment != null && editor.templateFragment.getParseController().redrawn));
        assertEquals(2, editor.vpAdapter.fragments.size());
        assertEquals("1 / 2", editor.binding.layoutBottomController.tvPages.getText().toString());
        // the 1050 x 600 card at the editor's 1080 px height
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        assertEquals(1890, canvas.getCanvasSize().getWidth());
        assertEquals(1080, canvas.getCanvasSize().getHeight());
        assertEquals(1, canvas.getStickers().size());
        assertEquals(model.designs.get(0).image, ((ImageElement) canvas.getStickers().get(0)).getDesign().image);
    }
}

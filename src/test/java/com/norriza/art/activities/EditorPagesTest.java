package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.adapter.LayerListAdapter;
import app.binding.ToolbarBinding;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.TemplateEditorFragment;
import app.editor.ThumbnailStripController;
import app.screens.LayersFragment;
import backend.BackendServer;

import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.views.CanvasView;
import com.woxthebox.draglistview.DragListView;

/** The poster editor's background panel, layers panel and pages strip. */
@RunWith(RobolectricTestRunner.class)
public class EditorPagesTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Test
    public void backgroundFooterPicksADevicePhotoCropsItAndItBecomesThePageBackground() throws Exception {
        new PhotoToolsTest().devicePhotos();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        EditPosterActivity editor = EditorTest.openBlankEditor();
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        ImageElement background = (ImageElement) canvas.getStickers().get(0);
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        assertEquals(View.VISIBLE, editor.binding.layoutBgController.root.getVisibility());
        // the panel's gallery button: the picker, one photo
        editor.binding.layoutBgController.loutGallery.performClick();
        Intent pick = HomeTest.next(editor);
        ImagesSelectorActivity picker = PhotoToolsTest.picker(pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // then the crop screen, framed to the page
        Intent cropIntent = HomeTest.next(editor);
        assertEquals(StartCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(canvas.getWidth(), cropIntent.getIntExtra("width", 0));
        StartCropActivity crop = Robolectric.buildActivity(StartCropActivity.class, cropIntent).setup().get();
        assertTrue(HomeTest.waitFor(() -> crop.cropView.getDrawable() != null));
        crop.findViewById(R.id.loutDone).performClick();
        assertTrue(HomeTest.waitFor(() -> shadowOf(crop).getResultIntent() != null));
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(HomeTest.waitFor(() -> background.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) background.getDrawable()).getBitmap() == background.getDesign().originalBitmap));
        assertEquals(background, canvas.getStickers().get(0));
    }

    /** The background panel on a blank page: a colour, not a photo, so the blur and the remover are greyed out and a tap opens nothing. */
    @Test
    public void blankPageOffersNoBlur() throws Exception {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        ToolbarBinding panel = editor.binding.layoutBgController;
        assertTrue(panel.loutBgColor.isEnabled());
        assertFalse(panel.loutRemoveBg.isEnabled());
        assertFalse(panel.loutBlur.isEnabled());
        panel.loutBlur.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        panel.loutBlur.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.layoutBlur.getVisibility());
    }

    /** The blur panel's slider, slid from a quarter to halfway; the page shows the blurred picture once the loading is gone. */
    private static void slideBlur(EditPosterActivity editor, ImageElement background) throws InterruptedException {
        editor.binding.layoutBgController.loutBlur.performClick();
        Slider blur = editor.binding.layoutBgController.sbBlur;
        assertTrue(HomeTest.waitFor(() -> blur.getWidth() > 0));
        float y = blur.getHeight() / 2f;
        blur.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, blur.getWidth() / 4f, y, 0));
        blur.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, blur.getWidth() / 2f, y, 0));
        blur.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, blur.getWidth() / 2f, y, 0));
        assertTrue(background.getDesign().adjustment.blur > 0);
        assertTrue(HomeTest.waitFor(() -> !editor.progressDialog.isShowing() && background.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) background.getDrawable()).getBitmap() == background.getDesign().filteredBitmap));
        editor.binding.layoutBgController.loutBlurClose.performClick();
    }

    /** The background panel on a template's photo page: the blur blurs the picture the page shows, and after the background remover its cut-out. */
    @Test
    public void blurOnATemplatePhotoBlursItsPictureThenTheRemoversCutOut() throws Exception {
        PreviewTemplateActivity preview = HomeTest.previewOfCard(HomeTest.loadedHome(), 0, 0);
        preview.binding.useButton.performClick();
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, HomeTest.next(preview)).setup().get();
        assertTrue(HomeTest.waitFor(() -> editor.templateFragment != null && editor.templateFragment.getParseController().redrawn));
        ImageElement background = (ImageElement) editor.templateFragment.getBinding().canvasView.getStickers().get(0);
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        ToolbarBinding panel = editor.binding.layoutBgController;
        assertTrue(panel.loutBlur.isEnabled());
        Bitmap picture = background.getDesign().bitmap;
        slideBlur(editor, background);
        assertNotSame(picture, background.getDesign().filteredBitmap);
        assertEquals(picture.getWidth(), background.getDesign().filteredBitmap.getWidth());
        // the remover's cut-out comes back to the page, and the blur starts from it
        panel.loutRemoveBg.performClick();
        Intent intent = HomeTest.next(editor);
        BgRemoverActivity eraser = Robolectric.buildActivity(BgRemoverActivity.class, intent).setup().get();
        ((View) eraser.binding.opacitySlider).performClick();
        assertTrue(HomeTest.waitFor(eraser::isFinishing));
        shadowOf(editor).receiveResult(intent, shadowOf(eraser).getResultCode(), shadowOf(eraser).getResultIntent());
        assertTrue(HomeTest.waitFor(() -> background.getDesign().previewBitmap != null
                && ((BitmapDrawable) background.getDrawable()).getBitmap() == background.getDesign().previewBitmap));
        Bitmap cutOut = background.getDesign().previewBitmap;
        slideBlur(editor, background);
        assertNotSame(cutOut, background.getDesign().filteredBitmap);
        assertEquals(cutOut.getWidth(), background.getDesign().filteredBitmap.getWidth());
    }

    @Test
    public void layersButtonListsThePageLayersAndTheEyeHidesOne() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.loutLayers.performClick();
        assertEquals(View.VISIBLE, editor.binding.layersPanel.getVisibility());
        LayersFragment layers = editor.layeringFragment;
        assertTrue(HomeTest.waitFor(() -> layers.layerAdapter != null));
        assertEquals(1, layers.layerAdapter.getItemCount());
        RecyclerView list = layers.dragList.getRecyclerView();
        LayerListAdapter.LayerViewHolder row = (LayerListAdapter.LayerViewHolder) list.getChildViewHolder(HomeTest.row(list, 0));
        // the bottom layer (the background) can't be deleted or moved; it can be hidden
        assertEquals(View.GONE, row.deleteButton.getVisibility());
        ImageElement background = (ImageElement) editor.templateFragment.getBinding().canvasView.getStickers().get(0);
        assertTrue(background.isVisible());
        row.showButton.performClick();
        assertFalse(background.isVisible());
    }

    @Test
    public void aLayerDraggedInTheLayersPanelMovesOnThePageAndUndoPutsItBack() throws Exception {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        // a text, then an element over it
        editor.binding.layoutBottomController.loutStickerFooter.performClick();
        assertTrue(HomeTest.waitFor(() -> canvas.getStickers().size() == 2));
        // (the Shapes row's red star from the sticker screen)
        ElementBrowserTest.addSticker(editor, 0);
        editor.binding.loutLayers.performClick();
        LayersFragment layers = editor.layeringFragment;
        assertTrue(HomeTest.waitFor(() -> layers.layerAdapter != null && layers.layerAdapter.getItemCount() == 3));
        // the element's row (on top) dragged by its handle to the bottom of the list: it goes under
        // the text, the background stays under both
        DragListView dragList = layers.dragList;
        RecyclerView list = dragList.getRecyclerView();
        View top = HomeTest.row(list, 0);
        View handle = ((LayerListAdapter.LayerViewHolder) list.getChildViewHolder(top)).moveButton;
        dragList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, handle.getLeft() + 1, handle.getTop() + 1, 0));
        float y = handle.getTop() + 1;
        for (float bottom = HomeTest.row(list, 2).getBottom(); y < bottom; y += 5) {
            dragList.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, handle.getLeft() + 1, y, 0));
            HomeTest.waitFor(() -> true);
        }
        dragList.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, handle.getLeft() + 1, y, 0));
        assertTrue(HomeTest.waitFor(() -> canvas.getStickers().get(1) instanceof LayerElement));
        assertTrue(canvas.getStickers().get(2) instanceof TextLayer);
        assertTrue(canvas.getStickers().get(0) instanceof ImageElement);
        // undo: the element is over the text again
        editor.getBinding().iconThird.performClick();
        assertTrue(canvas.getStickers().get(1) instanceof TextLayer);
        assertTrue(canvas.getStickers().get(2) instanceof LayerElement);
        // and the panel, whose rows were the layers before the undo, closes; opened again it lists the page's layers, top first
        assertTrue(HomeTest.waitFor(() -> editor.binding.layersPanel.getVisibility() == View.GONE));
        editor.binding.loutLayers.performClick();
        assertTrue(HomeTest.waitFor(() -> layers.layerAdapter != null && layers.layerAdapter.getItemCount() == 3));
        for (int row = 0; row < 3; row++) {
            assertSame(canvas.getStickers().get(2 - row), layers.layerAdapter.getItemList().get(row).second.spec);
        }
        // redo closes it as well
        editor.getBinding().iconSecond.performClick();
        assertTrue(HomeTest.waitFor(() -> editor.binding.layersPanel.getVisibility() == View.GONE));
    }

    @Test
    public void pagesStripAddsAPageDeletesItAndCloses() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        ThumbnailStripController strip = editor.multiPageController;
        editor.binding.layoutBottomController.loutDesignPages.performClick();
        // one thumbnail per page, then the add-page card
        assertTrue(HomeTest.waitFor(() -> strip.adapter.getItemCount() == 2));
        assertEquals(View.VISIBLE, strip.binding.root.getVisibility());
        // the only page can't be deleted
        strip.binding.messageList.performClick();
        assertEquals("Need at least 1 page", ShadowToast.getTextOfLatestToast());
        // Add: a blank page after the current one, shown in the pager and the strip
        strip.binding.attachButton.performClick();
        assertTrue(HomeTest.waitFor(() -> strip.adapter.getItemCount() == 3 && strip.adapter.pages.get(1) != null));
        assertEquals(2, editor.vpAdapter.fragments.size());
        assertEquals("2 / 2", editor.binding.layoutBottomController.tvPages.getText().toString());
        // Delete, confirmed: the page shown goes, the pager steps back to the first
        strip.binding.messageList.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertTrue(HomeTest.waitFor(() -> strip.adapter.getItemCount() == 2 && editor.vpAdapter.fragments.size() == 1));
        assertEquals("1 / 1", editor.binding.layoutBottomController.tvPages.getText().toString());
        assertEquals(0, strip.currentPage);
        strip.binding.sendButton.performClick();
        assertEquals(View.GONE, strip.binding.root.getVisibility());
    }

    @Test
    public void aDuplicatedPageShowsCopiesOfThePagesLayers() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        CanvasView first = editor.templateFragment.getBinding().canvasView;
        editor.binding.layoutBottomController.loutStickerFooter.performClick(); // a text on the page
        assertTrue(HomeTest.waitFor(() -> first.getStickers().size() == 2));
        ThumbnailStripController strip = editor.multiPageController;
        editor.binding.layoutBottomController.loutDesignPages.performClick();
        assertTrue(HomeTest.waitFor(() -> strip.adapter.getItemCount() == 2));
        strip.binding.inputField.performClick();
        assertTrue(HomeTest.waitFor(() -> editor.vpAdapter.fragments.size() == 2));
        TemplateEditorFragment copy = (TemplateEditorFragment) editor.vpAdapter.fragments.get(1);
        assertTrue(HomeTest.waitFor(() -> copy.getParseController().isEditing));
        CanvasView second = copy.getBinding().canvasView;
        assertEquals(first.getCanvasSize(), second.getCanvasSize());
        assertEquals(2, second.getStickers().size());
        TextLayer text = (TextLayer) second.getStickers().get(1);
        assertNotSame(first.getStickers().get(1), text);
        assertEquals("Edit Text", text.getLayer().text);
        assertEquals(((ImageElement) first.getStickers().get(0)).getDesign().bitmap, ((ImageElement) second.getStickers().get(0)).getDesign().bitmap);
    }
}

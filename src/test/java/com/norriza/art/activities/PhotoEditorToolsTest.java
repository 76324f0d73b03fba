package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.features.mosaic.MosaicHolder;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.access.BitmapHolder;
import app.crop2.CropDialogFragment;
import backend.BackendServer;
import brush.MagicBrushView;
import sticker.ImageSticker;
import sticker.TextStickerItem;
import ui.shadow.AlignmentTextView;
import ui.shadow.ShadowConfig;

/** The photo editor's crop, mosaic, stickers, panels, text and background eraser, reached from the home tools row. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorToolsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void devicePhotos() throws Exception {
        new PhotoToolsTest().devicePhotos();
    }

    /** The 80x30 device photo picked through a home tool (0 photo editor, 4 crop), open in the photo editor. */
    static EditImageActivity editor(int tool) throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        Intent[] pick = new Intent[1];
        ImagesSelectorActivity picker = CollagePassportTest.pickerFromTool(home, tool, pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(home).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent edit = HomeTest.next(home);
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
    }

    static Bitmap photo(EditImageActivity editor) {
        return editor.photoEditorView.currentBitmap;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cropToolOpensTheEditorInTheCropAndTheCropReplacesThePhoto() throws InterruptedException {
        EditImageActivity editor = editor(4);
        CropDialogFragment[] crop = new CropDialogFragment[1];
        assertTrue(HomeTest.waitFor(() -> (crop[0] = (CropDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("CropDialogFragment")) != null && crop[0].getView() != null));
        assertEquals(80, photo(editor).getWidth());
        // Close, Rotate and Done each take a tap at their own centre
        View window = crop[0].getDialog().getWindow().getDecorView();
        for (int id : new int[] {R.id.imgClose, R.id.rotate, R.id.imgSave}) {
            View control = crop[0].getView().findViewById(id);
            assertEquals(editor.getResources().getResourceEntryName(id), control, EditorTest.tapped(window, control));
        }
        // the 1:1 ratio, then Done: the photo becomes its largest square
        HomeTest.row(crop[0].getView().findViewById(R.id.fixed_ratio_list), 1).findViewById(R.id.aspect_ratio_preview).performClick();
        EditorTest.tapped(window, crop[0].getView().findViewById(R.id.imgSave)).performClick();
        assertTrue(HomeTest.waitFor(() -> photo(editor).getWidth() == 30));
        assertEquals(30, photo(editor).getHeight());
        assertTrue(HomeTest.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("CropDialogFragment") == null));
    }

    @Test
    public void mosaicBrushedOnThePhotoReplacesIt() throws InterruptedException {
        EditImageActivity editor = editor(0);
        Bitmap before = photo(editor);
        editor.findViewById(R.id.toolMosaic).performClick();
        MosaicHolder[] mosaic = new MosaicHolder[1];
        assertTrue(HomeTest.waitFor(() -> (mosaic[0] = (MosaicHolder) editor.getSupportFragmentManager()
                .findFragmentByTag("MosaicHolder")) != null && mosaic[0].getView() != null));
        View view = mosaic[0].mosaicView;
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 300);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 700, 150, 0));
        assertEquals(1, mosaic[0].mosaicView.drawStack.size());
        mosaic[0].getView().findViewById(R.id.imgSave).performClick();
        assertTrue(HomeTest.waitFor(() -> photo(editor) != before));
        assertEquals(80, photo(editor).getWidth());
        assertEquals(30, photo(editor).getHeight());
    }

    @Test
    public void stickerTappedOnItsPageShowsOnThePhoto() throws InterruptedException {
        EditImageActivity editor = editor(0);
        editor.findViewById(R.id.toolSticker).performClick();
        assertEquals(View.VISIBLE, editor.stickerPanel.getVisibility());
        // the third tab shows the third page; its sticker goes on the photo, selected
        HomeTest.row(editor.findViewById(R.id.stickerTabs), 2).performClick();
        assertEquals(2, editor.stickerPager.getCurrentItem());
        View pager = editor.stickerPager;
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        RecyclerView stickers = null;
        for (int i = 0; i < editor.stickerPager.getChildCount(); i++) {
            RecyclerView list = editor.stickerPager.getChildAt(i).findViewById(R.id.rvStickers);
            if (((app.editor.listeners.StickerPagerAdapter.PageAdapter) list.getAdapter()).stickers[0] == R.drawable.sticker_3) {
                stickers = list;
            }
        }
        assertNotNull(stickers);
        HomeTest.row(stickers, 0).performClick();
        assertEquals(1, editor.photoEditorView.getStickers().size());
        assertTrue(editor.photoEditorView.getStickers().get(0) instanceof ImageSticker);
        assertSame(editor.photoEditorView.getStickers().get(0), editor.photoEditorView.getCurrentSticker());
        assertEquals(View.VISIBLE, editor.stickerAlphaSeekBar.getVisibility());
    }

    @Test
    public void textDialogTabsShowTheTypedTextItsTransparencyAndBoldOnThePreview() throws InterruptedException {
        EditImageActivity editor = editor(0);
        editor.findViewById(R.id.toolText).performClick();
        AlignmentTextView text = editor.textEditorDialog;
        assertTrue(HomeTest.waitFor(() -> text.getView() != null));
        View dialog = text.getDialog().getWindow().getDecorView();
        TextView preview = dialog.findViewById(R.id.textPreview);
        EditText input = dialog.findViewById(R.id.textInput);
        input.setText("Hi");
        assertEquals("Hi", preview.getText().toString());
        // Colour: the input goes, the transparency bar dragged to its middle half hides the preview
        ControlWords.control(dialog, "Colour").performClick();
        assertEquals(View.GONE, input.getVisibility());
        View bar = ControlWords.laidOut(dialog).findViewById(R.id.textOpacity);
        float x = bar.getWidth() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals(0.5f, preview.getAlpha(), 0.02f);
        // Font: bold; then Keyboard brings the input back and the row goes
        ControlWords.control(dialog, "Font").performClick();
        assertFalse(bar.isShown());
        dialog.findViewById(R.id.textBold).performClick();
        assertEquals(Typeface.BOLD, preview.getTypeface().getStyle());
        ControlWords.control(dialog, "Keyboard").performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        assertTrue(input.isFocused());
        assertFalse(dialog.findViewById(R.id.textBold).isShown());
        // the alignment button aligns it to the end; Done puts it on the photo
        text.alignmentButton.performClick();
        dialog.findViewById(R.id.textDone).performClick();
        assertEquals(1, editor.photoEditorView.getStickers().size());
        ShadowConfig config = ((TextStickerItem) editor.photoEditorView.getStickers().get(0)).textConfig;
        assertEquals("Hi", config.text);
        assertTrue(config.bold);
        assertEquals(128, config.opacity, 4);
        assertEquals(View.TEXT_ALIGNMENT_TEXT_END, config.alignment);
    }

    @Test
    public void aFilterTappedShowsOnThePhotoAndTheCloseTakesItOff() throws InterruptedException {
        EditImageActivity editor = editor(0);
        // a filter row tapped, then the filter panel's close: no filter, back to the tool row
        editor.findViewById(R.id.toolFilter).performClick();
        editor.filterRecyclerView.scrollToPosition(1);
        HomeTest.row(editor.filterRecyclerView, 1).performClick();
        assertEquals("Mono", editor.photoEditorView.filterName);
        editor.findViewById(R.id.imgCloseFilter).performClick();
        assertEquals("", editor.photoEditorView.filterName);
        assertEquals(View.VISIBLE, editor.toolRow.getVisibility());
        assertTrue(HomeTest.waitFor(() -> editor.filterPanel.getVisibility() == View.GONE));
    }

    @Test
    public void brushTabsDrawWithAMagicBrushOrPaintInThePickedColour() throws InterruptedException {
        EditImageActivity editor = editor(0);
        // the brush panel's Magic tab draws with the first magic brush
        editor.findViewById(R.id.toolBrush).performClick();
        editor.magicBrushTab.performClick();
        assertEquals(MagicBrushView.MODE_MAGIC, editor.magicBrushView.drawMode);
        assertNotNull(editor.magicBrushView.currentMagicBrush);
        assertEquals(View.VISIBLE, editor.magicBrushList.getVisibility());
        // its Paint tab (ClickActionListener 13): the size and colours instead of the magic list; a stroke paints in the picked colour (not erases)
        View brush = ControlWords.laidOut(editor.getWindow().getDecorView());
        ControlWords.control(brush, "Paint").performClick();
        assertEquals(View.GONE, editor.magicBrushList.getVisibility());
        assertEquals(View.VISIBLE, editor.brushSizeSeekBar.getVisibility());
        HomeTest.row(editor.colorRecyclerView, 5).findViewById(R.id.bgCard).performClick();
        View layer = ControlWords.laidOut(brush).findViewById(R.id.photoEditorView);
        float y = layer.getHeight() / 2f;
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, layer.getWidth() / 2f, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, layer.getWidth() - 10, y, 0));
        Paint stroke = editor.magicBrushView.mosaicModel.paths.get(0).paint;
        assertEquals(Color.RED, stroke.getColor());
        assertNull(stroke.getXfermode());
    }

    @Test
    public void backgroundEraserGetsThePhotoAndItsResultReplacesIt() throws InterruptedException {
        EditImageActivity editor = editor(0);
        Bitmap before = photo(editor);
        editor.findViewById(R.id.toolEraser).performClick();
        Intent eraser = HomeTest.next(editor);
        assertEquals(BgRemoverActivity.class.getName(), eraser.getComponent().getClassName());
        BgRemoverActivity screen = Robolectric.buildActivity(BgRemoverActivity.class, eraser).setup().get();
        assertEquals(80, screen.workBitmap.getWidth());
        CropToolsTest.drag(screen, 5, 75, 15);
        screen.binding.opacitySlider.performClick();
        assertTrue(HomeTest.waitFor(screen::isFinishing));
        shadowOf(editor).receiveResult(eraser, shadowOf(screen).getResultCode(), null);
        assertSame(BitmapHolder.SingletonHolder.instance.resultBitmap, photo(editor));
        assertNotSame(before, photo(editor));
    }
}

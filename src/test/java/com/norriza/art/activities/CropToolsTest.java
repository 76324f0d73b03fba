package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.DexterActivity;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.views.bgremover.TouchImageView;
import com.norriza.editor.RemoveBgActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import app.access.BitmapHolder;
import app.crop.LayerElement;
import app.screens.ProfileFragment;
import app.pdf.ui.MediaListFragment;
import backend.BackendServer;

import javax.imageio.ImageIO;

/** The crop and cut-out tools: background colour (42), background eraser (37), photo crop (45), shape crop (35), mask crop (36). */
@RunWith(RobolectricTestRunner.class)
public class CropToolsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        System.setProperty("backend.overlay", "src/test/backend"); // the paid users' records are test data
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
        System.clearProperty("backend.overlay");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Before
    public void devicePhotos() throws Exception {
        new PhotoToolsTest().devicePhotos();
    }

    /** Home's "Remove BG" tool, the picker, then the background colour screen with the picked photo. */
    static RemoveBgActivity removeBg() throws InterruptedException {
        return removeBg(HomeTest.loadedHome());
    }

    static RemoveBgActivity removeBg(FixedTempListActivity home) throws InterruptedException {
        Intent[] pick = new Intent[1];
        ImagesSelectorActivity picker = CollagePassportTest.pickerFromTool(home, 1, pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(home).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent intent = HomeTest.next(home);
        assertEquals(RemoveBgActivity.class.getName(), intent.getComponent().getClassName());
        RemoveBgActivity screen = Robolectric.buildActivity(RemoveBgActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> screen.sourceBitmap != null && screen.binding.imgMain.getDrawable() != null));
        return screen;
    }

    @Test
    public void backgroundColourReplacerPaintsThePickedColourBehindThePhotoAndSavesIt() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        RemoveBgActivity screen = removeBg(home);
        assertFalse(screen.isFinishing());
        assertEquals(80, screen.sourceBitmap.getWidth());
        screen.binding.llChangeBg.performClick();
        assertEquals(View.VISIBLE, screen.binding.llBgSelection.getVisibility());
        HomeTest.row(screen.binding.rvBackground, 1).performClick();
        assertEquals(Color.BLACK, screen.selectedColor);
        assertEquals(80, screen.resultBitmap.getWidth());
        assertTrue(shadowOf(screen.resultBitmap).getDescription().endsWith("draw color " + Color.BLACK));
        assertTrue(HomeTest.waitFor(() -> screen.binding.imgBg.getDrawable() instanceof BitmapDrawable));
        // the picked colour closes with the list's close button
        screen.binding.imgCloseBg.performClick();
        assertEquals(View.GONE, screen.binding.llBgSelection.getVisibility());
        // Save: the picture goes where My creations' Editor tab reads, then to the save screen
        screen.binding.imgSave.performClick();
        assertEquals(SaveImageActivity.class.getName(), HomeTest.next(screen).getComponent().getClassName());
        MediaListFragment saved = SaveTest.creations(home, 2);
        assertEquals(1, saved.adapter.getItemCount());
        assertTrue(SaveTest.firstName(saved).startsWith("Image"));
    }

    /** A one-finger drag on the eraser's picture along bitmap row y from x0 to x1 (the brush works brushWidth above the finger). */
    static void drag(BgRemoverActivity eraser, int x0, int x1, int y) {
        TouchImageView view = (TouchImageView) eraser.binding.imageView;
        float zoom = view.getCurrentZoom();
        float tx = view.getTransForm().x, ty = view.getTransForm().y + eraser.brushWidth;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, tx + x0 * zoom, ty + y * zoom, 0));
        for (int x = x0; x <= x1; x += 5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, tx + x * zoom, ty + y * zoom, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, tx + x1 * zoom, ty + y * zoom, 0));
    }

    @Test
    public void eraserErasesWhereDraggedAndHandsTheCutOutBack() throws InterruptedException {
        RemoveBgActivity screen = removeBg();
        screen.binding.llRemoveBg.performClick();
        Intent intent = HomeTest.next(screen);
        assertEquals(BgRemoverActivity.class.getName(), intent.getComponent().getClassName());
        BgRemoverActivity eraser = Robolectric.buildActivity(BgRemoverActivity.class, intent).setup().get();
        assertEquals(80, eraser.workBitmap.getWidth());
        drag(eraser, 5, 75, 15);
        // one erase stroke: a transparent brush that replaces (SRC) the pixels under it
        assertEquals(1, eraser.strokePaths.size());
        assertEquals(1, (int) eraser.strokeModes.get(0));
        ShadowCanvas canvas = shadowOf(eraser.canvas);
        android.graphics.Paint brush = canvas.getDrawnPathPaint(canvas.getPathPaintHistoryCount() - 1);
        assertEquals(0, brush.getColor());
        assertTrue(brush.getXfermode() instanceof android.graphics.PorterDuffXfermode);
        // save: the cut-out goes back to the colour screen through the shared holder
        eraser.binding.opacitySlider.performClick();
        assertTrue(HomeTest.waitFor(eraser::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(eraser.workBitmap, screen.sourceBitmap);
        assertEquals(BitmapHolder.SingletonHolder.instance.resultBitmap, screen.sourceBitmap);
    }

    /** The background remover's automatic mode, a subscriber's: the photo goes to the remover service (api_26) and its cut-out is the picture shown. */
    @Test
    public void autoRemovalShowsTheRemoversCutOut() throws Exception {
        BufferedImage photo = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        photo.getGraphics().fillRect(30, 10, 20, 10); // a white subject on black
        ImageIO.write(photo, "png", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo2.png"));
        FixedTempListActivity home = app.screens.ProfileTest.signedInHome("subscriber@example.com");
        assertTrue(HomeTest.waitFor(() -> home.customAdapter.sections.size() > 0));
        RemoveBgActivity screen = removeBg(home);
        screen.binding.llRemoveBg.performClick();
        BgRemoverActivity eraser = Robolectric.buildActivity(BgRemoverActivity.class, HomeTest.next(screen)).setup().get();
        Bitmap before = eraser.workBitmap;
        ((View) eraser.binding.hardnessSlider).performClick();
        assertTrue(HomeTest.waitFor(() -> eraser.workBitmap != before));
        assertSame(eraser.workBitmap, ((BitmapDrawable) ((TouchImageView) eraser.binding.imageView).getDrawable()).getBitmap());
    }

    @Test
    public void photoCropCutsTheProfilePhotoSquareAndRoundAndReturnsItsPath() throws Exception {
        // the profile tab of a signed-in user, as ProfileTest reaches it
        ProfileFragment tab = app.screens.ProfileTest.profileTab("asha@example.com");
        FixedTempListActivity home = tab.activity;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        tab.binding.btnUpdatePic.performClick();
        Intent pick = HomeTest.next(home);
        ImagesSelectorActivity picker = PhotoToolsTest.picker(pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent intent = HomeTest.next(home);
        assertEquals(StartCropActivity.class.getName(), intent.getComponent().getClassName());
        StartCropActivity crop = Robolectric.buildActivity(StartCropActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> crop.cropView.getDrawable() != null));
        // the 80 x 30 photo's frame is held to 1:1: its largest square, cut round
        Bitmap cropped = crop.cropView.getCroppedBitmap();
        assertEquals(30, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        crop.findViewById(R.id.loutDone).performClick();
        assertTrue(HomeTest.waitFor(crop::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = shadowOf(crop).getResultIntent().getStringExtra("picture");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(crop.getResources().getDisplayMetrics().widthPixels, saved.getWidth());
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    /** A poster with one sticker of the Shapes row added from the sticker screen (its red star; the blue circle is a shape), selected in the sticker panel. */
    static LayerElement addedElement(EditPosterActivity editor, int position) throws Exception {
        LayerElement layer = ElementBrowserTest.addSticker(editor, position);
        assertTrue(HomeTest.waitFor(() -> editor.stickerController.selectedSticker == layer));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        return layer;
    }

    /** The picker the editor opened (after the media permission), the second photo tapped and handed back; the next screen. */
    static Intent pickPhoto(EditPosterActivity editor) throws InterruptedException {
        Intent pick = HomeTest.next(editor);
        if (pick.getComponent().getClassName().equals(DexterActivity.class.getName())) {
            Robolectric.buildActivity(DexterActivity.class, pick).setup();
            pick = HomeTest.next(editor);
        }
        ImagesSelectorActivity picker = PhotoToolsTest.picker(pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return HomeTest.next(editor);
    }

    @Test
    public void maskCropReplacesAStickerWithTheCroppedGalleryPhoto() throws Exception {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        LayerElement layer = addedElement(editor, 0);
        // Replace -> Gallery -> a photo -> the mask crop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.stickerController.binding.unlockButton.performClick();
        androidx.recyclerview.widget.RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
        HomeTest.row(sheet, 1).performClick();
        Intent intent = pickPhoto(editor);
        assertEquals(MaskCropActivity.class.getName(), intent.getComponent().getClassName());
        MaskCropActivity crop = Robolectric.buildActivity(MaskCropActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> crop.cropImageView.getDrawable() != null));
        // rotate, then save: the 30 x 80 picture comes back as the sticker's new image
        crop.findViewById(R.id.loutRotate).performClick();
        crop.findViewById(R.id.loutSave).performClick();
        assertTrue(HomeTest.waitFor(crop::isFinishing));
        shadowOf(editor).receiveResult(intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(HomeTest.waitFor(() -> layer.getLayer().bitmap != null && layer.getLayer().bitmap.getWidth() == 30));
        assertEquals(80, layer.getLayer().bitmap.getHeight());
    }

    @Test
    public void shapeCropFitsAPhotoIntoAShapeElement() throws Exception {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        LayerElement layer = addedElement(editor, 1);
        // a shape element's Replace goes straight to the gallery, then to the shape crop
        editor.stickerController.binding.unlockButton.performClick();
        Intent intent = pickPhoto(editor);
        assertEquals(ShapeCropActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(layer.getLayer().imagePath, intent.getStringExtra("mask_uri"));
        ShapeCropActivity crop = Robolectric.buildActivity(ShapeCropActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> crop.resultBitmap != null && crop.maskBitmap != null));
        assertEquals(80, crop.sourceBitmap.getWidth());
        // the photo goes through the background eraser and comes back as the working photo
        crop.findViewById(R.id.loutEraser).performClick();
        Intent erase = HomeTest.next(crop);
        assertEquals(BgRemoverActivity.class.getName(), erase.getComponent().getClassName());
        BgRemoverActivity eraser = Robolectric.buildActivity(BgRemoverActivity.class, erase).setup().get();
        drag(eraser, 5, 75, 15);
        eraser.binding.opacitySlider.performClick();
        assertTrue(HomeTest.waitFor(eraser::isFinishing));
        shadowOf(crop).receiveResult(erase, shadowOf(eraser).getResultCode(), null);
        assertTrue(HomeTest.waitFor(() -> crop.resultBitmap == BitmapHolder.SingletonHolder.instance.resultBitmap));
        crop.findViewById(R.id.loutDone).performClick();
        assertTrue(HomeTest.waitFor(crop::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        // the element now shows the photo cut to its shape, and keeps the uncut photo for a later edit
        assertTrue(HomeTest.waitFor(() -> result.getStringExtra("user_image").equals(layer.getLayer().userPath)));
        assertTrue(layer.getLayer().originalBitmap != null && layer.getLayer().thumbBitmap != null);
    }
}

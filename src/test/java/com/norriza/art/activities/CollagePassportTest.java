package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.norriza.passportphoto.activity.PassportSizeSelectionActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;

import app.pdf.ui.MediaListFragment;
import app.editor.puzzlemenu.ImageState;
import backend.BackendServer;

/** The collage maker and the passport photo, reached from the home tools row, their saves listed in My creations. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CollagePassportTest.StartIfNeeded.class)
public class CollagePassportTest {
    private static BackendServer server;

    /**
     * Robolectric has no shadow of Activity.startActivityIfNeeded (it goes straight to the system service, whose
     * stand-in drops the intent); a device starts the activity when it is not the caller, as this hands it on.
     */
    @Implements(Activity.class)
    public static class StartIfNeeded extends ShadowActivity {
        @RealObject Activity real;

        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            real.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }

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

    /** Taps a tool of home's tools row, lets the media permission through and returns the picker it opens. */
    static ImagesSelectorActivity pickerFromTool(FixedTempListActivity home, int tool, Intent[] pick) throws InterruptedException {
        RecyclerView tools = home.binding.customRv;
        assertTrue(HomeTest.waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5));
        HomeTest.row(tools, tool).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, HomeTest.next(home)).setup();
        pick[0] = HomeTest.next(home);
        return PhotoToolsTest.picker(pick[0]);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void collageMakerLaysThePickedPhotosOut() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        Intent[] pick = new Intent[1];
        ImagesSelectorActivity picker = pickerFromTool(home, 3, pick);
        assertEquals(7, pick[0].getIntExtra("selectionLimit", 0));
        // each photo, then the confirm, takes a tap at its centre; the first pick shows in the strip under the photos
        View window = picker.getWindow().getDecorView();
        EditorTest.tapped(window, HomeTest.row(picker.imageRecyclerView, 0)).performClick();
        assertTrue(HomeTest.waitFor(() -> picker.previewRecyclerView.getChildCount() == 1
                && ((ImageView) picker.previewRecyclerView.getChildAt(0).findViewById(R.id.recycleimg)).getDrawable() != null
                && !window.isLayoutRequested()));
        for (View control : new View[] {HomeTest.row(picker.imageRecyclerView, 1), picker.confirmButton}) {
            assertEquals(control, EditorTest.tapped(window, control));
            control.performClick();
        }
        shadowOf(home).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent collage = HomeTest.next(home);
        assertEquals(PuzzleViewActivity.class.getName(), collage.getComponent().getClassName());
        PuzzleViewActivity puzzle = Robolectric.buildActivity(PuzzleViewActivity.class, collage).setup().get();
        // both photos become pieces of the first two-photo layout
        assertTrue(HomeTest.waitFor(() -> puzzle.puzzleView.getPuzzlePieces().size() == 2));
        assertEquals(2, puzzle.puzzleLayout.getAreaCount());
        assertEquals(2, puzzle.cachedData.size());
        // it opens in the layout panel; back closes it, and back from the background panel shows the tools bar again
        assertTrue(HomeTest.waitFor(() -> puzzle.layoutPanel.getVisibility() == View.VISIBLE));
        assertEquals(ImageState.LAYOUT, puzzle.currentState);
        puzzle.onBackPressed();
        puzzle.backgroundButton.performClick();
        assertEquals(View.VISIBLE, puzzle.backgroundLayout.getVisibility());
        puzzle.onBackPressed();
        assertTrue(HomeTest.waitFor(() -> puzzle.backgroundLayout.getVisibility() == View.GONE && puzzle.layoutPanel.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, puzzle.toolsLayout.getVisibility());
        assertEquals(ImageState.NONE, puzzle.currentState);
        // Save: the collage goes where My creations' Collage tab reads, then to the save screen
        puzzle.findViewById(R.id.imgSave).performClick();
        assertEquals(SaveImageActivity.class.getName(), HomeTest.next(puzzle).getComponent().getClassName());
        MediaListFragment saved = SaveTest.creations(home, 3);
        assertEquals(1, saved.adapter.getItemCount());
        assertTrue(SaveTest.firstName(saved).startsWith("Collage_"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPickedPhotoThatNoLongerDecodesIsLeftOutOfTheCollage() throws Exception {
        FixedTempListActivity home = HomeTest.loadedHome();
        Intent[] pick = new Intent[1];
        ImagesSelectorActivity picker = pickerFromTool(home, 3, pick);
        HomeTest.row(picker.imageRecyclerView, 0).performClick();
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        picker.confirmButton.performClick();
        shadowOf(home).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // the picker takes only photos it can read; this one's file then turns to junk, which does not decode, as on a device
        Files.write(PhotoToolsTest.MediaProvider.files.get(0).toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PuzzleViewActivity puzzle = Robolectric.buildActivity(PuzzleViewActivity.class, HomeTest.next(home)).setup().get();
        // the other photo (80 x 30) alone becomes the collage's piece, and the layout panel opens
        assertEquals(2, puzzle.selectedImages.size());
        assertTrue(HomeTest.waitFor(() -> puzzle.layoutPanel.getVisibility() == View.VISIBLE));
        assertEquals(1, puzzle.cachedData.size());
        assertEquals(80, puzzle.cachedData.get(0).getWidth());
        assertEquals(1, puzzle.puzzleView.getPuzzlePieces().size());
        assertEquals(ImageState.LAYOUT, puzzle.currentState);
    }

    @Test
    public void passportPhotoCropsToTheChosenSizeThenPrints() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        Intent[] pick = new Intent[1];
        ImagesSelectorActivity picker = pickerFromTool(home, 2, pick);
        HomeTest.row(picker.imageRecyclerView, 0).performClick();
        shadowOf(home).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent cropIntent = HomeTest.next(home);
        assertEquals(CropPhotoActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();
        assertTrue(HomeTest.waitFor(() -> crop.cropView.getDrawable() != null));
        assertEquals(crop.getString(R.string.select_size), crop.tvSize.getText().toString());
        // the size list: the first passport size (the groups: recent (none yet), most used (collapsed), passport)
        crop.findViewById(R.id.loutSize).performClick();
        Intent sizeIntent = HomeTest.next(crop);
        PassportSizeSelectionActivity sizes = Robolectric.buildActivity(PassportSizeSelectionActivity.class, sizeIntent).setup().get();
        ExpandableListView list = (ExpandableListView) sizes.binding.expandableListView;
        // Austria's entry (after Australia's) under its own name
        assertEquals("Austria passport", ((TextView) rowOf(list, 7).findViewById(R.id.tvTitle)).getText().toString());
        View afghanistan = rowOf(list, 3);
        String chosen = ((TextView) afghanistan.findViewById(R.id.tvTitle)).getText().toString();
        assertEquals("Afghanistan passport", chosen);
        list.performItemClick(afghanistan, 3, list.getItemIdAtPosition(3));
        assertTrue(sizes.isFinishing());
        shadowOf(crop).receiveResult(sizeIntent, Activity.RESULT_OK, shadowOf(sizes).getResultIntent());
        // the crop screen names the size tapped and takes its 34 x 40 mm
        assertEquals(chosen, crop.tvSize.getText().toString());
        assertEquals(34, crop.photoSize.width);
        // done: the framed crop goes to the print sheet
        crop.findViewById(R.id.loutDone).performClick();
        Intent print = HomeTest.next(crop);
        assertEquals(PrintPhotoActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(34 * 12, crop.photo.getWidth());
        assertEquals(40 * 12, crop.photo.getHeight());
        PrintPhotoActivity sheet = Robolectric.buildActivity(PrintPhotoActivity.class, print).setup().get();
        assertTrue(HomeTest.waitFor(() -> sheet.bitmap != null));
        assertNotNull(sheet.imageView.getDrawable());
        // Save, as an image: the sheet goes where My creations' PassPort tab reads, and is shared
        sheet.findViewById(R.id.loutSave).performClick();
        HomeTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid), 0).performClick();
        Intent share = HomeTest.next(sheet);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PhotoToolsTest.MediaProvider.files.size()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        MediaListFragment saved = SaveTest.creations(home, 4);
        assertEquals(1, saved.adapter.getItemCount());
        assertTrue(SaveTest.firstName(saved).startsWith("Image"));
        // the size list opened again shows the chosen size as the recently used one
        crop.findViewById(R.id.loutSize).performClick();
        sizes = Robolectric.buildActivity(PassportSizeSelectionActivity.class, HomeTest.next(crop)).setup().get();
        View recent = rowOf((ExpandableListView) sizes.binding.expandableListView, 1);
        assertEquals(chosen, ((TextView) recent.findViewById(R.id.tvTitle)).getText().toString());
    }

    static View rowOf(ExpandableListView list, int flatPosition) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }
}

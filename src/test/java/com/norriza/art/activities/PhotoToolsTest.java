package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.features.Splash.SplashView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.filter.FilterAdapter;
import app.instagram.InstagramDialogFragment;
import app.pdf.ui.MediaListFragment;
import app.splash.SplashDialogFragment;
import backend.BackendServer;

/** The photo tools reached from the home tools row: the image picker and the photo editor, its save listed in My creations. */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /**
     * The device's media store: its images (two small photos in DCIM/Camera, newest first, put there by devicePhotos)
     * and those the app inserts, each a file under its relative path; "_data like ?" filters rows.
     */
    public static class MediaProvider extends android.content.ContentProvider {
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                if (args == null || files.get(i).getPath().contains(args[0].replace("%", ""))) {
                    cursor.newRow().add("_id", i + 1).add("_data", files.get(i).getPath())
                            .add("_display_name", files.get(i).getName()).add("date_added", 100 - i);
                }
            }
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            File file = new File(Environment.getExternalStorageDirectory(),
                    values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            files.add(file);
            Uri row = ContentUris.withAppendedId(uri, files.size());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(row, () -> open(file));
            return row;
        }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    @Before
    public void devicePhotos() throws Exception {
        new HomeTest().forgetOpenDexterRequest();
        MediaProvider.files.clear();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 1; i <= 2; i++) {
            File photo = new File(camera, "photo" + i + ".png");
            ImageIO.write(new BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
            MediaProvider.files.add(photo);
            // reads of a photo's stream (Robolectric can't close a provider's file descriptor without java.io opened)
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://media/external/images/media/" + i), () -> open(photo));
        }
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    static java.io.InputStream open(File file) {
        try {
            return new java.io.FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ImagesSelectorActivity picker(Intent intent) throws InterruptedException {
        ImagesSelectorActivity picker = Robolectric.buildActivity(ImagesSelectorActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> picker.imageAdapter.getItemCount() == 2));
        return picker;
    }

    /** The home tools row's photo editor, given the device's second photo (80 x 30, black) in the picker. */
    static EditImageActivity photoEditor(FixedTempListActivity home) throws InterruptedException {
        RecyclerView tools = home.binding.customRv;
        assertTrue(HomeTest.waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5));
        HomeTest.row(tools, 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, HomeTest.next(home)).setup();
        Intent pick = HomeTest.next(home);
        // the picker lists the device's photos (all-images folder, newest first); one tap returns it
        ImagesSelectorActivity picker = picker(pick);
        assertEquals(picker.getString(R.string.all_images), picker.folderButton.getText().toString());
        // its folder button takes a tap at its centre and lists the folders; the Camera row, tapped at its centre, shows that folder
        EditorTest.tapped(picker.getWindow().getDecorView(), picker.folderButton).performClick();
        RecyclerView folders = picker.loadingDialog2.getContentView().findViewById(R.id.folder_recyclerview);
        assertTrue(HomeTest.waitFor(() -> folders.getChildCount() == 2));
        EditorTest.tapped(folders.getRootView(), folders.getChildAt(1)).performClick();
        assertFalse(picker.loadingDialog2.isShowing());
        assertEquals("Camera", picker.folderButton.getText().toString());
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("content://media/external/images/media/2", picked.getStringExtra("selector_results"));
        // home hands the photo to the photo editor, which shows it
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent edit = HomeTest.next(home);
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Common", edit.getStringExtra("EDITOR_ACTIVITY"));
        return Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void photoEditorToolPicksOnePhotoAndOpensItInTheEditorWhoseSaveIsListedInMyCreations() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        EditImageActivity editor = photoEditor(home);
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.toolRow.getVisibility());
        assertEquals(80, ((BitmapDrawable) editor.photoEditorView.sourceImageView.getDrawable()).getBitmap().getWidth());
        // Save: the picture goes where My creations' Editor tab reads
        editor.findViewById(R.id.imgSave).performClick();
        assertTrue(HomeTest.waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        MediaListFragment saved = SaveTest.creations(home, 2);
        assertEquals(1, saved.adapter.getItemCount());
        assertTrue(SaveTest.firstName(saved).startsWith("IMG_"));
    }

    @Test
    public void aTappedFilterRowIsSelectedAndFiltersThePhoto() throws InterruptedException {
        EditImageActivity editor = photoEditor(HomeTest.loadedHome());
        editor.findViewById(R.id.toolFilter).performClick();
        RecyclerView filters = editor.filterRecyclerView;
        filters.scrollToPosition(4);
        HomeTest.row(filters, 4).performClick();
        assertEquals(4, ((FilterAdapter) filters.getAdapter()).selectedPosition);
        // the photo shown is now drawn through the row's colour matrix ("Fade"; Robolectric's bitmaps keep no pixels of it)
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.photoEditorView.getGLSurfaceView()).getDrawable()).getBitmap();
        assertEquals("Bitmap (80 x 30)\nBitmap with ColorMatrixColorFilter", shadowOf(shown).getDescription());
    }

    /** Checks that a tap at the centre of the dialog's Close and of its Save reaches each; Save, as tapped. */
    static View closeAndSave(Dialog dialog) {
        for (int id : new int[] {R.id.imgClose, R.id.imgSave}) {
            View control = dialog.findViewById(id);
            assertEquals(dialog.getContext().getResources().getResourceEntryName(id), control, EditorTest.tapped(dialog.getWindow().getDecorView(), control));
        }
        return dialog.findViewById(R.id.imgSave);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void squareFitsSavePutsTheFramedSquarePictureInTheEditor() throws InterruptedException {
        EditImageActivity editor = photoEditor(HomeTest.loadedHome());
        editor.findViewById(R.id.toolInsta).performClick();
        InstagramDialogFragment[] square = new InstagramDialogFragment[1];
        assertTrue(HomeTest.waitFor(() -> (square[0] = (InstagramDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("InstagramDialogFragment")) != null && square[0].getDialog() != null));
        closeAndSave(square[0].getDialog()).performClick();
        assertTrue(HomeTest.waitFor(() -> !square[0].isAdded()));
        // the 80 x 30 photo, in its frame as wide as the screen
        Bitmap framed = editor.photoEditorView.currentBitmap;
        assertEquals(square[0].instagramWrap.getWidth(), framed.getWidth());
        assertEquals(framed.getWidth(), framed.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSplashStrokeIsUndoneAndRedoneAndSavedIntoThePhoto() throws InterruptedException {
        EditImageActivity editor = photoEditor(HomeTest.loadedHome());
        editor.findViewById(R.id.toolSplash).performClick();
        SplashDialogFragment[] splash = new SplashDialogFragment[1];
        assertTrue(HomeTest.waitFor(() -> (splash[0] = (SplashDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("SplashDialogFragment")) != null && splash[0].getDialog() != null));
        // the first Splash and its Draw each show their help, whose word, tapped at its centre, closes it
        helpClosed();
        EditorTest.tappedWord(splash[0].getDialog().getWindow().getDecorView(), "Draw").performClick();
        helpClosed();
        SplashView brush = splash[0].splashView;
        assertEquals(SplashView.MODE_DRAW, brush.mode);
        long t = SystemClock.uptimeMillis();
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 9, 9, 0));
        assertEquals(1, brush.pieces.size());
        splash[0].getDialog().findViewById(R.id.undo).performClick();
        assertEquals(0, brush.pieces.size());
        splash[0].getDialog().findViewById(R.id.redo).performClick();
        assertEquals(1, brush.pieces.size());
        // Save, tapped on the window: the picture goes back to the editor at the photo's size
        Bitmap before = editor.photoEditorView.currentBitmap;
        closeAndSave(splash[0].getDialog()).performClick();
        assertTrue(HomeTest.waitFor(() -> !splash[0].isAdded()));
        assertNotSame(before, editor.photoEditorView.currentBitmap);
        assertEquals(80, editor.photoEditorView.currentBitmap.getWidth());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theBlursNumberLeftEmptyStaysSoUnderPlusAndMinus() throws InterruptedException {
        EditImageActivity editor = photoEditor(HomeTest.loadedHome());
        editor.findViewById(R.id.toolBlur).performClick();
        SplashDialogFragment[] blur = new SplashDialogFragment[1];
        assertTrue(HomeTest.waitFor(() -> (blur[0] = (SplashDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("SplashDialogFragment")) != null && blur[0].getDialog() != null));
        helpClosed();
        // the splash dialog shows its number for the blur only; cleared, then plus and minus, it stays empty
        EditText number = blur[0].txtElegantNumber;
        assertTrue(number.isShown());
        number.setText("");
        blur[0].getDialog().findViewById(R.id.txtPlus).performClick();
        blur[0].getDialog().findViewById(R.id.txtMinus).performClick();
        assertEquals("", number.getText().toString());
    }

    /** The help window shown over the splash: the word tapped at its centre closes it. */
    static void helpClosed() throws InterruptedException {
        Dialog[] help = new Dialog[1];
        assertTrue(HomeTest.waitFor(() -> (help[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && help[0].isShowing()));
        EditorTest.tappedWord(help[0].getWindow().getDecorView(), "Got it").performClick();
        assertFalse(help[0].isShowing());
    }

    @Test
    public void multiSelectKeepsBetweenTheMinimumAndTheLimit() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesSelectorActivity.class)
                .putExtra("selectionLimit", 2).putExtra("minSelectionLimit", 2)
                .putExtra("isSelectionLimit", true).putExtra("fixLimit", true);
        ImagesSelectorActivity picker = picker(intent);
        HomeTest.row(picker.imageRecyclerView, 0).performClick();
        assertEquals("(1/2)", picker.countView.getText().toString());
        picker.confirmButton.performClick();
        assertEquals(picker.getString(R.string.select_atleast, 2), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        HomeTest.row(picker.imageRecyclerView, 0).performClick();
        assertEquals(picker.getString(R.string.max_import, 2), ShadowToast.getTextOfLatestToast());
        picker.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getStringArrayListExtra("selector_results").size());
    }
}

package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.creation.activity.MyCreationActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.pdf.ui.MediaListFragment;
import backend.BackendServer;
import pager.TabPagerAdapter;

/** The poster saved from the editor and shared from the result screen; the creations gallery. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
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
    public void mediaStore() {
        // nobody signed in (the sign-in stand-in outlives a test, like the device's account): the save
        // options are those of a user without a verified business profile
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        PhotoToolsTest.MediaProvider.files.clear();
        Robolectric.setupContentProvider(PhotoToolsTest.MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Done, the save options' JPG: the page saved to the media store, shown on the result screen and shared. */
    @Test
    public void doneSavesThePosterAsJpgAndTheResultScreenSharesIt() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.loutDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
        assertEquals(4, options.getAdapter().getItemCount());
        HomeTest.row(options, 0).performClick();
        Intent saved = HomeTest.next(editor);
        assertEquals(SaveImageActivity.class.getName(), saved.getComponent().getClassName());
        File poster = PhotoToolsTest.MediaProvider.files.get(0);
        assertEquals("Pictures/" + editor.getString(R.string.app_name) + "/CraftyTemplate", poster.getParent().substring(
                Environment.getExternalStorageDirectory().getPath().length() + 1));
        assertEquals(1080, BitmapFactory.decodeFile(poster.getPath()).getWidth());
        SaveImageActivity result = Robolectric.buildActivity(SaveImageActivity.class, saved).setup().get();
        assertEquals(1, result.imagePaths.size());
        assertEquals(View.GONE, result.binding.rvPages.getVisibility());
        RecyclerView pages = (RecyclerView) result.binding.viewPager.getChildAt(0);
        assertTrue(HomeTest.waitFor(() -> ((ImageView) HomeTest.row(pages, 0)).getDrawable() instanceof BitmapDrawable));
        result.binding.loutShare.performClick();
        Intent chooser = HomeTest.next(result);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(result.imagePaths.get(0)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The device's PDF writer (native, absent here): a document of the pages' sizes. */
    @Implements(PdfDocument.class)
    public static class DevicePdf {
        @RealObject
        private PdfDocument real;

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            try (PDDocument pdf = new PDDocument()) {
                for (PdfDocument.PageInfo page : real.getPages()) {
                    pdf.addPage(new PDPage(new PDRectangle(page.getPageWidth(), page.getPageHeight())));
                }
                pdf.save(out);
            }
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /** Done, the save options' PDF: the poster saved as a PDF in the downloads, then opened in a PDF viewer. */
    @Test
    @Config(shadows = DevicePdf.class)
    public void doneSavesThePosterAsPdfAndOpensIt() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.loutDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid), 2).performClick();
        Intent viewer = HomeTest.next(editor);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File pdf = PhotoToolsTest.MediaProvider.files.get(0);
        assertEquals("Download/" + editor.getString(R.string.app_name), pdf.getParent().substring(
                Environment.getExternalStorageDirectory().getPath().length() + 1));
        assertEquals(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), viewer.getData());
        assertTrue(pdf.length() > 0);
    }

    /** PDF Advanced is the business plan's; a user whose record is not premium is offered the plans. */
    @Test
    public void pdfWithLinksAsksAFreeUserToSubscribe() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.loutDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid), 3).performClick();
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Please subscribe to business plan to access this feature",
                ((TextView) offer.findViewById(R.id.description)).getText().toString());
        offer.findViewById(R.id.tvSubscribe).performClick();
        assertEquals(PremiumActivity.class.getName(), HomeTest.next(editor).getComponent().getClassName());
        assertTrue(PhotoToolsTest.MediaProvider.files.isEmpty());
    }

    /** Profile, My creations: the Templates tab lists the saved posters (the app's folder), not other photos; View opens one. */
    @Test
    public void galleryListsTheSavedPostersOnlyAndViewOpensOne() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        for (File file : new File[] {new File(pictures, app + "/CraftyTemplate/poster1.jpg"), new File(pictures, "Camera/photo.jpg")}) {
            file.getParentFile().mkdirs();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
            PhotoToolsTest.MediaProvider.files.add(file);
        }
        MediaListFragment templates = creations(HomeTest.home(), 0);
        assertEquals(1, templates.adapter.getItemCount());
        assertEquals("poster1.jpg", firstName(templates));
        assertEquals(View.GONE, templates.emptyView.getVisibility());
        // the poster's menu, View: the picture goes to a viewer
        HomeTest.row(templates.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid), 0).performClick();
        Intent view = HistoryTest.awaitStarted(templates.activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(templates.mediaList.get(0).uri, view.getData());
        assertEquals("image/*", view.getType());
    }

    /** Profile, My creations from home: its tab at a position (0 Templates, 2 Editor, 3 Collage, 4 PassPort), listed. */
    static MediaListFragment creations(FixedTempListActivity home, int tab) throws InterruptedException {
        home.binding.layoutBottomProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.profileFragment.binding.llGallery.performClick();
        Intent intent = HomeTest.next(home);
        assertEquals(MyCreationActivity.class.getName(), intent.getComponent().getClassName());
        MyCreationActivity gallery = Robolectric.buildActivity(MyCreationActivity.class, intent).setup().get();
        gallery.binding.viewPager.setCurrentItem(tab);
        MediaListFragment list = (MediaListFragment) ((TabPagerAdapter) gallery.binding.viewPager.getAdapter()).fragments.get(tab);
        assertTrue(HomeTest.waitFor(() -> list.adapter != null));
        return list;
    }

    /** The name shown on a creations list's first row. */
    static String firstName(MediaListFragment list) {
        return ((TextView) HomeTest.row(list.recyclerView, 0).findViewById(R.id.tvCreationName)).getText().toString();
    }
}

package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.template.model.Template;
import backend.BackendServer;

/** A video template's preview from the Videos tab, its zip download, the video maker and its export, the save screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoTest.EncoderWithInputSurface.class)
public class VideoTest {
    /** The platform's encoder as on a device: its input surface is one the exporter can draw frames on. */
    @Implements(MediaCodec.class)
    public static class EncoderWithInputSurface extends ShadowMediaCodec {
        @Implementation
        protected Surface createInputSurface() {
            return new Surface(new SurfaceTexture(0));
        }
    }

    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** Signs in, opens the Videos tab and taps the card at this position; creates the preview it starts. */
    static PreviewVideoTemplateActivity preview(String email, int position) throws InterruptedException {
        FixedTempListActivity home = HistoryTest.signedInHome(email);
        home.findViewById(R.id.layoutBottomVideo).performClick();
        RecyclerView videos = (RecyclerView) home.videosFragment.binding.recyclerView;
        assertTrue(HistoryTest.await(() -> videos.getAdapter().getItemCount() == 3));
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = HistoryTest.awaitStarted(home);
        assertEquals(PreviewVideoTemplateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewVideoTemplateActivity.class, intent).setup().get();
    }

    /** Taps the preview's use button; returns the intent of the video maker it starts. */
    static Intent use(PreviewVideoTemplateActivity preview) throws InterruptedException {
        preview.binding.useButton.performClick();
        return HistoryTest.awaitStarted(preview);
    }

    @Test
    public void previewDownloadsTheTemplateZipAndOpensTheVideoMaker() throws Exception {
        PreviewVideoTemplateActivity preview = preview("buyer@example.com", 1);
        assertEquals("Birthday Reel", preview.binding.title.getText().toString());
        // the server has no zip for it: the progress goes and the failure is told
        System.setProperty("backend.data", Files.createTempDirectory("nozip").toString());
        try {
            preview.binding.useButton.performClick();
            assertTrue(HistoryTest.await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(View.GONE, preview.binding.progressLayout.getVisibility());
        } finally {
            System.clearProperty("backend.data");
        }
        Intent maker = use(preview);
        assertEquals(VideoCreateActivity.class.getName(), maker.getComponent().getClassName());
        Template template = (Template) maker.getSerializableExtra("videoModel");
        assertEquals("image_0", template.editableImages.get(0).key);
        assertEquals("Happy Birthday", template.editableTexts.get(0).value);
        assertTrue(new File(preview.getFilesDir(), "vTempData/vid8/data.json").isFile());
        assertTrue(new File(preview.getFilesDir(), "vTempData/vid8/images/img_0.png").isFile());
        assertEquals(View.GONE, preview.binding.progressLayout.getVisibility());
    }

    /** The video maker opened from the preview of the card at this position, its template loaded. */
    static VideoCreateActivity maker(int position) throws InterruptedException {
        MediaCodecInfo.CodecCapabilities avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setIsEncoder(true).setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(avc).build());
        Intent intent = use(preview("buyer@example.com", position));
        ActivityController<VideoCreateActivity> controller = Robolectric.buildActivity(VideoCreateActivity.class, intent).create();
        VideoCreateActivity maker = controller.get();
        // the music player starts idle (no music yet): as on a device, start() there reports an error, no crash
        shadowOf(maker.playerController.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        controller.start().postCreate(null).resume().visible();
        assertTrue(HistoryTest.await(() -> maker.binding.lottieView.getComposition() != null));
        return maker;
    }

    /** Exports the video (no music picked: no ffmpeg run) and creates the save screen it opens. */
    static SaveVideoActivity export(VideoCreateActivity maker) throws InterruptedException {
        maker.binding.loutSave.performClick();
        Intent save = HistoryTest.awaitStarted(maker);
        assertEquals(SaveVideoActivity.class.getName(), save.getComponent().getClassName());
        assertTrue(new File(save.getStringExtra("videoFileLocation")).isFile());
        return Robolectric.buildActivity(SaveVideoActivity.class, save).setup().get();
    }

    @Test
    public void videoMakerWithPickedMusicExportsThroughFfmpegWhoseFailureShowsAnError() throws Exception {
        VideoCreateActivity maker = maker(1);
        assertEquals(View.VISIBLE, maker.binding.bottomContainer.loutImage.getVisibility());
        assertEquals(View.VISIBLE, maker.binding.bottomContainer.loutText.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        maker.binding.bottomContainer.loutMusic.performClick();
        Intent picker = HistoryTest.awaitStarted(maker);
        assertEquals(MusicSelectionActivity.class.getName(), picker.getComponent().getClassName());
        File song = new File(maker.getFilesDir(), "song.mp3");
        Files.write(song.toPath(), new byte[]{1});
        shadowOf(maker).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audioPath", song.getPath()));
        assertEquals(song.getPath(), maker.overlayController.audioPath);

        maker.binding.loutSave.performClick();
        assertTrue(HistoryTest.await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(maker).getNextStartedActivity());
        assertEquals(View.VISIBLE, maker.binding.contentLayout.getVisibility());
    }

    @Test
    public void freeVideoIsSavedToTheMoviesFolder() throws InterruptedException {
        HistoryTest.MediaStoreProvider media = Robolectric.setupContentProvider(HistoryTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        SaveVideoActivity save = export(maker(1));
        save.binding.btnExport.performClick();
        assertEquals("Video exported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, media.files.size());
        assertTrue(media.files.values().iterator().next().getName().endsWith(".mp4"));
    }

    /** When the exported file is gone before the save, the copy fails and no success is shown. */
    @Test
    public void freeVideoWhoseFileIsGoneIsNotReportedAsSaved() throws InterruptedException {
        Robolectric.setupContentProvider(HistoryTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        SaveVideoActivity save = export(maker(1));
        assertTrue(new File(save.getIntent().getStringExtra("videoFileLocation")).delete());
        save.binding.btnExport.performClick();
        assertFalse(ShadowToast.showedToast("Video exported successfully"));
    }

    /** A paid video's save asks for a purchase: its Razorpay checkout opens (and, cancelled, nothing is saved). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paidVideoNeedsAPurchaseBeforeItIsSaved() throws InterruptedException {
        HistoryTest.MediaStoreProvider media = Robolectric.setupContentProvider(HistoryTest.MediaStoreProvider.class, MediaStore.AUTHORITY);
        SaveVideoActivity save = export(maker(0));
        save.binding.btnExport.performClick();
        assertTrue(HistoryTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvPurchase) != null));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please purchase to export this template for 1.99",
                ((TextView) dialog.findViewById(R.id.description)).getText().toString());
        dialog.findViewById(R.id.tvPurchase).performClick();
        Intent pay = HistoryTest.awaitStarted(save);
        assertEquals(PaymentModeBillingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("subs", pay.getStringExtra("pay_mode"));
        PremiumTest.razorpayCancelled(pay);
        assertEquals(0, media.files.size());
    }
}

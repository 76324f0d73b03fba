package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.Keyframe;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jaygoo.widget.RangeSeekBar;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

import app.allevex.PlayerController;
import app.editor.picker.TextListAdapter;
import app.template.model.EditableImage;
import backend.BackendServer;
import viewholder.ControlsViewHolder;

/** In the video maker: the music picker and trimmer, a slot's image cropped to the slot, a typed text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoTest.EncoderWithInputSurface.class)
public class VideoEditTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @After
    public void ffmpegFailsAgain() {
        FFmpeg.returnCode = 1;
    }

    /** The device's songs: a 5 s one and a 2 s one (too short to be listed). */
    public static class AudioStore extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "_data"});
            cursor.addRow(new Object[]{1, "Jingle", "/sdcard/Music/jingle.mp3"});
            cursor.addRow(new Object[]{2, "Beep", "/sdcard/Music/beep.mp3"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int update(Uri uri, android.content.ContentValues values, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    static void drag(View bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    /** The music picker that the video maker's music button starts, on a device holding jingle.mp3 (5 s). */
    static Intent musicPick() throws Exception {
        VideoCreateActivity maker = VideoTest.maker(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        maker.binding.bottomContainer.loutMusic.performClick();
        Intent pick = HistoryTest.awaitStarted(maker);
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Music/jingle.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        return pick;
    }

    @Test
    public void musicPickerListsTheDeviceSongsAndTrimsThePickedRange() throws Exception {
        Intent pick = musicPick();
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Music/beep.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(pick.getStringExtra("defaultMusicPath"), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MusicSelectionActivity picker = Robolectric.buildActivity(MusicSelectionActivity.class, pick).setup().get();
        assertTrue(HistoryTest.await(() -> picker.binding.tvEmpty.getVisibility() == View.GONE));
        // the template's own song first, then the device's songs of 3 s or more
        assertEquals(Arrays.asList("Default Music", "Jingle"), Arrays.asList(picker.adapter.items.get(0).uri, picker.adapter.items.get(1).uri));
        assertEquals(2, picker.adapter.getItemCount());
        RecyclerView songs = picker.binding.songRecycleView;
        HomeTest.row(songs, 1).performClick();
        PlayerController player = picker.player;
        // the platform reports the prepared player (posted after prepare()): the trimmer opens with the whole song
        shadowOf(player.mediaPlayer).invokePreparedListener();
        assertEquals(View.VISIBLE, picker.binding.dialogAudioCut.stickerCenter.getVisibility());
        RangeSeekBar bar = (RangeSeekBar) player.binding.stickerRightPos;
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        bar.layout(0, 0, (int) (1000 + 2 * thumb), 40);
        drag(bar, thumb, thumb + 200);
        drag(bar, thumb + 1000, thumb + 800);
        FFmpeg.returnCode = 0;
        player.binding.stickerLeftPos.performClick();
        assertTrue(HistoryTest.await(picker::isFinishing));
        assertEquals(Arrays.asList("-ss", "00:00:01", "-i", "/sdcard/Music/jingle.mp3", "-t", "00:00:03"),
                Arrays.asList(FFmpeg.lastArguments).subList(0, 6));
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new File(picker.getCacheDir(), "trimmedAudioPath.mp3").getPath(), result.getStringExtra("audioPath"));
    }

    /** The template's own song has no duration to read: it is left out, the device's songs are still listed. */
    @Test
    public void musicPickerSkipsASongWithoutADuration() throws Exception {
        Intent pick = musicPick();
        MusicSelectionActivity picker = Robolectric.buildActivity(MusicSelectionActivity.class, pick).setup().get();
        assertTrue(HistoryTest.await(() -> picker.binding.tvEmpty.getVisibility() == View.GONE));
        assertEquals("Jingle", picker.adapter.items.get(0).uri);
        assertEquals(1, picker.adapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void slotImageIsPickedCroppedToTheSlotRatioAndPutInTheSlot() throws Exception {
        VideoCreateActivity maker = VideoTest.maker(1);
        new PhotoToolsTest().devicePhotos();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        View window = maker.getWindow().getDecorView();
        EditorTest.tappedWord(window, "Image").performClick();
        ControlsViewHolder sheet = maker.textSheet.viewBinding;
        assertTrue(HistoryTest.await(() -> sheet.timeline.getChildCount() > 0));
        // Play takes a tap at its centre and plays the preview (its state shows pause) under the open sheet
        ImageView state = (ImageView) maker.binding.videoContainer.imgPlayPause;
        EditorTest.tappedWord(sheet.container, "Play").performClick();
        assertEquals(R.drawable.icn_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, sheet.container.getVisibility());
        EditableImage slot = maker.textSheet.adapter.items.get(0);
        View row = HomeTest.row(sheet.timeline, 0);
        assertEquals(100 * sheet.timeline.getResources().getDisplayMetrics().density, row.getHeight(), 1);
        assertEquals(row, EditorTest.tapped(window, row));
        row.performClick();
        Intent pick = HistoryTest.awaitStarted(maker);
        ImagesSelectorActivity picker = PhotoToolsTest.picker(pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent crop = HistoryTest.awaitStarted(maker);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertTrue(HistoryTest.await(() -> cropper.originalBitmap != null));
        cropper.binding.loutDone.performClick();
        assertTrue(HistoryTest.await(cropper::isFinishing));
        String path = shadowOf(cropper).getResultIntent().getStringExtra("crop_path");
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals((float) slot.positionX / slot.positionY, (float) cropped.getWidth() / cropped.getHeight(), 0.02f);
        shadowOf(maker).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertTrue(HistoryTest.await(() -> maker.textSheet.ready));
        assertEquals(path, maker.textSheet.adapter.items.get(0).hint);
        EditorTest.tappedWord(sheet.container, "Back").performClick();
        assertEquals(View.GONE, sheet.container.getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTextTypedInTheTextListShowsInItsSlotOnceConfirmed() throws Exception {
        VideoCreateActivity maker = VideoTest.maker(1);
        maker.binding.bottomContainer.loutText.performClick();
        assertEquals(View.VISIBLE, maker.imageSheet.binding.container.getVisibility());
        // its cancel, reset and confirm each take a tap at their own centre
        View window = maker.getWindow().getDecorView();
        assertTrue(HistoryTest.await(() -> maker.imageSheet.list.recyclerView.getChildCount() > 0));
        for (View button : new View[] {maker.imageSheet.list.closeButton, maker.imageSheet.list.actionButton, maker.imageSheet.list.confirmButton}) {
            assertEquals(maker.getResources().getResourceEntryName(button.getId()), button, EditorTest.tapped(window, button));
        }
        RecyclerView texts = maker.imageSheet.list.recyclerView;
        TextListAdapter.TextViewHolder name = (TextListAdapter.TextViewHolder) texts.getChildViewHolder(HomeTest.row(texts, 0));
        assertEquals("Happy Birthday", name.editText.getText().toString());
        name.editText.setText("Mira's \"party\"");
        EditorTest.tapped(window, maker.imageSheet.list.confirmButton).performClick();
        assertEquals(View.GONE, maker.imageSheet.binding.container.getVisibility());
        // the preview's text layer (the template's slot t_name) now reads the typed text
        LottieAnimationView preview = (LottieAnimationView) maker.binding.header.animationView;
        assertTrue(HistoryTest.await(() -> "Mira's \"party\"".equals(slotText(preview.getComposition()))));
        assertEquals("Mira's \"party\"", maker.videoModel.editableTexts.get(0).defaultText);
    }

    /** The text of the composition's text layer, null while none is loaded. */
    @SuppressWarnings("unchecked")
    static String slotText(LottieComposition composition) {
        if (composition == null) {
            return null;
        }
        try {
            // Layer keeps its text frame package-private
            Method text = Layer.class.getDeclaredMethod("getText");
            text.setAccessible(true);
            for (Layer layer : composition.getLayers()) {
                AnimatableTextFrame frame = (AnimatableTextFrame) text.invoke(layer);
                if (frame != null) {
                    return ((Keyframe<DocumentData>) frame.getKeyframes().get(0)).startValue.text;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return null;
    }
}

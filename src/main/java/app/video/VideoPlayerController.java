/*
 * Drives preview playback: a Lottie overlay, an audio MediaPlayer and, when set, a VideoPlayerView
 * and a LibVLC player. play starts the media sources immediately and posts a TaskRunner for the
 * overlay on a Handler, 152 ms later when a video source is set. pause cancels that task if it is
 * still pending, then pauses every source. resetPlayback and rewindPlayback seek every source to
 * zero and call play. setAnimation loads overlay JSON and resolves fonts from fontFolder, falling
 * back to a bundled asset.
 */
package app.video;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import animation.FontDelegate;
import com.airbnb.lottie.RenderMode;

import app.allevex.TimeFormat;

import app.binding.FontFormatBinding;

import app.callbacks2.TaskRunner;

import app.callbacks3.ActionClickListener;

import app.editor.text.ClickActionListener;

import app.pdf.ui.NotificationHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import fonts.FontPaths;

import app.video.holder.ExportViewHolder;

import app.video.player.VideoPlayerView;

import org.videolan.libvlc.LibVLC;

public final class VideoPlayerController {
	public final VideoCreateActivity activity;
	public final FontFormatBinding binding;
	/**
	 * Read every time the font delegate needs a typeface, so it can be set after setAnimation but
	 * must be in place before text is drawn.
	 */
	public String fontFolder;
	/**
	 * Optional source; every method skips it while it is null.
	 */
	public VideoPlayerView videoSource;
	public org.videolan.libvlc.MediaPlayer vlcMediaPlayer;
	public LibVLC vlcPlayer;
	/**
	 * Handler and task from the latest play call, kept so that pause can stop an overlay start
	 * that has not run yet.
	 */
	private Handler pendingHandler;
	private Runnable pendingStart;
	/**
	 * Created once with the controller and reused; loadVideo resets it before each new source.
	 */
	public final MediaPlayer mediaPlayer = new MediaPlayer();

	public VideoPlayerController(VideoCreateActivity videoEditActivity, ExportViewHolder exportViewBinding) {
		this.activity = videoEditActivity;
		this.binding = exportViewBinding.fontBinding;
		((LottieAnimationView) this.binding.animationView).setRenderMode(RenderMode.HARDWARE);
		((LottieAnimationView) this.binding.animationView).setOnClickListener(new ActionClickListener(this, 3));
		((RelativeLayout) this.binding.playerContainer).setOnClickListener(new ClickActionListener(this, 11));
	}

	/** Stops playback where it is (the same as pause). */
	public final void stop() {
		pause();
	}

	public final void pause() {
		LottieAnimationView fontBinding = (LottieAnimationView) this.binding.animationView;
		// removeCallbacks targets only the task stored by the most recent play call.
		if (this.pendingHandler != null) {
			this.pendingHandler.removeCallbacks(this.pendingStart);
		}
		fontBinding.pauseAnimation();
		this.mediaPlayer.pause();
		VideoPlayerView videoPlayerView = this.videoSource;
		if (videoPlayerView != null) {
			videoPlayerView.pause();
		}
		org.videolan.libvlc.MediaPlayer mediaPlayer = this.vlcMediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public final void play() {
		// start expects a player that loadVideo has already prepared.
		this.mediaPlayer.start();
		VideoPlayerView videoPlayerView = this.videoSource;
		if (videoPlayerView != null) {
			videoPlayerView.play();
		}
		org.videolan.libvlc.MediaPlayer mediaPlayer = this.vlcMediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.play();
		}
		// Example: with audio only, the delay is 0 and the task runs on the next pass of the
		// looper; with a VideoPlayerView or a VLC player set, it runs 152 ms after the sources
		// started.
		int delay = 0;
		if (this.vlcMediaPlayer != null || this.videoSource != null) {
			delay = 152;
		}
		// new Handler() binds to the calling thread's Looper, so play has to be called from a
		// thread that has one, normally the main thread.
		this.pendingHandler = new Handler();
		this.pendingStart = new TaskRunner((LottieAnimationView) this.binding.animationView, 12);
		this.pendingHandler.postDelayed(this.pendingStart, delay);
	}

	public final void resetPlayback() {
		this.mediaPlayer.seekTo(0);
		((LottieAnimationView) this.binding.animationView).setFrame(0);
		VideoPlayerView videoPlayerView = this.videoSource;
		if (videoPlayerView != null) {
			// API 26 and above rewind through NotificationHelper.rewindPlayer; older versions use
			// the int seekTo.
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationHelper.rewindPlayer(videoPlayerView.mediaPlayer);
			} else {
				videoPlayerView.mediaPlayer.seekTo((int) 0);
			}
		}
		org.videolan.libvlc.MediaPlayer mediaPlayer = this.vlcMediaPlayer;
		if (mediaPlayer != null) {
			// Seeks the VLC player to 0 ms.
			mediaPlayer.nativeSetTime(0L, true);
		}
		// Differs from rewindPlayback only in also setting the overlay to frame 0 beforehand.
		this.play();
	}

	public final void resume() {
		LottieAnimationView fontBinding = (LottieAnimationView) this.binding.animationView;
		// Continues the overlay from its current frame at once, without play's delay, and leaves
		// no pending task for pause to cancel.
		fontBinding.resumeAnimation();
		this.mediaPlayer.start();
		VideoPlayerView videoPlayerView = this.videoSource;
		if (videoPlayerView != null) {
			videoPlayerView.play();
		}
		org.videolan.libvlc.MediaPlayer mediaPlayer = this.vlcMediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.play();
		}
	}

	public final void rewindPlayback() {
		this.mediaPlayer.seekTo(0);
		VideoPlayerView videoPlayerView = this.videoSource;
		if (videoPlayerView != null) {
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationHelper.rewindPlayer(videoPlayerView.mediaPlayer);
			} else {
				videoPlayerView.mediaPlayer.seekTo((int) 0);
			}
		}
		org.videolan.libvlc.MediaPlayer mediaPlayer = this.vlcMediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.nativeSetTime(0L, true);
		}
		// Called when the overlay animation ends, and it leaves the overlay's frame untouched.
		this.play();
	}

	public final void updateDuration() {
		// Duration and max frame come from the loaded composition, so this only makes sense after
		// setAnimation. The seek bar counts frames, not milliseconds, and a max frame of 179.5
		// becomes 179.
		String formatTime = TimeFormat.formatTime(((LottieAnimationView) this.binding.animationView).getDuration());
		((TextView) this.binding.durationView).setText(formatTime);
		((SeekBar) this.binding.seekBar).setMax((int) ((LottieAnimationView) this.binding.animationView).getMaxFrame());
	}

	public final void setAnimation(String animation, boolean skipFonts) {
		FontFormatBinding viewBinding = this.binding;
		((LottieAnimationView) viewBinding.animationView).setAnimationFromJson(animation);
		((LottieAnimationView) viewBinding.animationView).setFrame(0);
		// pause also cancels any pending start, so a task from an earlier play cannot start the
		// new animation.
		this.pause();
		if (!skipFonts) {
			((LottieAnimationView) viewBinding.animationView).setFontAssetDelegate(new FontDelegate() {
				@Override
				public final Typeface getTypeface(String fontFamily, String fontStyle) {
					Typeface typeface;
					try {
						typeface = Typeface.createFromFile(FontPaths.resolve(VideoPlayerController.this.fontFolder, fontFamily, fontStyle));
					} catch (Exception e) {
						e.printStackTrace();
						typeface = Typeface.createFromAsset(VideoPlayerController.this.activity.getAssets(), "roboto_regular.ttf");
					}
					return typeface;
				}
			});
		}
	}

	public final void loadVideo(String path) {
		MediaPlayer mediaPlayer = this.mediaPlayer;
		try {
			// reset returns the player to its idle state, the only state that accepts a new data
			// source. prepare is synchronous and blocks the calling thread until the player is
			// ready.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(this.activity, Uri.parse(path));
			mediaPlayer.prepare();
		} catch (Exception e) {
			this.play();
			e.printStackTrace();
		}
	}

}

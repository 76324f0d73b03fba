/*
 * Loads a Lottie animation from JSON into the export view, parks it paused on frame 0, and can
 * install a font lookup that reads font files from fontFolder. The delegate reads fontFolder each
 * time a typeface is needed, so the field must be set before text is drawn, not before
 * loadAnimation. Any exception while building a typeface from file falls back to the bundled
 * roboto_regular.ttf asset.
 */
package app.video;

import android.graphics.Typeface;

import animation.FontDelegate;

import com.airbnb.lottie.LottieAnimationView;

import com.norriza.craftyvideo.activities.VideoCreateActivity;

import java.io.File;

import app.video.holder.ExportViewHolder;

import fonts.FontPaths;

public final class AnimationFontController {
	public final VideoCreateActivity activity;
	public final ExportViewHolder binding;
	public String fontFolder;
	public String fontFamily = null;
	public File fontFile;

	public AnimationFontController(VideoCreateActivity videoEditActivity, ExportViewHolder exportViewBinding) {
		this.activity = videoEditActivity;
		this.binding = exportViewBinding;
	}

	public final void loadAnimation(String animation, boolean skipFonts) {
		ExportViewHolder exportViewBinding = this.binding;
		LottieAnimationView lottieAnimationView = exportViewBinding.animationView;
		lottieAnimationView.setAnimationFromJson(animation);
		((LottieAnimationView) exportViewBinding.animationView).setFrame(0);
		lottieAnimationView.pauseAnimation();
		// When skipFonts is true, whichever delegate was installed earlier stays in place.
		if (!skipFonts) {
			((LottieAnimationView) exportViewBinding.animationView).setFontAssetDelegate(new FontDelegate() {
				@Override
				public final Typeface getTypeface(String fontFamily, String fontStyle) {
					Typeface typeface;
					try {
						// createFromFile throws when the resolved file is missing or unreadable,
						// and that sends the call to the bundled fallback.
						typeface = Typeface.createFromFile(FontPaths.resolve(AnimationFontController.this.fontFolder, fontFamily, fontStyle));
					} catch (Exception e) {
						e.printStackTrace();
						typeface = Typeface.createFromAsset(AnimationFontController.this.activity.getAssets(), "roboto_regular.ttf");
					}
					return typeface;
				}
			});
		}
	}

	/** The music picked for the export; null when none was picked. */
	public String audioPath;

	/** The last video made for the overlay to play over; null before one is made. */
	public String videoPath;
}

package app.gif;

import app.glide.options.Option;

/**
 * Decode options of the GIF decoders: DISABLE_ANIMATION (false by default) makes them decline GIF
 * data, so it is decoded as a still image instead. Same key as Glide's GifOptions.
 */
public final class Callback {
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    private Callback() {
    }
}

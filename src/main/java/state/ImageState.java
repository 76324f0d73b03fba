package state;

/**
 * Which tool panel of the photo editor is open; NONE shows the main tool row.
 */
public enum ImageState {
    NONE,
    FILTER,
    ADJUST,
    BRUSH,
    MAGIC_BRUSH,
    TEXT,
    STICKER,
    SPLASH,
    BLUR,
    MOSAIC,
    INSTA,
    CROP
}

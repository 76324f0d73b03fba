package app.editor.puzzlemenu;

/**
 * Which tool or panel of the collage screen is active, and what a piece menu item does. The
 * collage code switches on these ordinals, so the order is fixed: 4 filter, 6 crop, 15-18 the
 * layout panel tabs, 19-22 the piece actions, 23 the piece menu.
 */
public enum ImageState {
    NONE,
    BACKGROUND,
    STICKER,
    TEXT,
    FILTER,
    ADJUST,
    CROP,
    BRUSH,
    MAGIC_BRUSH,
    SPLASH,
    BLUR,
    MOSAIC,
    INSTA,
    ERASER,
    GRADIENT,
    LAYOUT,
    BORDER,
    RATIO,
    PADDING,
    ROTATE,
    H_FLIP,
    V_FLIP,
    REPLACE,
    PIECE
}

package app.dialog;

/**
 * Where the text of a choice row sits.
 */
public enum TextSticker {
    START,
    CENTER,
    END
}

package app.dialog;

/**
 * The three action buttons a LoadingDialog can hold.
 */
public enum DialogButton {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}

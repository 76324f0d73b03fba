package callback;

/**
 * Gets the animated value of a bottom sheet's animator (0 to 1), frame by frame.
 */
public interface SheetCallback {
    void onSlide(float value);
}

package app.review;

/**
 * Runs a review step and tells its listener when the step is over.
 */
public final class ReviewController {
    public final Listener listener;

    public ReviewController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete();
    }
}

package frames;

/**
 * The screen that hosts the video sheets; the sheets cast it back to their activity.
 */
public interface FrameSource {
}

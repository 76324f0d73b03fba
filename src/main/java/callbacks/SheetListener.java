package callbacks;

import frames.FrameSource;

/**
 * Implemented by the video screen, which hands itself to its image and text sheets.
 */
public interface SheetListener extends FrameSource {
}

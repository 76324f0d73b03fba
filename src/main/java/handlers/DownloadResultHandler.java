package handlers;

import app.content.loader.VideoDownloadState;
import app.content.loader.VideoDownloader;

/**
 * Carries the download state and the screen's progress listener from the template details request
 * to the zip download (app.dispatch.TaskDispatcher 19).
 */
public final class DownloadResultHandler implements VideoDownloader.VideoDownloaderCallback {
    public final VideoDownloadState state;
    public final VideoDownloadState.VideoCallback callback;

    public DownloadResultHandler(VideoDownloadState state, VideoDownloadState.VideoCallback callback) {
        this.state = state;
        this.callback = callback;
    }
}

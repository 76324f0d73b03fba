package app.video;

import app.adapter.VideoListAdapter;

/**
 * Listener a video template grid is handed by its screen.
 */
public interface VideoListListener extends VideoListAdapter.VideoListener {
}

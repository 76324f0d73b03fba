package app.media;

/**
 * Describes one load the player started: reported with load events.
 */
public final class RequestData {
}

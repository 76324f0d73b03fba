package app.media;

/**
 * Describes the media data a load brought: reported with load events.
 */
public final class ResponseData {
}

package app.model;

/**
 * Something the splash/blur view can take its shape from.
 */
public interface ShapeSource {
}

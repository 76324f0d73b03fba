// Stands in for the media3 analytics listener type that the copied collector interface
// (app.callback.PlayerListener) is handed through setTimelineSource; no app code implements it.
package app.callback;

public interface TimelineSource {
}

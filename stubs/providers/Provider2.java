// Stand-in for the provider type of Play Core's in-app update component wiring
// (com.google.android.play:app-update, not served), under the name the project uses.
package providers;

public interface Provider2 {
    Object get();
}

// Stands in for a selector's position listener under the name the app's merged callbacks use (the
// selector library is not served): told the newly chosen position.
package app.selector;

public final class Selector {
    private Selector() {
    }

    public interface Callback {
        void onPositionChanged(int position);
    }
}

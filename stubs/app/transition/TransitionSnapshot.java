// Stand-in for the androidx.transition internal that holds a running transition's state (not public
// in the served library), under the name the project uses: finishing it ends nothing more.
package app.transition;

public class TransitionSnapshot {
    public void finish() {
    }
}

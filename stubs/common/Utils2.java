// Stands in for the library helper app.dispatch2.DispatchTask case 20 hands its payload to before the
// action runs: it takes the value and keeps nothing.
package common;

public final class Utils2 {
    private Utils2() {
    }

    public static void consume(Object value) {
    }
}

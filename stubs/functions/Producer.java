// Stand-in for kotlin.jvm.functions.Function0 under the name the copied androidx.activity lambda
// (e_2) implements: a no-argument function.
package functions;

public interface Producer extends kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}

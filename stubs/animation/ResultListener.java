// Stands in for Lottie's LottieListener as the project's copied LottieTask lambda calls it.
package animation;

public interface ResultListener {
    void onResult(Object result);
}

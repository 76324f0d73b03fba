// Stand-in for ExoPlayer's package-private progressive media period, under the name the project's
// merged runnable (androidx.activity.d_2) casts to; only the members that runnable reads.
package source;

public class LoadingPeriod {
    public boolean released;
    public Callback callback;

    /** Told when the period wants to continue loading. */
    public interface Callback {
        void onContinueLoadingRequested(LoadingPeriod period);
    }
}

// Stand-in for the part of ExoPlayer's BinarySearchSeeker the app's FLAC seeker copy implements
// (app.callbacks4.CallbackDispatcher2.computeOffset): TimestampConverter is its SeekTimestampConverter
// (protected in ExoPlayer 2.19.1), whose timeUsToTargetTime is computeOffset here.
package extractor;

public final class BinarySearchSeeker {

    private BinarySearchSeeker() {
    }

    /** Converts a seek time in microseconds to the target value searched for (a FLAC sample number). */
    public interface TimestampConverter {
        long computeOffset(long timeUs);
    }
}

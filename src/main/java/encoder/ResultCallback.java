package encoder;

/**
 * Receives the return code of an ffmpeg run; 0 means success.
 */
public interface ResultCallback {
    void onEncodeResult(int status);
}

// Stand-in for the R8 API-model outline the app's copy of ExoPlayer's AudioFocusManager calls to start an
// AudioFocusRequest (API 26+): newBuilder(focusGain) = new AudioFocusRequest.Builder(focusGain).
package app.callbacks4;

import android.media.AudioFocusRequest;

public final class AudioFocusRequests {

    private AudioFocusRequests() {
    }

    public static AudioFocusRequest.Builder newBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}

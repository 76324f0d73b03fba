/*
 * Tracks audio focus for a player and turns focus outcomes into renderer volume and play commands.
 * requestFocus asks AudioManager for focus, through a lazily built AudioFocusRequest from API 26
 * or the legacy stream-type call below it, and records the answer with setFocusState; abandonFocus
 * gives focus back. setFocusState derives a volume multiplier from the state and, when the
 * multiplier changes, sends the scaled player volume to the renderers. System focus callbacks
 * reach AudioFocusListener, which reposts them to the supplied Handler, and notifyFocusChanged
 * forwards a state and a play command to the owning PlayerImpl.
 */
package app.callbacks4;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import app.platform.PlatformHelper;
import com.google.android.exoplayer2.audio.AudioAttributes;
import app.util.Objects2;

import java.util.Objects;

public final class AudioFocusManager {
    /**
     * Volume multiplier derived from focusState: 0.2 while the state is 3, otherwise 1.0; it
     * starts at 1.0.
     */
    public float volume;
    public Listener listener;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;

    public AudioAttributes audioAttributes;
    public int focusGain;
    /**
     * Built on the first request from API 26, then reused by later requests and by abandonFocus.
     */
    public AudioFocusRequest focusRequest;
    public int focusState;

    public AudioFocusManager(Context context, Handler handler, PlayerImpl.InternalListener listener) {
        AudioManager audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        // getClass() throws NullPointerException here if the system service lookup returned null,
        // before any field is assigned.
        audioManager.getClass();
        this.audioManager = audioManager;
        this.listener = listener;
        this.focusListener = new AudioFocusListener(handler);
        this.volume = 1.0f;
        this.focusState = 0;
    }

    public final void abandonFocus() {
        if (this.focusState == 0) {
            return;
        }
        // From API 26 focus is released through the stored request; if none was ever built,
        // nothing is sent to AudioManager, but the state is still reset to 0 below.
        if (Objects2.sdkInt >= 26) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                PlatformHelper.abandonAudioFocus(this.audioManager, audioFocusRequest);
            }
        } else {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        setFocusState(0);
    }

    public final void notifyFocusChanged(int focusState) {
        Listener listener = this.listener;
        if (listener != null) {
            // The Listener interface declares no methods, so the listener must be a
            // PlayerImpl.InternalListener; any other implementation throws ClassCastException
            // here.
            PlayerImpl player = ((PlayerImpl.InternalListener) listener).outer;
            boolean playWhenReady = player.getPlayWhenReady();
            // The command is 1 when playback isn't requested or the new state is 1, else 2; e.g.
            // playWhenReady true with state 3 gives command 2.
            player.applyFocusCommand(focusState, (!playWhenReady || focusState == 1) ? 1 : 2, playWhenReady);
        }
    }

    public final void clearAttributes() {
        if (!Objects2.areEqual(this.audioAttributes, null)) {
            // Dropping the attributes and setting focusGain to 0 makes the next requestFocus take
            // the abandon path.
            this.audioAttributes = null;
            this.focusGain = 0;
        }
    }

    public final void setFocusState(int i2) {
        if (this.focusState == i2) {
            return;
        }
        this.focusState = i2;
        // Example: player volume 0.5 and state 3 send 0.5 times 0.2 = 0.1 to the renderers, and
        // any other state sends 0.5. Repeating the current state returns early, and a state change
        // that keeps the same multiplier sends nothing.
        float f = i2 == 3 ? 0.2f : 1.0f;
        if (this.volume != f) {
            this.volume = f;
            Listener listener = this.listener;
            if (listener != null) {
                PlayerImpl player = ((PlayerImpl.InternalListener) listener).outer;
                float f2 = player.audioFocusManager.volume;
                player.sendRendererMessage(1, 2, Float.valueOf(player.volume * f2));
            }
        }
    }

    public final int requestFocus(int i2, boolean z) {
        int result = 1;
        int i3 = -1;
        // Focus is only sought when i2 is not 1 and focusGain is 1; in every other case focus is
        // released and the result is 1 if z is true, -1 if not.
        if (i2 != 1 && this.focusGain == 1) {
            // With z false, focus is neither requested nor released and -1 is returned; with z
            // true and focus already held (state 1), no new request is made and the result stays
            // 1.
            if (z) {
                if (this.focusState != 1) {
                    int requestAudioFocus;
                    if (Objects2.sdkInt >= 26) {
                        AudioFocusRequest audioFocusRequest = this.focusRequest;
                        if (audioFocusRequest == null) {
                            AudioFocusRequest.Builder builder;
                            if (audioFocusRequest == null) {
                                builder = AudioFocusRequests.newBuilder(this.focusGain);
                            } else {
                                builder = new AudioFocusRequest.Builder(this.focusRequest);
                            }
                            AudioAttributes attributes = this.audioAttributes;
                            // Pause-when-ducked is asked for only when the attributes' contentType
                            // is 1; the attributes must be non-null, or requireNonNull throws on
                            // the next line.
                            boolean z2 = attributes != null && attributes.contentType == 1;
                            Objects.requireNonNull(attributes);
                            this.focusRequest = builder.setAudioAttributes(attributes.getAudioAttributesV21().audioAttributes).setWillPauseWhenDucked(z2).setOnAudioFocusChangeListener(this.focusListener).build();
                        }
                        requestAudioFocus = this.audioManager.requestAudioFocus(this.focusRequest);
                    } else {
                        AudioAttributes attributes = this.audioAttributes;
                        Objects.requireNonNull(attributes);
                        int usage = attributes.usage;
                        // Legacy API: map the usage to a stream type.
                        int streamType;
                        // Example: usage 6 maps to stream 2, usage 13 to stream 1, and an unlisted
                        // usage such as 1 falls to the default stream 3.
                        if (usage != 13) {
                            switch (usage) {
                                case 2:
                                    streamType = 0;
                                    break;
                                case 3:
                                    streamType = 8;
                                    break;
                                case 4:
                                    streamType = 4;
                                    break;
                                case 5:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                    streamType = 5;
                                    break;
                                case 6:
                                    streamType = 2;
                                    break;
                                default:
                                    streamType = 3;
                                    break;
                            }
                        } else {
                            streamType = 1;
                        }
                        requestAudioFocus = this.audioManager.requestAudioFocus(this.focusListener, streamType, this.focusGain);
                    }
                    // Any answer other than 1 counts as denied: the state goes back to 0 and -1 is
                    // reported.
                    if (requestAudioFocus == 1) {
                        setFocusState(1);
                    } else {
                        setFocusState(0);
                        result = -1;
                    }
                }
                i3 = result;
            }
            return i3;
        }
        abandonFocus();
        return z ? 1 : -1;
    }

    public interface Listener {
    }

    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public final Handler handler;

        public AudioFocusListener(Handler handler) {
            this.handler = handler;
        }

        @Override // android.media.AudioManager.OnAudioFocusChangeListener
        public final void onAudioFocusChange(int state) {
            // The system callback is reposted to the handler, so the TaskRunnable carrying the new
            // state runs on that handler's thread rather than on the caller's.
            this.handler.post(new TaskRunnable(state, 0, this));
        }

        /** The manager this listener reports to. */
        public final AudioFocusManager manager = AudioFocusManager.this;
    }
}

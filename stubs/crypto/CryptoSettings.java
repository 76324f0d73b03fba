// Stands in for media3's CryptoConfig (a DRM session's decoder crypto settings); ExoPlayer's own
// CryptoConfig is the served type it extends.
package crypto;

public interface CryptoSettings extends com.google.android.exoplayer2.decoder.CryptoConfig {
}

/*
 * Describes a DRM session that callers query for its state, error and scheme, and hold or let go
 * of through acquire and release calls that each take an event listener.
 */
package app.drm;

import java.io.IOException;
import java.util.UUID;

import crypto.CryptoSettings;

public interface DrmSession {

  DrmSessionException getError();

  int getState();

  boolean requiresSecureDecoder(String mimeType);

  /* Failure of a DRM session, carrying an error code. */
  final class DrmSessionException extends IOException {

    public final int errorCode;

    /**
     * Keeps the throwable as the exception's cause and fixes the code at construction in a public
     * final field.
     */
    public DrmSessionException(Throwable cause, int errorCode) {
      super(cause);
      this.errorCode = errorCode;
    }
  }

  boolean isOpen();
  void acquire(DrmSessionEvents.EventListener listener);
  void release(DrmSessionEvents.EventListener listener);
  UUID getSchemeUuid();
  CryptoSettings getCryptoConfig();
}

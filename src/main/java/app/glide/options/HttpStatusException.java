/*
 * IOException whose message appends the status code and keeps any original exception as cause;
 * (404, "Fetch failed", null) reads "Fetch failed, status code: 404".
 */
package app.glide.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
  private static final long serialVersionUID = 1;

  public HttpStatusException(int statusCode, @NonNull String fetchErrorMessage,
      @Nullable IOException originalException) {
    super(fetchErrorMessage + ", status code: " + statusCode, originalException);
  }
}

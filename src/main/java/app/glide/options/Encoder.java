/*
 * Writes a T value to a file under given Options, returning a boolean.
 */
package app.glide.options;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}

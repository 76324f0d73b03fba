package app.glide.options;

import androidx.annotation.NonNull;

import resource.Resource;

/**
 * Encodes a whole Resource; the strategy may depend on options.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}

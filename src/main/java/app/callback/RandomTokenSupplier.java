/*
 * Each get call returns a new token of 12 random bytes as 16 Base64 characters, with no padding
 * needed.
 */
package app.callback;

import android.util.Base64;
import com.google.common.base.Supplier;

public final class RandomTokenSupplier implements Supplier {
    @Override
    public final Object get() {
        byte[] bytes = new byte[12];
        RandomSource.random.nextBytes(bytes);
        // URL-safe alphabet, no line wrapping
        return Base64.encodeToString(bytes, 10);
    }
}

/*
 * Memberless final implementation of AdapterLoader, marked as visible for tests.
 */
package kc;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class TestAdapterLoader implements AdapterLoader {
}

/*
 * Memberless final implementation of AdapterListener, marked as visible for tests.
 */
package kc;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class TestAdapterListener implements AdapterListener {
}

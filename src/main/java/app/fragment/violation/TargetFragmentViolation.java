/*
 * Concrete subtype of FragmentUsageViolation with no added state, forwarding fragment and message
 * to the base.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public final class TargetFragmentViolation extends FragmentUsageViolation {
    public TargetFragmentViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}

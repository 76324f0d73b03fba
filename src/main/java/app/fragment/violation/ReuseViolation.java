/*
 * Concrete FragmentViolation with no added state, forwarding fragment and message unchanged.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public final class ReuseViolation extends FragmentViolation {
    public ReuseViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}

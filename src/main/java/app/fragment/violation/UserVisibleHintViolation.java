/*
 * Concrete subtype of FragmentStateViolation with no added state, forwarding fragment and message
 * to the base.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public final class UserVisibleHintViolation extends FragmentStateViolation {
    public UserVisibleHintViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}

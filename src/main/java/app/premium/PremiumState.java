/*
 * A mutable holder of an AdConfig result and a success flag, plus an empty marker interface.
 */
package app.premium;

import app.ads2.AdConfig;

public final class PremiumState {
    public AdConfig result;
    public boolean success;

    public interface Callback {
    }
}

// Stand-in for com.facebook.ads.AdError (Facebook Audience Network SDK, not served here).
// The stand-in ads report every load with code 1001, "No fill".
package com.facebook.ads;

public final class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}

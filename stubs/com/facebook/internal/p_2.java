// Stand-in for facebook-core's FetchedAppSettings (renamed p_2): the fields the copied settings
// branch reads; i is the SDK update message.
package com.facebook.internal;

public final class p_2 {
    public final String i;

    public p_2(String sdkUpdateMessage) {
        this.i = sdkUpdateMessage;
    }
}

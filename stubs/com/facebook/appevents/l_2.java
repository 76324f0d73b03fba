// Stand-in for facebook-core's AppEventsLoggerImpl (renamed l_2): c is its log tag, which
// facebook-core keeps private.
package com.facebook.appevents;

public final class l_2 {
    public static final String c = "AppEventsLoggerImpl";

    private l_2() {
    }
}

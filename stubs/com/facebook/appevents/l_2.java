// Stand-in for facebook-core's AppEventsLoggerImpl (renamed l_2): c is its log tag and a_2.b
// (application, id) activates app event logging, which sends nothing here.
package com.facebook.appevents;

import android.app.Application;

public final class l_2 {
    public static final String c = "AppEventsLoggerImpl";

    private l_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(Application application, String applicationId) {
        }
    }
}

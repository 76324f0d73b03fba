// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations):
// only the static helpers a, b, c that the project's dispatcher classes call (R8 lambda bodies, not
// in the served 17.2.0 artifact, which is not in the build). No installation is ever registered.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** Registration or refresh was asked for (forceRefresh): nothing to register with. */
    public static void a(FirebaseInstallations installations, boolean forceRefresh) {
    }

    /** The id was asked for: nothing to register with. */
    public static void b(FirebaseInstallations installations) {
    }

    /** Registration or refresh on the network thread: nothing to register with. */
    public static void c(FirebaseInstallations installations, boolean forceRefresh) {
    }
}

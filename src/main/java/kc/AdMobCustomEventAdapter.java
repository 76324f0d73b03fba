/*
 * Final class extending com.google.ads.mediation.e_2 that declares no members of its own.
 */
package kc;

public final class AdMobCustomEventAdapter extends com.google.ads.mediation.e_2 {
}

// Stand-in for com.google.ads.mediation.e_2, the scrambled name of the Google Mobile Ads SDK's
// AbstractAdViewAdapter (mediation base of kc.AdMobCustomEventAdapter); the SDK is not served here.
package com.google.ads.mediation;

public abstract class e_2 {
}

// Stand-in for com.google.android.gms.common.util.VisibleForTesting, a Play services annotation that
// play-services-basement 18.3.0 (the version in the build) no longer ships; used by the Google Mobile
// Ads test classes kc.TestAdapterListener / kc.TestAdapterLoader.
package com.google.android.gms.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}

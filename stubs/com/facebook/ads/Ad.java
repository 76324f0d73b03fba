// Stand-in for com.facebook.ads.Ad (Facebook Audience Network SDK, not served here).
package com.facebook.ads;

public interface Ad {
}

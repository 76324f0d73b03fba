// Stand-in for kc.AdapterListener, an internal mediation interface of the Google Mobile Ads SDK
// (kept under this scrambled package; the SDK is not served here).
package kc;

public interface AdapterListener {
}

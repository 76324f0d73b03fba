/*
 * Callback interface through which an exception can be reported.
 */
package app.encoding;

public interface ErrorListener {
    void onError(Exception ex);
}

/*
 * Single-method callback that receives an integer position each time one is reported.
 */
package callback;

public interface PositionListener {
    public void onPositionChanged(int position);
}

// Stand-in for vl.b_2, the queued Runnable of org.wysaid.view.ImageGLSurfaceView (android-gpuimage-plus,
// native, not served here) that applies the view's intensity b to one filter and frees a slot in y.
// With no native handler there is nothing to draw; the slot is only given back.
package vl;

public final class b_2 implements Runnable {

    private final a_2 view;
    private final int index;

    public b_2(a_2 view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        synchronized (view.x) {
            view.y++;
        }
    }
}

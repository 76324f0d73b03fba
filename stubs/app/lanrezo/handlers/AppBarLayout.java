// Stand-in for Material's com.google.android.material.appbar.AppBarLayout as its copied lift-animation
// listener (AppBarAnimationListener, default kind) sees it: the lift-on-scroll listener list (L) and
// its listener type are private in the served class. Extends the served AppBarLayout.
package app.lanrezo.handlers;

import android.content.Context;

import java.util.ArrayList;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /** The lift-on-scroll listeners, told after each step of the lift animation. */
    public final ArrayList<LiftOnScrollListener> L = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    /** LiftOnScrollListener: a() is told that the lift elevation changed. */
    public interface LiftOnScrollListener {
        void a();
    }
}

/*
 * Static pass-throughs that send a child view's nested-scroll events to a ViewParent and hand back
 * the parent's answer where it returns a boolean. Callers follow the platform's nested-scrolling
 * order: start and accept, pre-scroll then scroll for each move, pre-fling then fling, then stop.
 */
package app.listeners;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollHelper {
   public static boolean dispatchNestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
      return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
   }

   public static boolean dispatchNestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
      return viewParent.onNestedPreFling(target, velocityX, velocityY);
   }

   /**
    * The parent writes the distance it uses into consumed, as x then y, so the child scrolls only
    * what is left.
    */
   public static void dispatchNestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
      viewParent.onNestedPreScroll(target, dx, dy, consumed);
   }

   public static void dispatchNestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
      viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
   }

   public static void notifyNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
      viewParent.onNestedScrollAccepted(child, target, axes);
   }

   /**
    * A false result means the parent refuses this scroll, and the later calls should not be sent
    * to it.
    */
   public static boolean startNestedScroll(ViewParent viewParent, View child, View target, int axes) {
      return viewParent.onStartNestedScroll(child, target, axes);
   }

   public static void stopNestedScroll(ViewParent viewParent, View target) {
      viewParent.onStopNestedScroll(target);
   }
}

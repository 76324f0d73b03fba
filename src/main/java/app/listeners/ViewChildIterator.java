/*
 * Iterates a ViewGroup's children by position, reading the live child count on each hasNext.
 * remove deletes the child most recently returned by next and steps index back, so the following
 * child is not skipped.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class ViewChildIterator implements Iterator, KMutableIterator {
   public int index;
   public final ViewGroup parent;

   public ViewChildIterator(ViewGroup viewGroup) {
      this.parent = viewGroup;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.parent.getChildCount();
   }

   @Override
   public final Object next() {
      ViewGroup viewGroup = this.parent;
      int i = this.index;
      this.index = i + 1;
      View childAt = viewGroup.getChildAt(i);
      if (childAt != null) {
         return childAt;
      }
      // An index past the last child has no child view, so it throws rather than returning null.
      throw new IndexOutOfBoundsException();
   }

   @Override
   public final void remove() {
      ViewGroup viewGroup = this.parent;
      // For example after next returned child 2, index is 3; remove deletes child 2 and sets index
      // to 2, where the former child 3 now sits.
      int i = this.index - 1;
      this.index = i;
      viewGroup.removeViewAt(i);
   }
}

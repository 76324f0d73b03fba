/*
 * Feeds ViewPager2 the template editor fragments held in a shared list, returning the stored
 * instances rather than creating new ones.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.editor.TemplateEditorFragment;

public final class PosterPagerAdapter extends FragmentStateAdapter {
  public final ArrayList<TemplateEditorFragment> fragments;

  public PosterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<TemplateEditorFragment> arrayList) {
    super(fragmentManager, lifecycle);
    this.fragments = arrayList;
  }

  @Override
  public final int getItemCount() {
    return this.fragments.size();
  }

  @Override
  public final long getItemId(int position) {
    // Ids come from each fragment's hashCode, and containsItem checks the same values, so
    // FragmentStateAdapter can tell after a list change which pages are still present.
    return this.fragments.get(position).hashCode();
  }

  @Override
  public final boolean containsItem(long itemId) {
    for (TemplateEditorFragment fragment : this.fragments) {
      if (fragment.hashCode() == itemId) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Fragment createFragment(int position) {
    return this.fragments.get(position);
  }
}

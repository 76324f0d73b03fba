/*
 * Feeds ViewPager2 pages from a list of ImageFragment instances that already exist, and uses each
 * fragment's hashCode as its stable item id.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.editor.ImageFragment;

import java.util.ArrayList;

public final class FragmentPageAdapter extends FragmentStateAdapter {

    public final ArrayList<ImageFragment> fragments;

    public FragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<ImageFragment> fragmentArray) {
        super(fragmentManager, lifecycle);
        this.fragments = fragmentArray;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public boolean containsItem(long objToFind) {
        for (ImageFragment fragment : fragments) {
            // A linear scan that compares against the ids made by getItemId, so ViewPager2 can
            // tell whether a saved id still belongs to a page in the list.
            if (fragment.hashCode() == objToFind) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one.
        return fragments.get(position);
    }

}

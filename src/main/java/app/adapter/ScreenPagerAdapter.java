/*
 * Feeds a ViewPager2 from a list of already-built AutoCreateFragment instances, returning those
 * same objects instead of creating new ones. Item ids are the fragments' hash codes, and
 * containsItem searches the list for one, which lets FragmentStateAdapter tell which pages still
 * exist after the list changes.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.poster.sticker.AutoCreateFragment;

import java.util.ArrayList;

public final class ScreenPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<AutoCreateFragment> fragments;

    public ScreenPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<AutoCreateFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Fragment declares hashCode final with identity behaviour, so each instance keeps one id,
        // widened here from int to long.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear search of the list on each call.
        for (AutoCreateFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, so the same fragment must not appear at two positions.
        return fragments.get(position);
    }
}

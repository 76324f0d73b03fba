package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.norriza.art.R;
import com.norriza.editor.EditImageActivity;

public final class StickerPagerAdapter extends PagerAdapter {
    public final EditImageActivity activity;

    public StickerPagerAdapter(EditImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new sticker_items layout with no parent. The returned view is the
        // object that isViewFromObject compares against.
        View view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        return view;
    }

    @Override
    public final int getCount() {
        // The page count is fixed at 13 and does not depend on any data.
        return 13;
    }
}

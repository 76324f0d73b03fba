package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norriza.art.R;
import com.norriza.editor.EditImageActivity;

public final class StickerPagerAdapter extends e4.a_2 {
    public final EditImageActivity activity;

    public StickerPagerAdapter(EditImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean f(View view, Object obj) {
        return view.equals(obj);
    }

    @Override
    public final void a(ViewGroup container, Object view) {
        container.removeView((View) view);
    }

    @Override
    public final Object e(ViewGroup container, int position) {
        // Each call inflates a new sticker_items layout with no parent. The returned view is the
        // object that f compares against.
        View view = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        return view;
    }

    @Override
    public final int c() {
        // The page count is fixed at 13 and does not depend on any data.
        return 13;
    }
}

/*
 * Binds an already inflated image pager screen: bind looks up five required children in order and
 * keeps four of them plus the root. It throws as soon as one is missing, naming that child.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norriza.art.R;

import androidx.viewbinding.ViewBindings;

public final class ImagePagerBinding {
    public final CardView loutApply;
    public final AppCompatImageView loutBack;
    public final RecyclerView rvImages;
    public final RelativeLayout rootView;
    public final ViewPager2 viewPager;

    public ImagePagerBinding(CardView loutApply, AppCompatImageView loutBack,
                             RecyclerView rvImages, RelativeLayout rootView,
                             ViewPager2 viewPager) {
        this.loutApply = loutApply;
        this.loutBack = loutBack;
        this.rvImages = rvImages;
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    /**
     * rlTop must exist or binding fails, yet it is not passed on; only the other four views and
     * the root reach the constructor.
     */
    public static ImagePagerBinding bind(View rootView) {
        int i = R.id.loutApply;
        CardView loutApply = (CardView) ViewBindings.findChildViewById(rootView, i);
        if (loutApply != null) {
            i = R.id.loutBack;
            AppCompatImageView loutBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (loutBack != null) {
                i = R.id.rlTop;
                RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (rlTop != null) {
                    i = R.id.rvImages;
                    RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                    if (rvImages != null) {
                        // The root is cast before the view pager lookup, so a root that is not a
                        // RelativeLayout fails with ClassCastException even when every child is
                        // present.
                        RelativeLayout root = (RelativeLayout) rootView;
                        i = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
                        if (viewPager != null) {
                            // The constructor takes the root fourth, after the three control
                            // views, so argument order differs from the field-first order of the
                            // other bindings here.
                            return new ImagePagerBinding(loutApply, loutBack, rvImages, root, viewPager);
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, so the message names that child.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

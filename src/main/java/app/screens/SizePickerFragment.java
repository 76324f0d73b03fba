/*
 * Shows a close button, a custom-size entry and a three-column grid of ten preset canvas sizes,
 * each with a preview drawable, pixel width and height, a title and a display label. onCreateView
 * binds the three required child views by hand and throws if any is missing, then wires click
 * dispatchers to them. It fills the size list and attaches an adapter whose selection callback is
 * a CallbackDispatcher of type 25. showAd wraps the chosen options in an EditPosterLauncher and
 * runs it through the application's interstitial manager.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.norriza.art.R;

import app.ads.InterstitialAdManager;
import app.adapter.SizeAdapter;
import app.callback.EditPosterLauncher;
import app.callbacks4.CallbackDispatcher;
import app.clicks.ClickDispatcher;
import app.editor.text.ClickActionListener;
import app.pdf.data.TileInfo;
import databinding.FontSizeBinding;
import androidx.viewbinding.ViewBindings;
import app.decoration.GridSpacingDecoration;

import java.util.ArrayList;

public class SizePickerFragment extends Fragment {

    public static final int initialPosition = 0;
    public FragmentActivity hostActivity;
    public FragmentContainerView container;
    /**
     * Rebuilt from scratch in every onCreateView; it is the same list instance handed to the
     * adapter.
     */
    public final ArrayList<TileInfo> sizes = new ArrayList<>();
    public FontSizeBinding binding;

    /**
     * fromActivity only picks which interstitial method of the manager is used; both receive the
     * same EditPosterLauncher, which carries options, value and this fragment.
     */
    public final void showAd(int options, int value, boolean fromActivity) {
        FragmentActivity activity = hostActivity;
        EditPosterLauncher launcher = new EditPosterLauncher(options, value, this);
        // The cast requires the application object to be a MainApplication; the manager comes from
        // its getNativeAdListener().
        InterstitialAdManager manager = ((MainApplication) activity.getApplication()).getNativeAdListener();
        if (fromActivity) {
            manager.showActivityInterstitial(activity, launcher);
        } else {
            manager.showFragmentInterstitial(activity, launcher);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hostActivity = requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and attachToRoot false, so the root LinearLayout gets no
        // layout params from a container.
        View view = layoutInflater.inflate(R.layout.layout_create_new, null, false);
        // viewId always holds the ID of the lookup in progress, so the exception below names the
        // first required view that was not found.
        int viewId = R.id.ivClose;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeButton != null) {
            viewId = R.id.llCustom;
            LinearLayout customLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCustom);
            if (customLayout != null) {
                viewId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    binding = new FontSizeBinding((LinearLayout) view, closeButton, customLayout, recyclerView);
                    hostActivity = requireActivity();
                    ((AppCompatImageView) binding.closeButton).setOnClickListener(new ClickDispatcher(this, 29));
                    ((LinearLayout) binding.customLayout).setOnClickListener(new ClickActionListener(this, 6));
                    // Clearing first stops the ten entries from being added again each time the
                    // view is recreated.
                    sizes.clear();
                    // TileInfo arguments are drawable, width in pixels, height in pixels, title
                    // and the label shown to the user. For the poster entry, for example, the
                    // canvas is 1587 by 2131 pixels while the label reads in centimetres.
                    sizes.add(new TileInfo(R.drawable.img_your_story_size, 1080, 1920, "Your Story", "1080 x 1920 px"));
                    sizes.add(new TileInfo(R.drawable.img_instagram_size, 1080, 1080, "Instagram Posts", "1080 x 1080 px"));
                    sizes.add(new TileInfo(R.drawable.img_poster_size, 1587, 2131, "Poster (portrait)", "42 x59.4 cm"));
                    sizes.add(new TileInfo(R.drawable.img_logo_size, 500, 500, "Logo", "500 x 500 px"));
                    sizes.add(new TileInfo(R.drawable.img_photo_collage_size, 944, 755, "Photo Collage", "25 x 20 cm"));
                    sizes.add(new TileInfo(R.drawable.img_yt_thumbnail_size, 1280, 720, "YT Thumbnail", "1280 x 720 px"));
                    sizes.add(new TileInfo(R.drawable.img_flayer_size, 793, 1122, "Flayer", "210 x 297 mm"));
                    sizes.add(new TileInfo(R.drawable.img_infographic_size, 800, 2000, "Infographic", "800 x 2000 px"));
                    sizes.add(new TileInfo(R.drawable.img_invitation_size, 530, 530, "Invitation", "14 x 14 cm"));
                    sizes.add(new TileInfo(R.drawable.img_calender_size, 1122, 793, "Calender", "297 x 210 mm"));
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(hostActivity, 3));
                    // The decoration is built for 3 columns with spacing 30, matching the
                    // GridLayoutManager span above; setSpacing applies the same 30 to the recycler
                    // view.
                    GridSpacingDecoration itemDecoration = new GridSpacingDecoration(3, 30);
                    itemDecoration.setSpacing(30, (RecyclerView) binding.recyclerView);
                    ((RecyclerView) binding.recyclerView).addItemDecoration(itemDecoration);
                    SizeAdapter sizeAdapter = new SizeAdapter(hostActivity, this.sizes, new CallbackDispatcher(this, 25));
                    ((RecyclerView) binding.recyclerView).setAdapter(sizeAdapter);
                    return (LinearLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

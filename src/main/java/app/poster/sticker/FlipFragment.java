/*
 * Inflates the flip panel, checks that its close icon and its horizontal and vertical rows are
 * present, and wraps them in a ViewBinding of layout type 1. It then takes the sticker controller
 * from the host EditPosterActivity, adds a click effect to both rows and attaches a click listener
 * to each of the three views. Each listener receives this fragment, so it can reach the activity
 * and controller fields set here. If any of the three views is missing, view creation fails with
 * an exception.
 */
package app.poster.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.binding.EditorState;
import app.binding.ViewBinding;
import app.click.ButtonClickListener;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.dialogs.ViewUtils;
import androidx.viewbinding.ViewBindings;

public class FlipFragment extends Fragment {
    /**
     * Set only in onCreateView. It stays null until the view has been created.
     */
    public EditPosterActivity activity;
    public ViewBinding binding;
    public EditorState posterModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent is null, so the layout_* attributes on the layout's root are not resolved
        // against any container.
        View inflate = inflater.inflate(R.layout.layout_flip, null, false);

        // i always holds the ID of the view being looked up, so the exception below names the
        // first view that was missing.
        int i = R.id.loutFlipClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.loutFlipClose);
        if (imageView != null) {
            i = R.id.loutFlipH;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutFlipH);
            if (linearLayout != null) {
                i = R.id.loutFlipV;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.loutFlipV);
                if (linearLayout2 != null) {
                    // The binding maps firstView to the close icon, secondView to the horizontal
                    // row and thirdView to the vertical row. The listeners below rely on this
                    // order.
                    this.binding = new ViewBinding((RelativeLayout) inflate, imageView, linearLayout, linearLayout2, 1);
                    // The cast throws ClassCastException if this fragment is hosted by any other
                    // activity.
                    EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                    this.activity = editPosterActivity;
                    this.posterModel = editPosterActivity.binding.layoutStickerController;
                    LinearLayout linearLayout3 = (LinearLayout) this.binding.secondView;
                    // Only the two rows get the click effect. The close icon does not.
                    ViewUtils.applyClickEffect(editPosterActivity, linearLayout3);

                    LinearLayout linearLayout4 = (LinearLayout) this.binding.thirdView;
                    ViewUtils.applyClickEffect(this.activity, linearLayout4);

                    ((ImageView) this.binding.firstView).setOnClickListener(new ButtonClickListener(this, 14));
                    ((LinearLayout) this.binding.secondView).setOnClickListener(new ClickHandler(this, 17));
                    ((LinearLayout) this.binding.thirdView).setOnClickListener(new ClickDispatcher(this, 17));
                    ViewBinding binding = this.binding;
                    int layoutType = binding.layoutType;
                    return binding.root;
                }
            }
        }
        // This is reached only when one of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

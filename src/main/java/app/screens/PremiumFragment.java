/*
 * Fragment showing the user's subscription state. onCreateView binds the inflated views into a
 * LoadingViewHolder and fails with the missing view's resource name if one is absent. It then
 * builds a PaymentOptionsLoader and starts a purchase refresh with the progress bar shown,
 * reporting to MultiCallbackListener with code 1. refreshPremiumState fills the premium panel from
 * the application's session, or shows the non-premium panel when there is none. Before that, it
 * repeats the purchase refresh once if refreshPending is set.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.views.GlowButton;

import app.access.AppPrefs;
import app.binding.LoadingViewHolder;
import app.content.loader.PaymentOptionsLoader;
import app.base.MultiCallbackListener;
import response.ParsedResponse;
import androidx.viewbinding.ViewBindings;

public class PremiumFragment extends Fragment {

    /**
     * Kept if already set before view creation; otherwise onCreateView fills it with
     * requireActivity.
     */
    public FixedTempListActivity activity;

    /**
     * When true, the next refreshPremiumState call starts one purchase refresh and clears the
     * flag, so a second call does not start another.
     */
    public boolean refreshPending = false;
    public LoadingViewHolder binding;
    public PaymentOptionsLoader billing;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads binding and activity, which onCreateView sets, so calling it earlier throws
     * NullPointerException.
     */
    public final void refreshPremiumState() {

        if (this.refreshPending) {

            refreshPending = false;
            binding.progressBar.setVisibility(View.VISIBLE);

            // The panel switch below runs as soon as this call returns, using whatever session the
            // application holds at that moment.
            MainApplication.refreshPurchases(this.activity,
                    new MultiCallbackListener(this, 1));

        }


        Context p =  activity;
        ParsedResponse query = ((CraftyApp)
                p.getApplicationContext()).session;

        // A non-null session counts as premium. Its duration goes to tvBilling, its price to
        // tvRate and its plan to tvName.
        if (query != null) {

            binding.nonePremiumLy.setVisibility(View.GONE);
            binding.premiumLy.setVisibility(View.VISIBLE);

            binding.tvBilling.setText(query.duration);
            binding.tvRate.setText(query.price);
            binding.tvName.setText(query.plan);

        } else {

            binding.nonePremiumLy.setVisibility(View.VISIBLE);
            binding.premiumLy.setVisibility(View.GONE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // With a null parent, the root's layout parameters are not resolved against container.
        View view = inflater.inflate(R.layout.layout_premium, null, false);

        // id always names the view currently being looked up, so the exception at the end reports
        // the first missing one. Each nested lookup runs only when the previous view was found.
        int id = R.id.nonePremiumLy;
        LinearLayout nonePremiumLayout =
                (LinearLayout) ViewBindings.findChildViewById(view, R.id.nonePremiumLy);
        if (nonePremiumLayout != null) {
            id = R.id.premiumLy;
            LinearLayout premiumLayout =
                    (LinearLayout) ViewBindings.findChildViewById(view, R.id.premiumLy);
            if (premiumLayout != null) {
                id = R.id.progressBar;
                ProgressBar progressBar =
                        (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView =
                            (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.tvBilling;
                        GlowButton billingButton =
                                (GlowButton) ViewBindings.findChildViewById(view, R.id.tvBilling);
                        if (billingButton != null) {
                            id = R.id.tvName;
                            TextView nameView =
                                    (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (nameView != null) {
                                id = R.id.tvRate;
                                TextView rateView =
                                        (TextView) ViewBindings.findChildViewById(view, R.id.tvRate);
                                if (rateView != null) {

                                    binding = new LoadingViewHolder((LinearLayout) view,
                                            nonePremiumLayout, premiumLayout, progressBar,
                                            recyclerView, billingButton, nameView, rateView);

                                    // Keeps an activity set earlier; only a null field is filled
                                    // from the host.
                                    if (this.activity == null)
                                        this.activity = (FixedTempListActivity) requireActivity();

                                    AppPrefs appPrefs =
                                            new AppPrefs(activity);

                                    this.billing =
                                            new PaymentOptionsLoader(activity, appPrefs);

                                    // The progress bar is shown before every purchase refresh,
                                    // both here and in refreshPremiumState.
                                    binding.progressBar.setVisibility(View.VISIBLE);

                                    MainApplication.refreshPurchases(this.activity,
                                            new MultiCallbackListener(this, 1));

                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

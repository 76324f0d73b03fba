package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of layout_premium: the non-premium panel with the plans list, and the premium
 * panel with the current plan's billing, name and rate.
 */
public final class LoadingViewHolder {
    public final LinearLayout root;
    public final LinearLayout nonePremiumLy;
    public final LinearLayout premiumLy;
    public final ProgressBar progressBar;
    public final RecyclerView plansRecyclerView;
    public final TextView tvBilling;
    public final TextView tvName;
    public final TextView tvRate;

    public LoadingViewHolder(LinearLayout root, LinearLayout nonePremiumLy, LinearLayout premiumLy,
            ProgressBar progressBar, RecyclerView plansRecyclerView, TextView tvBilling,
            TextView tvName, TextView tvRate) {
        this.root = root;
        this.nonePremiumLy = nonePremiumLy;
        this.premiumLy = premiumLy;
        this.progressBar = progressBar;
        this.plansRecyclerView = plansRecyclerView;
        this.tvBilling = tvBilling;
        this.tvName = tvName;
        this.tvRate = tvRate;
    }
}

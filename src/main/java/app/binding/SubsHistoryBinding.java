/*
 * Binds the subscription history screen: inflate creates the layout and finds eighteen required
 * views in a fixed order. It hands seventeen of them plus the root to the constructor. The
 * constructor stores each view under its layout name and again under a second set of names, so
 * several fields point at one view object. One more row is looked up inside the constructor
 * instead of being passed in. The first missing required view stops inflation with an exception
 * naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.R;
import com.norriza.art.views.RoundedTextView;
import com.norriza.art.views.SubHistoryView;

import androidx.viewbinding.ViewBindings;

public final class SubsHistoryBinding {
    public final RelativeLayout rootView;
    public final ImageView loutBack;
    public final LinearLayout lyCurrent;
    /**
     * Also reachable as root; both fields hold the same scroll view, which differs from the screen
     * root in rootView.
     */
    public final NestedScrollView lyCurrentData;
    public final RelativeLayout lyHistory;

    public final RecyclerView recyclerView;
    public final SegmentedButtonGroup segmentedButtonGroup;
    public final SubHistoryView subHistoryAmount;

    /**
     * subHistoryBillingDate and subHistoryId are the only rows with no second name below.
     */
    public final SubHistoryView subHistoryBillingDate;
    public final SubHistoryView subHistoryId;
    public final SubHistoryView subHistoryMethod;
    public final SubHistoryView subHistoryPlan;
    public final SubHistoryView subHistoryPurDate;
    public final SubHistoryView subHistoryValidity;

    /**
     * tvNoCurrent doubles as errorText and tvNoHistory as historyTitle, so text set through either
     * name shows on the same view.
     */
    public final TextView tvNoCurrent;
    public final TextView tvNoHistory;

    public final RoundedTextView tvStatus;
    public final TextView tvTitle;

    // Names the subscription-history callback (DispatchTask2 case 11) uses for the same views.
    public final NestedScrollView root;
    /**
     * Every alias from here down except priceRow is assigned from a constructor argument and adds
     * no view of its own.
     */
    public final TextView errorText;
    public final SubHistoryView planRow;
    public final SubHistoryView priceRow;
    public final SubHistoryView durationRow;
    /**
     * statusRow and planBadge both refer to tvStatus, one rounded text view under three names.
     */
    public final RoundedTextView statusRow;
    public final SubHistoryView dateRow;
    public final SubHistoryView amountRow;
    public final SubHistoryView methodRow;
    public final RoundedTextView planBadge;
    public final TextView historyTitle;
    public final RecyclerView recycler;

    /**
     * Copies every argument into its field, then fills the alias fields; no argument is
     * null-checked here, so a direct caller that bypasses inflate can store nulls.
     */
    public SubsHistoryBinding(RelativeLayout rootView,
                              ImageView loutBack, LinearLayout lyCurrent,
                              NestedScrollView lyCurrentData, RelativeLayout lyHistory,
                              RecyclerView recyclerView,
                              SegmentedButtonGroup segmentedButtonGroup,
                              SubHistoryView subHistoryAmount, SubHistoryView subHistoryBillingDate, SubHistoryView subHistoryId, SubHistoryView subHistoryMethod, SubHistoryView subHistoryPlan, SubHistoryView subHistoryPurDate, SubHistoryView subHistoryValidity,
                              TextView tvNoCurrent, TextView tvNoHistory,
                              RoundedTextView tvStatus, TextView tvTitle) {
        this.rootView = rootView;
        this.loutBack = loutBack;
        this.lyCurrent = lyCurrent;
        this.lyCurrentData = lyCurrentData;
        this.lyHistory = lyHistory;
        this.recyclerView = recyclerView;
        this.segmentedButtonGroup = segmentedButtonGroup;
        this.subHistoryAmount = subHistoryAmount;
        this.subHistoryBillingDate = subHistoryBillingDate;
        this.subHistoryId = subHistoryId;
        this.subHistoryMethod = subHistoryMethod;
        this.subHistoryPlan = subHistoryPlan;
        this.subHistoryPurDate = subHistoryPurDate;
        this.subHistoryValidity = subHistoryValidity;
        this.tvNoCurrent = tvNoCurrent;
        this.tvNoHistory = tvNoHistory;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        // root is the current-data scroll view, not the layout root kept in rootView.
        this.root = lyCurrentData;
        this.errorText = tvNoCurrent;
        this.planRow = subHistoryPlan;
        // The only alias filled by a lookup: it searches below rootView for subHistoryPrice with
        // no null check, so priceRow is null whenever the layout lacks that id. inflate never
        // requires this id, so its absence does not stop binding.
        this.priceRow = (SubHistoryView) ViewBindings.findChildViewById(rootView, R.id.subHistoryPrice);
        this.durationRow = subHistoryValidity;
        // statusRow, and planBadge further down, are the same object as tvStatus.
        this.statusRow = tvStatus;
        this.dateRow = subHistoryPurDate;
        this.amountRow = subHistoryAmount;
        this.methodRow = subHistoryMethod;
        this.planBadge = tvStatus;
        // historyTitle is the no-history text view, not tvTitle.
        this.historyTitle = tvNoHistory;
        this.recycler = recyclerView;
    }

    public static SubsHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller must place rootView into its
        // own hierarchy.
        View root = inflater.inflate(R.layout.activity_subs_history, null, false);
        // headerLayout must be present for binding to succeed, but it is not passed to the
        // constructor or stored.
        int i = R.id.headerLayout;
        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(root, i);
        if (headerLayout != null) {
            i = R.id.loutBack;
            ImageView loutBack = (ImageView) ViewBindings.findChildViewById(root, i);
            if (loutBack != null) {
                i = R.id.lyCurrent;
                LinearLayout lyCurrent = (LinearLayout) ViewBindings.findChildViewById(root, i);
                if (lyCurrent != null) {
                    i = R.id.lyCurrentData;
                    NestedScrollView lyCurrentData = (NestedScrollView) ViewBindings.findChildViewById(root, i);
                    if (lyCurrentData != null) {
                        i = R.id.lyHistory;
                        RelativeLayout lyHistory = (RelativeLayout) ViewBindings.findChildViewById(root, i);
                        if (lyHistory != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
                            if (recyclerView != null) {
                                i = R.id.segmentedButtonGroup;
                                SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(root, i);
                                if (segmentedButtonGroup != null) {
                                    i = R.id.subHistoryAmount;
                                    SubHistoryView subHistoryAmount = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                    if (subHistoryAmount != null) {
                                        i = R.id.subHistoryBillingDate;
                                        SubHistoryView subHistoryBillingDate = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                        if (subHistoryBillingDate != null) {
                                            // The resource id is subHistoryID while the field and
                                            // parameter are named subHistoryId.
                                            i = R.id.subHistoryID;
                                            SubHistoryView subHistoryId = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                            if (subHistoryId != null) {
                                                i = R.id.subHistoryMethod;
                                                SubHistoryView subHistoryMethod = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                                if (subHistoryMethod != null) {
                                                    i = R.id.subHistoryPlan;
                                                    SubHistoryView subHistoryPlan = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                                    if (subHistoryPlan != null) {
                                                        i = R.id.subHistoryPurDate;
                                                        SubHistoryView subHistoryPurDate = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                                        if (subHistoryPurDate != null) {
                                                            i = R.id.subHistoryValidity;
                                                            SubHistoryView subHistoryValidity = (SubHistoryView) ViewBindings.findChildViewById(root, i);
                                                            if (subHistoryValidity != null) {
                                                                i = R.id.tvNoCurrent;
                                                                TextView tvNoCurrent = (TextView) ViewBindings.findChildViewById(root, i);
                                                                if (tvNoCurrent != null) {
                                                                    i = R.id.tvNoHistory;
                                                                    TextView tvNoHistory = (TextView) ViewBindings.findChildViewById(root, i);
                                                                    if (tvNoHistory != null) {
                                                                        i = R.id.tvStatus;
                                                                        RoundedTextView tvStatus = (RoundedTextView) ViewBindings.findChildViewById(root, i);
                                                                        if (tvStatus != null) {
                                                                            i = R.id.tvTitle;
                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, i);
                                                                            if (tvTitle != null) {
                                                                                // The root is cast to RelativeLayout only after all
                                                                                // eighteen lookups succeed, so a root of another
                                                                                // type fails here with ClassCastException.
                                                                                return new SubsHistoryBinding((RelativeLayout) root, loutBack, lyCurrent,
                                                                                        lyCurrentData, lyHistory, recyclerView,
                                                                                        segmentedButtonGroup, subHistoryAmount, subHistoryBillingDate, subHistoryId, subHistoryMethod, subHistoryPlan, subHistoryPurDate, subHistoryValidity,
                                                                                        tvNoCurrent, tvNoHistory, tvStatus, tvTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed; if every view through subHistoryPlan is found
        // but subHistoryPurDate is not, the message names subHistoryPurDate.
        int missingId = i;
        // getResourceName returns the package:type/name form of that id, which is appended to the
        // fixed message prefix.
        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

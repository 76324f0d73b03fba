package modebinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_payment_mode. The wallet handlers reach some views by their role: the
 * add/remove link (addRemoveText, oldPrice), the payment methods (positiveView), the pay-now row
 * shown when the wallet covers the price (negativeView), the struck-out old price shown while the
 * wallet is applied (actionRow), the total (totalText), the wallet balance text (price) and the
 * wallet row (badge).
 */
public final class ActivityPaymentModeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView btnAddOrRemove;
    public final LinearLayout btnPaypal;
    public final AppCompatTextView btnPrivacyPolicy;
    public final AppCompatImageView btnRazorpay;
    public final AppCompatImageView loutBack;
    public final LinearLayout loutCreditCard;
    public final LinearLayout loutDebitCard;
    public final LinearLayout loutOther;
    public final LinearLayout loutPayNow;
    public final LinearLayout loutPayments;
    public final RelativeLayout rvWallet;
    public final LinearLayout stripeLy;
    public final AppCompatTextView tvOldPrice;
    public final AppCompatTextView tvPlanName;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvTotalEarning;
    public final AppCompatTextView tvValidity;

    public final AppCompatTextView addRemoveText;
    public final AppCompatTextView oldPrice;
    public final View positiveView;
    public final View negativeView;
    public final View actionRow;
    public final AppCompatTextView totalText;
    public final AppCompatTextView price;
    public final View badge;

    public ActivityPaymentModeBinding(RelativeLayout root, AppCompatTextView btnAddOrRemove, LinearLayout btnPaypal,
                                      AppCompatTextView btnPrivacyPolicy, AppCompatImageView btnRazorpay,
                                      AppCompatImageView loutBack, LinearLayout loutCreditCard, LinearLayout loutDebitCard,
                                      LinearLayout loutOther, LinearLayout loutPayNow, LinearLayout loutPayments,
                                      RelativeLayout rvWallet, LinearLayout stripeLy, AppCompatTextView tvOldPrice,
                                      AppCompatTextView tvPlanName, AppCompatTextView tvPrice,
                                      AppCompatTextView tvTotalEarning, AppCompatTextView tvValidity) {
        this.root = root;
        this.btnAddOrRemove = btnAddOrRemove;
        this.btnPaypal = btnPaypal;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRazorpay = btnRazorpay;
        this.loutBack = loutBack;
        this.loutCreditCard = loutCreditCard;
        this.loutDebitCard = loutDebitCard;
        this.loutOther = loutOther;
        this.loutPayNow = loutPayNow;
        this.loutPayments = loutPayments;
        this.rvWallet = rvWallet;
        this.stripeLy = stripeLy;
        this.tvOldPrice = tvOldPrice;
        this.tvPlanName = tvPlanName;
        this.tvPrice = tvPrice;
        this.tvTotalEarning = tvTotalEarning;
        this.tvValidity = tvValidity;
        this.addRemoveText = btnAddOrRemove;
        this.oldPrice = btnAddOrRemove;
        this.positiveView = loutPayments;
        this.negativeView = loutPayNow;
        this.actionRow = tvOldPrice;
        this.totalText = tvPrice;
        this.price = tvTotalEarning;
        this.badge = rvWallet;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

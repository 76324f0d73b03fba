package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorLayoutBinding;

import com.norriza.art.R;

/**
 * Views of the refer-and-earn screen (activity_refer_and_earn). The list's result callback reads
 * the two progress bars as loadingView and errorView, the total as coinsText and the empty text as
 * emptyView.
 */
public final class ActivityReferAndEarnBinding {
    public final RelativeLayout root;
    public final ImageView ivBack;
    public final TextView txtHowToUse;
    public final RelativeLayout rvWallet;
    public final TextView txtTotalEarn;
    public final ProgressBar pBar;
    public final RelativeLayout rvLogin;
    public final CardView cvLogin;
    public final CardView cvRefer;
    public final TextView tvReferId;
    public final LinearLayout llShareGroup;
    public final LinearLayout llWhatsapp;
    public final LinearLayout llInstagram;
    public final LinearLayout llFacebook;
    public final LinearLayout llShare;
    public final LinearLayout llTransList;
    public final TextView tvAll;
    public final RecyclerView referRvView;
    public final ProgressBar progressBar;
    public final TextView tvNoResult;
    public final ErrorLayoutBinding lyError;
    public final ProgressBar loadingView;
    public final ProgressBar errorView;
    public final TextView coinsText;
    public final TextView emptyView;

    public ActivityReferAndEarnBinding(RelativeLayout root, ImageView ivBack, TextView txtHowToUse, RelativeLayout rvWallet, TextView txtTotalEarn, ProgressBar pBar, RelativeLayout rvLogin, CardView cvLogin, CardView cvRefer, TextView tvReferId, LinearLayout llShareGroup, LinearLayout llWhatsapp, LinearLayout llInstagram, LinearLayout llFacebook, LinearLayout llShare, LinearLayout llTransList, TextView tvAll, RecyclerView referRvView, ProgressBar progressBar, TextView tvNoResult, ErrorLayoutBinding lyError) {
        this.root = root;
        this.ivBack = ivBack;
        this.txtHowToUse = txtHowToUse;
        this.rvWallet = rvWallet;
        this.txtTotalEarn = txtTotalEarn;
        this.pBar = pBar;
        this.rvLogin = rvLogin;
        this.cvLogin = cvLogin;
        this.cvRefer = cvRefer;
        this.tvReferId = tvReferId;
        this.llShareGroup = llShareGroup;
        this.llWhatsapp = llWhatsapp;
        this.llInstagram = llInstagram;
        this.llFacebook = llFacebook;
        this.llShare = llShare;
        this.llTransList = llTransList;
        this.tvAll = tvAll;
        this.referRvView = referRvView;
        this.progressBar = progressBar;
        this.tvNoResult = tvNoResult;
        this.lyError = lyError;
        this.loadingView = pBar;
        this.errorView = progressBar;
        this.coinsText = txtTotalEarn;
        this.emptyView = tvNoResult;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityReferAndEarnBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_refer_and_earn, null, false);
        int id;
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.txtHowToUse;
        TextView txtHowToUse = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtHowToUse == null) {
            throw missing(view, id);
        }
        id = R.id.rvWallet;
        RelativeLayout rvWallet = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rvWallet == null) {
            throw missing(view, id);
        }
        id = R.id.txtTotalEarn;
        TextView txtTotalEarn = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtTotalEarn == null) {
            throw missing(view, id);
        }
        id = R.id.pBar;
        ProgressBar pBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (pBar == null) {
            throw missing(view, id);
        }
        id = R.id.rvLogin;
        RelativeLayout rvLogin = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rvLogin == null) {
            throw missing(view, id);
        }
        id = R.id.cvLogin;
        CardView cvLogin = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvLogin == null) {
            throw missing(view, id);
        }
        id = R.id.cvRefer;
        CardView cvRefer = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvRefer == null) {
            throw missing(view, id);
        }
        id = R.id.tvReferId;
        TextView tvReferId = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvReferId == null) {
            throw missing(view, id);
        }
        id = R.id.llShareGroup;
        LinearLayout llShareGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llShareGroup == null) {
            throw missing(view, id);
        }
        id = R.id.llWhatsapp;
        LinearLayout llWhatsapp = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llWhatsapp == null) {
            throw missing(view, id);
        }
        id = R.id.llInstagram;
        LinearLayout llInstagram = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llInstagram == null) {
            throw missing(view, id);
        }
        id = R.id.llFacebook;
        LinearLayout llFacebook = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llFacebook == null) {
            throw missing(view, id);
        }
        id = R.id.llShare;
        LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llShare == null) {
            throw missing(view, id);
        }
        id = R.id.llTransList;
        LinearLayout llTransList = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llTransList == null) {
            throw missing(view, id);
        }
        id = R.id.tvAll;
        TextView tvAll = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAll == null) {
            throw missing(view, id);
        }
        id = R.id.referRvView;
        RecyclerView referRvView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (referRvView == null) {
            throw missing(view, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw missing(view, id);
        }
        id = R.id.tvNoResult;
        TextView tvNoResult = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvNoResult == null) {
            throw missing(view, id);
        }
        id = R.id.lyError;
        View error = ViewBindings.findChildViewById(view, id);
        if (error == null) {
            throw missing(view, id);
        }
        return new ActivityReferAndEarnBinding((RelativeLayout) view, ivBack, txtHowToUse, rvWallet, txtTotalEarn, pBar, rvLogin, cvLogin, cvRefer, tvReferId, llShareGroup, llWhatsapp, llInstagram, llFacebook, llShare, llTransList, tvAll, referRvView, progressBar, tvNoResult, ErrorLayoutBinding.bind(error));
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

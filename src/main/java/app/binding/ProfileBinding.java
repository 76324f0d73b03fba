package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the profile tab (layout_profile). All fields are non-null once bind() returns.
 */
public final class ProfileBinding {
    @NonNull
    public final RelativeLayout rootView;

    // Signed-in header, and the form that edits name and photo in its place.
    public final RelativeLayout rlProfileInfo;
    public final LinearLayout lyProfile;
    public final AppCompatImageView ivPic;
    public final TextView tvName;
    public final TextView tvEmail;
    public final AppCompatImageView ivEdit;
    public final LinearLayout llProfileUpdate;
    public final AppCompatImageView ivUpdatePic;
    public final TextView btnUpdatePic;
    public final AppCompatEditText edtName;
    public final TextView btnUpdateName;
    public final TextView btnCancelProfile;

    // Rows
    public final LinearLayout llGallery;
    public final LinearLayout llLanreZo;
    public final LinearLayout llPremium;
    public final LinearLayout llSubHistory;
    public final LinearLayout llTempHistory;
    public final LinearLayout llVidHistory;
    public final LinearLayout llReferFriends;
    public final LinearLayout llContactUs;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llClearData;
    public final TextView tvDataSize;
    public final LinearLayout llBadRate;
    public final LinearLayout llGoodRate;
    public final LinearLayout llExcellentRate;
    public final LinearLayout llUpdate;
    public final LinearLayout llDeleteAcc;
    public final LinearLayout llSignOut;
    public final TextView tvSignInOut;

    public final RelativeLayout rlProgress;

    private ProfileBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        rlProfileInfo = find(rootView, R.id.rlProfileInfo);
        lyProfile = find(rootView, R.id.lyProfile);
        ivPic = find(rootView, R.id.ivPic);
        tvName = find(rootView, R.id.tvName);
        tvEmail = find(rootView, R.id.tvEmail);
        ivEdit = find(rootView, R.id.ivEdit);
        llProfileUpdate = find(rootView, R.id.llProfileUpdate);
        ivUpdatePic = find(rootView, R.id.ivUpdatePic);
        btnUpdatePic = find(rootView, R.id.btnUpdatePic);
        edtName = find(rootView, R.id.edtName);
        btnUpdateName = find(rootView, R.id.btnUpdateName);
        btnCancelProfile = find(rootView, R.id.btnCancelProfile);
        llGallery = find(rootView, R.id.llGallery);
        llLanreZo = find(rootView, R.id.llLanreZo);
        llPremium = find(rootView, R.id.llPremium);
        llSubHistory = find(rootView, R.id.llSubHistory);
        llTempHistory = find(rootView, R.id.llTempHistory);
        llVidHistory = find(rootView, R.id.llVidHistory);
        llReferFriends = find(rootView, R.id.llReferFriends);
        llContactUs = find(rootView, R.id.llContactUs);
        llPrivacyPolicy = find(rootView, R.id.llPrivacyPolicy);
        llClearData = find(rootView, R.id.llClearData);
        tvDataSize = find(rootView, R.id.tvDataSize);
        llBadRate = find(rootView, R.id.llBadRate);
        llGoodRate = find(rootView, R.id.llGoodRate);
        llExcellentRate = find(rootView, R.id.llExcellentRate);
        llUpdate = find(rootView, R.id.llUpdate);
        llDeleteAcc = find(rootView, R.id.llDeleteAcc);
        llSignOut = find(rootView, R.id.llSignOut);
        tvSignInOut = find(rootView, R.id.tvSignInOut);
        rlProgress = find(rootView, R.id.rlProgress);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        return new ProfileBinding((RelativeLayout) view);
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the brand kit screen (activity_brand_kit): the logo and profile pictures with their
 * edit/remove buttons, and four collapsible sections (personal, business, contact, social), each a
 * header row with an arrow and a body of input fields.
 */
public final class ActivityBrandKitBinding {
    public final RelativeLayout root;
    public final ImageView ivBack;
    public final TextView tvLanreZoUpdate;
    public final ScrollView scrollView;
    public final AppCompatImageView imgLogo;
    public final ProgressBar progressBarLogo;
    public final AppCompatImageView imgEditBusinessIcon;
    public final AppCompatImageView imgRemoveBusinessIcon;
    public final AppCompatImageView imgProfile;
    public final ProgressBar progressBarProfile;
    /** The same views as imgLogo/progressBarLogo and imgProfile/progressBarProfile, under the names the image result handler uses. */
    public final AppCompatImageView logoImage;
    public final ProgressBar logoLoader;
    public final AppCompatImageView profileImage;
    public final ProgressBar profileLoader;
    public final AppCompatImageView imgEditProfileIcon;
    public final AppCompatImageView imgRemoveProfileIcon;
    public final LinearLayout llpersonalDtVv;
    public final AppCompatImageView imgArrowPersonal;
    public final LinearLayout llPersonalDtHv;
    public final AppCompatEditText edtName;
    public final AppCompatEditText edtDesignation;
    public final LinearLayout lBusinessDtVv;
    public final AppCompatImageView imgArrowBusiness;
    public final LinearLayout llBusinessDtHv;
    public final AppCompatEditText edtBusinessName;
    public final AppCompatEditText edtTagline;
    public final LinearLayout llContactDtVv;
    public final AppCompatImageView imgArrowContact;
    public final LinearLayout llContactDtHv;
    public final AppCompatEditText edtPrimaryNumber;
    public final AppCompatEditText edtSecondaryNumber;
    public final AppCompatEditText edtEmail;
    public final AppCompatEditText edtWebsite;
    public final AppCompatEditText edtAddress;
    public final LinearLayout llSocialDtVv;
    public final AppCompatImageView imgArrowSocial;
    public final LinearLayout llSocialDtHv;
    public final AppCompatEditText edtFacebook;
    public final AppCompatEditText edtFacebookUrl;
    public final AppCompatEditText edtLinked;
    public final AppCompatEditText edtLinkedUrl;
    public final AppCompatEditText edtInstagram;
    public final AppCompatEditText edtInstagramUrl;
    public final AppCompatEditText edtTwitter;
    public final AppCompatEditText edtTwitterUrl;

    public ActivityBrandKitBinding(RelativeLayout root,
            ImageView ivBack,
            TextView tvLanreZoUpdate,
            ScrollView scrollView,
            AppCompatImageView imgLogo,
            ProgressBar progressBarLogo,
            AppCompatImageView imgEditBusinessIcon,
            AppCompatImageView imgRemoveBusinessIcon,
            AppCompatImageView imgProfile,
            ProgressBar progressBarProfile,
            AppCompatImageView imgEditProfileIcon,
            AppCompatImageView imgRemoveProfileIcon,
            LinearLayout llpersonalDtVv,
            AppCompatImageView imgArrowPersonal,
            LinearLayout llPersonalDtHv,
            AppCompatEditText edtName,
            AppCompatEditText edtDesignation,
            LinearLayout lBusinessDtVv,
            AppCompatImageView imgArrowBusiness,
            LinearLayout llBusinessDtHv,
            AppCompatEditText edtBusinessName,
            AppCompatEditText edtTagline,
            LinearLayout llContactDtVv,
            AppCompatImageView imgArrowContact,
            LinearLayout llContactDtHv,
            AppCompatEditText edtPrimaryNumber,
            AppCompatEditText edtSecondaryNumber,
            AppCompatEditText edtEmail,
            AppCompatEditText edtWebsite,
            AppCompatEditText edtAddress,
            LinearLayout llSocialDtVv,
            AppCompatImageView imgArrowSocial,
            LinearLayout llSocialDtHv,
            AppCompatEditText edtFacebook,
            AppCompatEditText edtFacebookUrl,
            AppCompatEditText edtLinked,
            AppCompatEditText edtLinkedUrl,
            AppCompatEditText edtInstagram,
            AppCompatEditText edtInstagramUrl,
            AppCompatEditText edtTwitter,
            AppCompatEditText edtTwitterUrl) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvLanreZoUpdate = tvLanreZoUpdate;
        this.scrollView = scrollView;
        this.imgLogo = imgLogo;
        this.progressBarLogo = progressBarLogo;
        this.imgEditBusinessIcon = imgEditBusinessIcon;
        this.imgRemoveBusinessIcon = imgRemoveBusinessIcon;
        this.imgProfile = imgProfile;
        this.progressBarProfile = progressBarProfile;
        this.logoImage = imgLogo;
        this.logoLoader = progressBarLogo;
        this.profileImage = imgProfile;
        this.profileLoader = progressBarProfile;
        this.imgEditProfileIcon = imgEditProfileIcon;
        this.imgRemoveProfileIcon = imgRemoveProfileIcon;
        this.llpersonalDtVv = llpersonalDtVv;
        this.imgArrowPersonal = imgArrowPersonal;
        this.llPersonalDtHv = llPersonalDtHv;
        this.edtName = edtName;
        this.edtDesignation = edtDesignation;
        this.lBusinessDtVv = lBusinessDtVv;
        this.imgArrowBusiness = imgArrowBusiness;
        this.llBusinessDtHv = llBusinessDtHv;
        this.edtBusinessName = edtBusinessName;
        this.edtTagline = edtTagline;
        this.llContactDtVv = llContactDtVv;
        this.imgArrowContact = imgArrowContact;
        this.llContactDtHv = llContactDtHv;
        this.edtPrimaryNumber = edtPrimaryNumber;
        this.edtSecondaryNumber = edtSecondaryNumber;
        this.edtEmail = edtEmail;
        this.edtWebsite = edtWebsite;
        this.edtAddress = edtAddress;
        this.llSocialDtVv = llSocialDtVv;
        this.imgArrowSocial = imgArrowSocial;
        this.llSocialDtHv = llSocialDtHv;
        this.edtFacebook = edtFacebook;
        this.edtFacebookUrl = edtFacebookUrl;
        this.edtLinked = edtLinked;
        this.edtLinkedUrl = edtLinkedUrl;
        this.edtInstagram = edtInstagram;
        this.edtInstagramUrl = edtInstagramUrl;
        this.edtTwitter = edtTwitter;
        this.edtTwitterUrl = edtTwitterUrl;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityBrandKitBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_brand_kit, null, false);
        int id;
        id = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.tvLanreZoUpdate;
        TextView tvLanreZoUpdate = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLanreZoUpdate == null) {
            throw missing(view, id);
        }
        id = R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw missing(view, id);
        }
        id = R.id.imgLogo;
        AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) {
            throw missing(view, id);
        }
        id = R.id.progressBarLogo;
        ProgressBar progressBarLogo = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBarLogo == null) {
            throw missing(view, id);
        }
        id = R.id.imgEditBusinessIcon;
        AppCompatImageView imgEditBusinessIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgEditBusinessIcon == null) {
            throw missing(view, id);
        }
        id = R.id.imgRemoveBusinessIcon;
        AppCompatImageView imgRemoveBusinessIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgRemoveBusinessIcon == null) {
            throw missing(view, id);
        }
        id = R.id.imgProfile;
        AppCompatImageView imgProfile = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgProfile == null) {
            throw missing(view, id);
        }
        id = R.id.progressBarProfile;
        ProgressBar progressBarProfile = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBarProfile == null) {
            throw missing(view, id);
        }
        id = R.id.imgEditProfileIcon;
        AppCompatImageView imgEditProfileIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgEditProfileIcon == null) {
            throw missing(view, id);
        }
        id = R.id.imgRemoveProfileIcon;
        AppCompatImageView imgRemoveProfileIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgRemoveProfileIcon == null) {
            throw missing(view, id);
        }
        id = R.id.llpersonalDtVv;
        LinearLayout llpersonalDtVv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llpersonalDtVv == null) {
            throw missing(view, id);
        }
        id = R.id.imgArrowPersonal;
        AppCompatImageView imgArrowPersonal = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgArrowPersonal == null) {
            throw missing(view, id);
        }
        id = R.id.llPersonalDtHv;
        LinearLayout llPersonalDtHv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llPersonalDtHv == null) {
            throw missing(view, id);
        }
        id = R.id.edtName;
        AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtName == null) {
            throw missing(view, id);
        }
        id = R.id.edtDesignation;
        AppCompatEditText edtDesignation = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtDesignation == null) {
            throw missing(view, id);
        }
        id = R.id.lBusinessDtVv;
        LinearLayout lBusinessDtVv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (lBusinessDtVv == null) {
            throw missing(view, id);
        }
        id = R.id.imgArrowBusiness;
        AppCompatImageView imgArrowBusiness = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgArrowBusiness == null) {
            throw missing(view, id);
        }
        id = R.id.llBusinessDtHv;
        LinearLayout llBusinessDtHv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llBusinessDtHv == null) {
            throw missing(view, id);
        }
        id = R.id.edtBusinessName;
        AppCompatEditText edtBusinessName = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtBusinessName == null) {
            throw missing(view, id);
        }
        id = R.id.edtTagline;
        AppCompatEditText edtTagline = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtTagline == null) {
            throw missing(view, id);
        }
        id = R.id.llContactDtVv;
        LinearLayout llContactDtVv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llContactDtVv == null) {
            throw missing(view, id);
        }
        id = R.id.imgArrowContact;
        AppCompatImageView imgArrowContact = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgArrowContact == null) {
            throw missing(view, id);
        }
        id = R.id.llContactDtHv;
        LinearLayout llContactDtHv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llContactDtHv == null) {
            throw missing(view, id);
        }
        id = R.id.edtPrimaryNumber;
        AppCompatEditText edtPrimaryNumber = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtPrimaryNumber == null) {
            throw missing(view, id);
        }
        id = R.id.edtSecondaryNumber;
        AppCompatEditText edtSecondaryNumber = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtSecondaryNumber == null) {
            throw missing(view, id);
        }
        id = R.id.edtEmail;
        AppCompatEditText edtEmail = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtEmail == null) {
            throw missing(view, id);
        }
        id = R.id.edtWebsite;
        AppCompatEditText edtWebsite = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtWebsite == null) {
            throw missing(view, id);
        }
        id = R.id.edtAddress;
        AppCompatEditText edtAddress = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtAddress == null) {
            throw missing(view, id);
        }
        id = R.id.llSocialDtVv;
        LinearLayout llSocialDtVv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llSocialDtVv == null) {
            throw missing(view, id);
        }
        id = R.id.imgArrowSocial;
        AppCompatImageView imgArrowSocial = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgArrowSocial == null) {
            throw missing(view, id);
        }
        id = R.id.llSocialDtHv;
        LinearLayout llSocialDtHv = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llSocialDtHv == null) {
            throw missing(view, id);
        }
        id = R.id.edtFacebook;
        AppCompatEditText edtFacebook = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtFacebook == null) {
            throw missing(view, id);
        }
        id = R.id.edtFacebookUrl;
        AppCompatEditText edtFacebookUrl = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtFacebookUrl == null) {
            throw missing(view, id);
        }
        id = R.id.edtLinked;
        AppCompatEditText edtLinked = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtLinked == null) {
            throw missing(view, id);
        }
        id = R.id.edtLinkedUrl;
        AppCompatEditText edtLinkedUrl = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtLinkedUrl == null) {
            throw missing(view, id);
        }
        id = R.id.edtInstagram;
        AppCompatEditText edtInstagram = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtInstagram == null) {
            throw missing(view, id);
        }
        id = R.id.edtInstagramUrl;
        AppCompatEditText edtInstagramUrl = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtInstagramUrl == null) {
            throw missing(view, id);
        }
        id = R.id.edtTwitter;
        AppCompatEditText edtTwitter = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtTwitter == null) {
            throw missing(view, id);
        }
        id = R.id.edtTwitterUrl;
        AppCompatEditText edtTwitterUrl = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (edtTwitterUrl == null) {
            throw missing(view, id);
        }
        return new ActivityBrandKitBinding((RelativeLayout) view, ivBack, tvLanreZoUpdate, scrollView, imgLogo, progressBarLogo, imgEditBusinessIcon, imgRemoveBusinessIcon, imgProfile, progressBarProfile, imgEditProfileIcon, imgRemoveProfileIcon, llpersonalDtVv, imgArrowPersonal, llPersonalDtHv, edtName, edtDesignation, lBusinessDtVv, imgArrowBusiness, llBusinessDtHv, edtBusinessName, edtTagline, llContactDtVv, imgArrowContact, llContactDtHv, edtPrimaryNumber, edtSecondaryNumber, edtEmail, edtWebsite, edtAddress, llSocialDtVv, imgArrowSocial, llSocialDtHv, edtFacebook, edtFacebookUrl, edtLinked, edtLinkedUrl, edtInstagram, edtInstagramUrl, edtTwitter, edtTwitterUrl);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

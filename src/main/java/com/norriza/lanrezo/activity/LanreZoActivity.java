/*
 * Shows a business-card profile as editable fields with a logo and a profile image. It reads an
 * auth token from the launching intent and either starts a sign-in screen or loads the profile on
 * a background thread. Once lanreZoData is set, populateViews fills the views and wires the
 * clicks, and onClick routes each tap to a section toggle, an image pick or delete, or the save
 * request. Each request runs on a new Thread with a holder object that the activity clears first
 * and a callback built around this activity. On back, the profile goes back to the caller only
 * when dataChanged is true.
 */
package com.norriza.lanrezo.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import ui.activity.BaseActivity;
import app.callbacks4.CallbackDispatcher;
import app.callbacks4.ScratchFragment;
import app.callbacks4.FlagCallback;
import com.bumptech.glide.Glide;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import app.files.FileUtils;
import databinding.ActivityBrandKitBinding;
import app.editor.text.TaskDispatcher;
import app.lanrezo.handlers.ActionClickListener;
import app.lanrezo.handlers.AppBarAnimationListener;
import app.lanrezo.handlers.LanreZoAnimationListener;
import app.lanrezo.handlers.PrimaryLogoLoadCallback;
import app.lanrezo.handlers.SecondaryLogoLoadCallback;
import app.content.loader.ApiPostTask;
import profile.BusinessProfile;
import app.callback.BrandPhotoResultHandler;
import app.upload.CardHolder;
import app.upload.CardSaveResult;
import app.upload.CardUploadTask;
import app.upload.UploadStatus;
import app.access.DialogUtils;
import app.access.DimenUtils;
import app.access.StringUtils;

public class LanreZoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Passed as the last constructor argument to the click and animation handlers created in this
     * class.
     */
    public static final int NONE = 0;
    public ActivityBrandKitBinding binding;
    /**
     * Read once in onCreate and reused by the load and save requests; when it is null or blank, no
     * load starts.
     */
    public String authToken;
    /*API Helpers*/
    public CardHolder detailsLoader;
    /**
     * Holder passed to the image post task; success and message are cleared before each upload.
     */
    public UploadStatus mediaUploader;
    /**
     * Holder passed to the save task; success, message and card are cleared before each save.
     */
    public CardSaveResult lanreZoUpdater;

    /*Brand kit data*/
    public BusinessProfile lanreZoData;
    /**
     * Sent as the old logo value on save. It starts null and is not assigned anywhere in this
     * class.
     */
    public String businessLogoUrl = null;
    public String profileImageUrl = null;

    /*Data modified */
    public boolean dataChanged =false;
    public Bitmap  pendingBitmap;

    /** Same as setProgressVisible. */
    public static void setVisible(ProgressBar progressBar, boolean canVisible) {
        setProgressVisible(progressBar, canVisible);
    }

    /**
     * Hides with GONE rather than INVISIBLE, so a hidden bar frees its layout space.
     */
    public static void  setProgressVisible(ProgressBar progressBar, boolean canVisible){

        int visibilityEnum =canVisible?View.VISIBLE:View.GONE;
        progressBar.setVisibility(visibilityEnum);
    }

    @Override
    public final void onCreate(Bundle sBundle) {

        super.onCreate(sBundle);
        // Runs before the layout is inflated and set as the content view.
        applyFullscreen();
        binding=ActivityBrandKitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();

         // The extra's key is not a literal: it is looked up through helper.getPrefValue, so the
         // token is found only if the caller used the same stored key.
         authToken = intent.getStringExtra(helper.getPrefValue("param_78"));

        detailsLoader=new CardHolder(this);
        mediaUploader =new UploadStatus(this);
        lanreZoUpdater=new CardSaveResult(this);

        // A blank token sends the user to sign-in, and the profile is not loaded here. The sign-in
        // class is found by name at runtime; if it cannot be found, a toast is shown and the
        // screen closes.
        if(StringUtils.isNullOrBlankString(authToken) ){

            try {
                Intent signActivityIntent=new Intent(this, Class.forName("com.norriza.art.activities.auth.SignInActivity"));
                launcher.launch(signActivityIntent,new CallbackDispatcher(this,29)::onResult);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                FileUtils.showToast(this,"Something went wrong!");
                finish();
            }

        }
        else {
            loadLanreZo();
        }

    }

    /**
     * imageType 1 selects the business logo and any other value the profile image. lanreZoData
     * must already be loaded.
     */
    public final void confirmDeleteMedia(final int imageType)
    {
        // Only type 1 picks brandLogo; any other value, including 2 from onClick, picks
        // profilePic. A null lanreZoData throws here.
        String imagePath = imageType == 1 ? lanreZoData.brandLogo : lanreZoData.profilePic;

        String title = "Delete media";
        String message ="Are you sure to delete this Image? \nYou can't undo this action";
        String positiveLabel ="Delete";

        // The chosen path goes to the positive-button listener, so the dialog only asks; the
        // listener acts on the choice.
        DialogUtils.showConfirmDialog(rootActivity, title, message, positiveLabel,
                new ActionClickListener(this, imageType, imagePath,NONE));
    }

    /**
     * imageType is sent to the post task as text, so type 1 goes as "1". The id and userId come
     * from lanreZoData, which must be loaded first.
     */
    public final void uploadMedia(final int imageType ,final String imagePath)
    {
        showDialog();
        String  uriId=String.valueOf(lanreZoData.id);
        String userID = lanreZoData.userId;

        // Cleared before the thread starts, so a result left from an earlier upload cannot be read
        // as this one's.
        mediaUploader.success = false;
        mediaUploader.message = null;
        // The network call runs on its own thread so the UI thread is not blocked; the dialog
        // shown above stays up until other code dismisses it.
        new Thread(new ApiPostTask(mediaUploader,userID,uriId,imagePath,String.valueOf(imageType),new FlagCallback(imageType,2,this),1)).start();

    }

    public final void loadLanreZo()
    {
        showDialog();

        // Nulling card first means a card left from an earlier load cannot pass for the result of
        // this one.
        detailsLoader.card = null;
        new Thread(new ScratchFragment(detailsLoader,authToken,new app.base.CallbackDispatcher(this,4),3)).start();
    }

    public final void pickImage(int lanreZoImageType)
    {
        // The image type chosen here is kept in the result handler, not in the intent, so the
        // returned image can be matched to logo or profile.
        Intent imagePickerIntent=new Intent(this, ImagesSelectorActivity.class);

        int selectionLimit=1;
        boolean isSelectionLimit=false;
        imagePickerIntent.putExtra("selectionLimit", selectionLimit);
        imagePickerIntent.putExtra("isSelectionLimit", isSelectionLimit);
        BrandPhotoResultHandler callback=new BrandPhotoResultHandler(lanreZoImageType,2,this);
        launcher.launch(imagePickerIntent,callback);

    }

    /**
     * Needs a non-null lanreZoData. Click listeners are attached only at the end of this method,
     * so no handler that reads lanreZoData can run before it is populated.
     */
    public final void  populateViews(){

        binding.edtName.setText(lanreZoData.name);
        binding.edtBusinessName.setText(lanreZoData.businessName);
        binding.edtDesignation.setText(lanreZoData.businessDesignation);
        binding.edtTagline.setText(lanreZoData.businessTagline);
        binding.edtPrimaryNumber.setText(lanreZoData.primaryNumber);
        binding.edtSecondaryNumber.setText(lanreZoData.secondaryNumber);
        binding.edtEmail.setText(lanreZoData.email);
        binding.edtWebsite.setText(lanreZoData.website);
        binding.edtAddress.setText(lanreZoData.address);
        binding.edtFacebook.setText(lanreZoData.facebook);
        binding.edtLinked.setText(lanreZoData.linkedin);
        binding.edtInstagram.setText(lanreZoData.instagram);
        binding.edtTwitter.setText(lanreZoData.twitter);
        binding.edtFacebookUrl.setText(lanreZoData.facebookUrl);
        binding.edtLinkedUrl.setText(lanreZoData.linkedinUrl);
        binding.edtInstagramUrl.setText(lanreZoData.instagramUrl);
        binding.edtTwitterUrl.setText(lanreZoData.twitterUrl);

        setProgressVisible(binding.progressBarLogo,true);
        setProgressVisible(binding.progressBarProfile,true);

        binding.imgEditBusinessIcon.setVisibility(View.VISIBLE);
        binding.imgEditProfileIcon.setVisibility(View.VISIBLE);

        String businessLogoPath;
        if(lanreZoData.brandLogo != null){
            // Stored image values are appended to lanreZoData.url, so the full address is base
            // plus stored path with no separator added.
            businessLogoPath=lanreZoData.url+lanreZoData.brandLogo;
            Glide.with(this)
                    .load(businessLogoPath)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .listener(new PrimaryLogoLoadCallback(this))
                    .into(binding.imgLogo);
        }
        else {
            // With no logo, the spinner shown above is hidden at once. With a logo, it is left
            // visible here and this method does not hide it.
            setProgressVisible(binding.progressBarLogo,false);
        }

        String profileImagePath;
        if(lanreZoData.profilePic != null){
            profileImagePath=lanreZoData.url+lanreZoData.profilePic;
            Glide.with(this)
                    .load(profileImagePath)
                    .placeholder(R.drawable.img_placeholder)
                    .centerCrop()
                    .listener(new SecondaryLogoLoadCallback(this))
                    .into(binding.imgProfile);
        }
        else {
            setProgressVisible(binding.progressBarProfile,false);
        }

        binding.ivBack.setOnClickListener(this);
        binding.llpersonalDtVv.setOnClickListener(this);
        binding.lBusinessDtVv.setOnClickListener(this);
        binding.llContactDtVv.setOnClickListener(this);
        binding.llSocialDtVv.setOnClickListener(this);

        binding.imgEditBusinessIcon.setOnClickListener(this);
        binding.tvLanreZoUpdate.setOnClickListener(this);
        binding.imgRemoveBusinessIcon.setOnClickListener(this);
        binding.imgRemoveProfileIcon.setOnClickListener(this);
        binding.imgEditProfileIcon.setOnClickListener(this);

    }

    @Override
    public final void onBackPressed(){

        // A result is set only when dataChanged is true; otherwise the caller gets Android's
        // default result with no data.
        if(dataChanged){
            Intent intent=new Intent();
            intent.putExtra("lanreZo",lanreZoData);
            setResult(RESULT_OK,intent);
        }
        super.onBackPressed();
    }

    // Expands or collapses a section by animating its height.
    public final void toggleSection(final LinearLayout contentView, AppCompatImageView arrowIcon,final int rotationAngleDegree ,final LinearLayout titleView ) {

        // The third argument is used as the section's full height in dp, not as an angle: for the
        // personal section, 85 goes through dpToPx and the animator runs between 0 and that pixel
        // value.
        int  toggleHeight= DimenUtils.dpToPx(rotationAngleDegree);

        // The current visibility decides the direction: a visible section collapses and a hidden
        // one expands.
        if (contentView.getVisibility() == View.VISIBLE) {

            arrowIcon.setImageResource(R.drawable.brand_kit_arrow_right);

            ValueAnimator animator = ValueAnimator.ofInt(toggleHeight,0);
            animator.addUpdateListener(new LanreZoAnimationListener(contentView,NONE));
            animator.setDuration(300);
            animator.start();

            // On collapse, the content and title views go to the end listener; the visibility and
            // title background are not changed in this branch.
            animator.addListener(new CollapseAnimatorListener(contentView,titleView));

        } else {

            // On expand, the view is made visible before the height animation starts, so the
            // growing height shows.
            titleView.setBackgroundResource(R.drawable.top_corner_bg);
            contentView.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.brand_kit_arrow_down);
            ValueAnimator animator = ValueAnimator.ofInt(0,toggleHeight);
            animator.addUpdateListener(new AppBarAnimationListener(this, contentView,NONE));
            animator.setDuration(300);
            animator.start();

            animator.addListener(new ExpandAnimatorListener());

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        final int viewIds = view.getId();

        if(viewIds == R.id.ivBack)
        {
            onBackPressed();
        }else if(viewIds ==R.id.llpersonalDtVv)
        {
            // Each section passes its own fixed height: 85, 245, 405 and 645 dp for personal,
            // business, contact and social.
            toggleSection(binding.llPersonalDtHv, binding.imgArrowPersonal, 85, binding.llpersonalDtVv);
        } else if (viewIds == R.id.lBusinessDtVv) {
            toggleSection(binding.llBusinessDtHv, binding.imgArrowBusiness, 245, binding.lBusinessDtVv);
        } else if (viewIds == R.id.llContactDtVv) {
            toggleSection(binding.llContactDtHv, binding.imgArrowContact, 405, binding.llContactDtVv);
        } else if (viewIds == R.id.llSocialDtVv) {
            toggleSection(binding.llSocialDtHv, binding.imgArrowSocial, 645, binding.llSocialDtVv);
        } else if (viewIds == R.id.imgEditBusinessIcon) {
           // The edit icons pass 1 for the logo and 2 for the profile image. The remove icons
           // below use the same numbers, which confirmDeleteMedia reads as logo for 1 and profile
           // for any other value.
           pickImage(1);
        } else if (viewIds == R.id.imgEditProfileIcon) {
           pickImage(2);
        } else if (viewIds == R.id.imgRemoveBusinessIcon) {
            confirmDeleteMedia(1);
        } else if (viewIds == R.id.imgRemoveProfileIcon) {
            confirmDeleteMedia(2);
        } else if (viewIds == R.id.tvLanreZoUpdate) {
            if (!binding.edtEmail.getEditableText().toString().isEmpty() && !binding.edtEmail.getEditableText().toString().matches("[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                Toast.makeText(getApplicationContext(), "Enter Valid Email Address", Toast.LENGTH_SHORT).show();
            } else {
                showDialog();

                String ownerName = binding.edtName.getEditableText().toString();
                String email = binding.edtEmail.getEditableText().toString();
                String  companyName = binding.edtBusinessName.getEditableText().toString();
                String  designation = binding.edtDesignation.getEditableText().toString();
                String tagline = binding.edtTagline.getEditableText().toString();
                String primaryNumber =   binding.edtPrimaryNumber.getEditableText().toString();
                String  secondaryNumber = binding.edtSecondaryNumber.getEditableText().toString();
                String  website =   binding.edtWebsite.getEditableText().toString();
                String  address = binding.edtAddress.getEditableText().toString();
                String fbHandleString =binding.edtFacebook.getEditableText().toString();
                String linkedinHandleString=binding.edtLinked.getEditableText().toString();
                String  igHandleString =binding.edtInstagram.getEditableText().toString();
                String xHandleString=binding.edtTwitter.getEditableText().toString();

                String fbUrlString=binding.edtFacebookUrl.getEditableText().toString();
                String linkedinUrlString=binding.edtLinkedUrl.getEditableText().toString();
                String instagramUrlString=binding.edtInstagramUrl.getEditableText().toString();
                String xUrlString=binding.edtTwitterUrl.getEditableText().toString();

                // lanreZoData.id is stringified and sent as the card id, so the profile must be
                // loaded before the save button is wired.
                String  cardUserId=String.valueOf(lanreZoData.id);
                // The current image URL fields go to the save task as the old image values, even
                // when they are still null.
                String oldProfileImageUrl=profileImageUrl;

                String  oldLogoImageUrl= businessLogoUrl;

                // All three holder fields are cleared before the thread starts, so values from a
                // previous save cannot be read as this one's.
                lanreZoUpdater.success = false;
                lanreZoUpdater.message = null;
                lanreZoUpdater.card = null;
                new Thread(new CardUploadTask(lanreZoUpdater, authToken, cardUserId,  ownerName,companyName, designation, tagline, primaryNumber, secondaryNumber, email, website, address, fbHandleString, linkedinHandleString, igHandleString, xHandleString, fbUrlString, linkedinUrlString, instagramUrlString, xUrlString, oldProfileImageUrl, oldLogoImageUrl,new TaskDispatcher(this,8))).start();

            }
        }
    }
}

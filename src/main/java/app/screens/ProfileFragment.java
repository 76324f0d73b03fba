/*
 * Builds the profile screen from the profile layout, binds its views and attaches a click listener
 * to each action row. It shows the stored user's name, email or phone, and photo, or hides the
 * profile section when no user is stored. The host activity's helper supplies preferences and the
 * upload state. requireSignIn sends a signed-out user to the sign-in screen before running a check
 * callback. uploadPicture runs the profile update on a background thread. onCreateView must run
 * first, because every other method reads binding and activity, which it sets.
 */
package app.screens;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.access.DimenUtils;
import app.access.ImageLoader;
import app.access.StringUtils;
import app.prompt.CheckCallback;
import app.binding.ProfileBinding;
import app.callback.CallbackDispatcher2;
import app.content.loader.ProfileUpdateTask;
import app.content.loader.TempListState;
import app.dialogs.ViewUtils;
import app.drm.TaskRunnable;
import app.model2.UserProfile;
import app.poster.text.InitialsDrawableBuilder;

import androidx.transition.Scene;

import java.io.File;

/**
 * Keeps its view state in public fields, so listener and task objects built with this fragment can
 * read and change them directly.
 */
public class ProfileFragment extends Fragment {

    /**
     * Null until onCreateView binds the inflated layout, and every method below dereferences it.
     */
    public ProfileBinding binding;
    public FirebaseAuth auth;

    public static final int NO_REQUEST = 0x0;
    public static final int OPEN_UPLOAD_STATUS = 0x0;

    /**
     * Cast from the host activity, so hosting this fragment in any other activity type throws
     * ClassCastException in onCreateView.
     */
    public FixedTempListActivity activity;
    public long lastActionTime = 0L;
    public UserProfile user;
    public FragmentActivity context;
    /**
     * Recomputed by every updateUi call while a user is stored, from the same "null"-string check
     * used for photos.
     */
    public boolean hasPicture = false;

    public Scene transitionScene;

    /**
     * Built from the activity and its helper in each onCreateView call, and passed to
     * ProfileUpdateTask as the upload state.
     */
    public TempListState uploader;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here and again in onCreateView, so context is set whichever callback reads it
        // first.
        context = requireActivity();

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // manager.
        View view = inflater.inflate(R.layout.layout_profile, null, false);
        binding = ProfileBinding.bind(view);
        context = requireActivity();
        // Only filled when empty, so an activity assigned before the view is created is kept.
        if (activity == null) {
            activity = (FixedTempListActivity) requireActivity();
        }
        // Register the profile info layout as the current transition scene
        transitionScene = new Scene(binding.rlProfileInfo);
        // Stores the scene on the view under the transition_current_scene id tag, pairing the view
        // with its scene.
        binding.rlProfileInfo.setTag(R.id.transition_current_scene, transitionScene);

        uploader = new TempListState(activity, activity.helper);

        // The update row stays hidden unless the preference flag is set; a missing key reads as
        // false.
        if (activity.helper.prefs.getBoolean("updateAvailable", false)) {
            binding.llUpdate.setVisibility(View.VISIBLE);
        }

        // A photo URI equal to the text "null" in any case, such as "NULL", counts as no photo, so
        // pic is false.
        boolean pic = user != null && user.photoUri != null && !user.photoUri.equalsIgnoreCase("null");
        updateUi(pic);

        // Several listener classes are reused with different index arguments, so each row's action
        // depends on both the class and the number passed.
        binding.llGallery.setOnClickListener(new ClickHandler2(this, 0));
        binding.llLanreZo.setOnClickListener(new ClearDataClickListener(this, 1));
        binding.ivEdit.setOnClickListener(new FeedbackClickListener(this, 1));
        binding.btnUpdateName.setOnClickListener(new NameSaveClickListener(this, 1));
        binding.btnCancelProfile.setOnClickListener(new ClickHandler2(this, 2));
        binding.btnUpdatePic.setOnClickListener(new ReferAndPhotoClickListener(this, 2));
        binding.llPremium.setOnClickListener(new TokenSyncClickListener(this, 2));
        binding.llSubHistory.setOnClickListener(new SignInOutClickListener(this, 2));
        binding.llTempHistory.setOnClickListener(new ClearDataClickListener(this, 2));
        binding.llVidHistory.setOnClickListener(new FeedbackClickListener(this, 2));
        binding.llReferFriends.setOnClickListener(new ReferAndPhotoClickListener(this, 0));
        binding.llContactUs.setOnClickListener(new TokenSyncClickListener(this, 0));
        binding.llPrivacyPolicy.setOnClickListener(new SignInOutClickListener(this, 0));
        binding.llClearData.setOnClickListener(new ClearDataClickListener(this, 0));
        binding.llBadRate.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.llGoodRate.setOnClickListener(new NameSaveClickListener(this, 0));
        binding.llExcellentRate.setOnClickListener(new ClickHandler2(this, 1));
        binding.llUpdate.setOnClickListener(new ReferAndPhotoClickListener(this, 1));
        binding.llDeleteAcc.setOnClickListener(new TokenSyncClickListener(this, 1));
        binding.llSignOut.setOnClickListener(new SignInOutClickListener(this, 1));

        return binding.rootView;
    }

    /**
     * With no stored user, launches SignInActivity and hands the result to a CallbackDispatcher2,
     * without calling handler here; with a stored user, calls handler.onChecked(false) at once.
     */
    public final void requireSignIn(CheckCallback handler) {
        UserProfile user = CraftyApp.getConfig(activity);
        if (user == null) {
            Intent signIn = new Intent(context, SignInActivity.class);
            activity.resultLauncher.launch(signIn, new CallbackDispatcher2(13, this, handler));
        }
        else handler.onChecked(false);
    }

    public final void loadUser() {
        try {

            // Hides the progress overlay before reading the config, so it is hidden even when the
            // read throws.
            binding.rlProgress.setVisibility(View.GONE);
            user = CraftyApp.getConfig(activity);
            refreshProfile();

        } catch (Exception e) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // looper thread; the retry runs after 100 ms.
            Handler handler = new Handler();
            handler.postDelayed(new TaskRunnable(this, 13), 100);
        }
    }

    public final void refreshProfile() {
        // Starts DataSizeTask on its own thread, so the UI update below does not wait for it.
        new Thread(new DataSizeTask(this,0)).start();
        boolean pic = user != null && user.photoUri != null && !user.photoUri.equalsIgnoreCase("null");
        updateUi(pic);
        // Swaps the edit form for the info panel once the data is shown.
        ViewUtils.hideView(activity, binding.llProfileUpdate, false);
        ViewUtils.showView(activity, binding.rlProfileInfo, false);
    }

    public final void updateUi(boolean withPhoto) {

        // Reloads the user from config on each call, so the user field a caller checked may be
        // replaced here.
        user = CraftyApp.getConfig(activity);
        if (user != null) {

            binding.llDeleteAcc.setVisibility(View.VISIBLE);
            binding.tvSignInOut.setText(activity.getString(R.string.sign_out));
            binding.lyProfile.setVisibility(View.VISIBLE);
            hasPicture = user.photoUri != null && !user.photoUri.equalsIgnoreCase("null");
            String pic = hasPicture ? "Edit" : "Upload";
            binding.btnUpdatePic.setText(pic);
            binding.tvName.setText(user.name);
            binding.edtName.setText(user.name);
            // Without a usable email, shows the country code followed by the number.
            binding.tvEmail.setText(StringUtils.isNullOrNullString(user.email) ? user.countryCode + user.number : user.email);

            InitialsDrawableBuilder builder = new InitialsDrawableBuilder();
            // Converts 60 dp to pixels for the initials bitmap, which is used as both placeholder
            // and error image for the photo loads.
            int size = DimenUtils.dpToPx(60);
            builder.context = activity;
            builder.bitmapSize = size;
            builder.text = user.name;
            builder.size = 70;
            BitmapDrawable defaultDrawable = builder.buildDrawable();

            // Without a photo, the image views are left as they were, not reset to the initials
            // drawable.
            if (withPhoto && user.photoUri != null) {
                ImageLoader.loadUriWithPlaceholders(binding.ivPic, Uri.parse(user.photoUri), defaultDrawable, defaultDrawable);
                ImageLoader.loadUriWithPlaceholders(binding.ivUpdatePic, Uri.parse(user.photoUri), defaultDrawable, defaultDrawable);
            }

        }
        else {
            // Signed-out state hides account deletion and the profile block and relabels the row
            // as sign-in.
            binding.llDeleteAcc.setVisibility(View.GONE);
            binding.tvSignInOut.setText(activity.getString(R.string.sign_in));
            binding.lyProfile.setVisibility(View.GONE);
        }

    }

    public final void uploadPicture(File file, String name, boolean changePic) {
        // Shows the dialog before the background upload begins.
        activity.showDialog();
        FirebaseUser currentUser = auth.getCurrentUser();
        ContactCropCallback callback = new ContactCropCallback(this);
        new Thread(new ProfileUpdateTask(uploader, currentUser, file, name, changePic, callback)).start();
    }
}

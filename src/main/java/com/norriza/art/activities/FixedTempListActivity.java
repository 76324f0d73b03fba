/*
 * Runs the template browsing screen: a horizontal category list and a vertical, paged section list
 * filled by a CategoryListLoader on a background thread, plus, only when from_where is "first", a
 * bottom tab bar that switches between the home layout and the video, creation, premium and
 * profile fragment containers. onCreate looks up every required view, bundles them into an
 * ActivityState, then wires adapters and listeners that call back into this activity.
 * updateBottomTabs keeps lastShownGroup as the one visible content group. A chosen template is
 * either returned to the caller or opened in EditPosterActivity, and other screens are reached
 * through a sign-in, then premium, then launch chain over resultLauncher.
 */
package com.norriza.art.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.MainApplication;
import com.bit.ads.views.CraftyNativeAdView;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.q3_2;

import app.model2.ProductInfo;
import app.model2.UserProfile;

import app.adapter.CategoryAdapter2;

import app.callbacks.LanreZoResultCallback;
import app.callbacks.FixedTempItemListener;
import app.callbacks.FixedTempListCallback;
import app.callbacks.FixedTempScrollLoader;
import app.callbacks.PremiumButtonClickListener;
import app.callbacks.TempActionClickListener;
import app.callbacks.TempCategoryCallback;
import app.callbacks.TempClickListener;
import app.callbacks.TemplateDownloadTask;

import app.click.ButtonClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;

import app.access.PermissionUtils;
import app.access.StringUtils;

import app.binding.ActivityState;
import app.binding.ErrorLayoutBinding;

import app.screens.PremiumFragment;
import app.screens.ProfileFragment;
import app.screens.VideosFragment;

import app.callback.EventDispatcher;
import app.callback.UiActionHandler;

import java.util.ArrayList;

import ka.ActivityLauncher;

import app.clicks.ClickDispatcher;

import app.model.TemplateDesign;

import app.access.NetworkUtils;

import app.util.ThreadUtils;

import app.callbacks4.IndexedTask;

import app.dialogs.PurchaseSuccessListener;
import app.dialogs.ViewUtils;

import androidx.viewbinding.ViewBindings;

public class FixedTempListActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    /**
     * Switches the visible content group and the tab highlight together. If groupToShow is already
     * lastShownGroup it returns false and touches no view, so a repeated tap on the current tab
     * does nothing. Otherwise it resets all four tab icons to black, tints only selectedIcon,
     * hides all four underline views and shows only selectedLine, hides all five content groups
     * and shows groupToShow. It then returns true. A null selectedIcon or selectedLine leaves
     * every icon black or every line hidden.
     */
    public final boolean updateBottomTabs(ImageView selectedIcon, ViewGroup groupToShow, View selectedLine) {
        if (lastShownGroup == groupToShow) {
            return false;
        }

        // Recorded before any view changes so the equality check above sees the new group on the
        // next call.
        lastShownGroup = groupToShow;
        binding.ivHome.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null));
        binding.ivVideo.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null));
        binding.ivCreation.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null));
        binding.ivProTab.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.black, null));

        if (selectedIcon != null) {
            selectedIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.selectedColor, null));
        }

        // The four underline views are hidden unconditionally so that at most one, selectedLine,
        // is visible afterwards.
        ViewUtils.hide(FixedTempListActivity.this, binding.lineHome, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.lineVideo, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.lineCreation, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.linePro, false);

        if (selectedLine != null) {
            ViewUtils.show(FixedTempListActivity.this, selectedLine, false);
        }

        // The profile container is hidden along with the others, although no profile icon or line
        // is among those reset above. Showing it with a null icon and a null line leaves every tab
        // unhighlighted.
        ViewUtils.hide(FixedTempListActivity.this, binding.coordinatorLayout, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.fragmentVideo, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.fragmentCreation, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.fragmentPremium, false);
        ViewUtils.hide(FixedTempListActivity.this, binding.fragmentProfile, false);

        // Only the requested group is shown with the last argument true, while every hide above
        // passes false.
        ViewUtils.show(FixedTempListActivity.this, groupToShow, true);
        return true;
    }

    /**
     * Holds every view found in onCreate. It is assigned only once all lookups succeed, so the
     * methods that dereference it rely on onCreate having completed.
     */
    public ActivityState binding;
    /**
     * The default "first" is overwritten in onCreate by the "from_where" extra. "first" enables
     * the tab bar and fragments, "reedit" makes openTemplate return the template to the caller,
     * and any other value hides the bottom bar.
     */
    public String fromWhere = "first";
    /**
     * premiumFragment, videosFragment, creationFragment and profileFragment are created only when
     * fromWhere is "first"; in every other mode they stay null.
     */
    public PremiumFragment premiumFragment;
    public VideosFragment videosFragment;
    public app.screens.TemplateListFragment creationFragment;
    /**
     * Page number handed to IndexedTask by loadTemplates; it starts at 1.
     */
    public int page = 1;
    /**
     * Created in onCreate with this activity and helper. loadTemplates resets its categories,
     * datas and failed flag before every fetch.
     */
    public app.content.loader.CategoryListLoader templateLoader;
    public FirebaseAuth firebaseAuth;
    public Boolean isLastPage = false, isLoading = false;
    public CategoryAdapter2 templateAdapter;
    public app.adapter.TemplateSectionAdapter customAdapter;
    public ProfileFragment profileFragment;
    /**
     * Starts as binding.coordinatorLayout in onCreate, because the home layout is the group
     * visible when the screen opens.
     */
    public View lastShownGroup;


    /**
     * Without a network connection no thread is started; the section adapter is switched into its
     * error state with NetworkUtils' message instead. With a connection, the loader is reset and
     * IndexedTask runs on a new plain Thread with the current page, a fresh FixedTempListCallback
     * and the argument 3.
     */
    public final void loadTemplates() {
        if (NetworkUtils.isNetworkAvailable(FixedTempListActivity.this)) {
            FixedTempListCallback callback = new FixedTempListCallback(FixedTempListActivity.this);
            // start a fresh load for the current page
            templateLoader.categories.clear();
            templateLoader.datas.clear();
            // Clearing failed keeps an earlier failed attempt from marking this new attempt as
            // failed.
            templateLoader.failed = false;
            // The work runs off the main thread, and results come back through the
            // FixedTempListCallback built above rather than as a return value.
            new Thread(new IndexedTask(templateLoader, page, callback, 3)).start();
        } else {
            customAdapter.setErrorState(NetworkUtils.getErrorMessage(FixedTempListActivity.this), true);
        }
    }

    /**
     * Shows the progress bar, then takes one of two paths. If a Firebase user is signed in but
     * CraftyApp.analytics is still null, the profile is fetched by uid through appHelper and the
     * result goes to a UiActionHandler holding the same TempActionClickListener. Otherwise that
     * listener's onClick runs at once with a null view, and profileFragment reloads its user.
     */
    public final void refreshUserState() {
        binding.pgBar.setVisibility(View.VISIBLE);
        // Type 1 of TempActionClickListener; the home tab in onCreate uses the same class with
        // type 0.
        TempActionClickListener temp = new TempActionClickListener(FixedTempListActivity.this, 1);
        if (firebaseAuth.getCurrentUser() != null && ((CraftyApp) getApplicationContext()).analytics == null) {
            appHelper.fetch(firebaseAuth.getCurrentUser().getUid(), true, new UiActionHandler(8, this, temp)::onUserLoaded);
        } else {
            temp.onClick(null);
            profileFragment.loadUser();
        }
    }

    /**
     * Ends the screen with RESULT_OK and returns only two strings: the template's thumbnail as
     * "refLink" and its templateName as "refName".
     */
    public final void returnTemplateResult(TemplateDesign template) {
        Intent intent = new Intent();
        intent.putExtra("refLink", template.thumbnail);
        intent.putExtra("refName", template.templateName);
        setResult(RESULT_OK, intent);
        finish();
        // Called after finish so that R.anim.do_nothing replaces both the enter and the exit
        // animation of this close.
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
    }

    /**
     * In "reedit" mode the whole TemplateDesign goes back to the caller as "templateModel", with
     * fromScratch false, and this screen finishes. In every other mode EditPosterActivity is
     * started with the template, its stringId, width and height, and this screen stays open.
     */
    public final void openTemplate(TemplateDesign template) {
        if (fromWhere.equals("reedit")) {
            Intent intent = new Intent();
            intent.putExtra("templateModel", template);
            intent.putExtra("fromScratch", false);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing);
        } else {
            Intent intent = new Intent(FixedTempListActivity.this, EditPosterActivity.class);
            // CLEAR_TOP with SINGLE_TOP means that an EditPosterActivity already in the task has
            // the activities above it cleared and receives the intent in onNewIntent instead of a
            // new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("templateModel", template);
            intent.putExtra("string_id", template.stringId);
            intent.putExtra("fromScratch", false);
            intent.putExtra("templateWidth", template.width);
            intent.putExtra("templateHeight", template.height);
            startActivity(intent);
        }
    }

    /**
     * Launches targetActivity through resultLauncher so that the TempCategoryCallback gets the
     * result. The signed-in uid from CraftyApp.getConfig, or null when there is no config, is
     * stored under the key that helper.getPrefValue("param_78") returns. "Action" is added only
     * when action is non-null.
     */
    public final void startActivityWithAction(Class targetActivity, String action) {
        Intent intent = new Intent(FixedTempListActivity.this, targetActivity);
        intent.putExtra(helper.getPrefValue("param_78"), CraftyApp.getConfig(activity) != null ? CraftyApp.getConfig(activity).uid : null);
        if (action != null) {
            intent.putExtra("Action", action);
        }
        FixedTempListActivity.this.resultLauncher.launch(intent, new TempCategoryCallback(FixedTempListActivity.this));
    }


    /**
     * First step of the launch chain. With no CraftyApp config, SignInActivity opens first and
     * LanreZoResultCallback keeps targetActivity and isPremium to carry on afterwards. With a
     * config, it goes straight to launchWithPremiumCheck with a null action.
     */
    public final void launchAfterLogin(Class targetActivity, boolean isPremium) {
        if (CraftyApp.getConfig(activity) == null) {
            Intent intent = new Intent(FixedTempListActivity.this, SignInActivity.class);
            activity.resultLauncher.launch(intent, new LanreZoResultCallback(this, targetActivity, isPremium));
        } else {
            launchWithPremiumCheck(null, targetActivity, isPremium);
        }
    }

    /**
     * Does no sign-in check itself. It only runs the media permission request, handing the tag to
     * an EventDispatcher of type 7 that receives the outcome with this activity.
     */
    public final void ensureSignedIn(String tag) {
        PermissionUtils.requestMediaPermissions(FixedTempListActivity.this, new EventDispatcher(7, FixedTempListActivity.this, tag));
    }

    /**
     * Second step of the launch chain. Only a premium target opened by a user that ThreadUtils
     * does not report as subscribed is diverted to PremiumActivity, with a TemplateDownloadTask of
     * type 0 holding action and targetActivity for afterwards. For example, isPremium false starts
     * the target directly whatever the subscription state.
     */
    public final void launchWithPremiumCheck(String action, Class<?> targetActivity, boolean isPremium) {
        if (isPremium && !ThreadUtils.isSubscribed(activity)) {
            Intent intent = new Intent(FixedTempListActivity.this, PremiumActivity.class);
            TemplateDownloadTask callback = new TemplateDownloadTask(0, action, FixedTempListActivity.this, targetActivity);
            FixedTempListActivity.this.resultLauncher.launch(intent, callback);
        } else {
            startActivityWithAction(targetActivity, action);
        }
    }

    /**
     * Opens PaymentModeBillingActivity in "subs" pay mode for the given product, passing the
     * privacy policy, the user's uid and email. PurchaseSuccessListener receives the result along
     * with the model, the user and a PremiumButtonClickListener of type 1.
     */
    public final void startSubscriptionPurchase(ProductInfo model) {
        ActivityLauncher<Intent, ActivityResult> launcher = activity.resultLauncher;
        PremiumButtonClickListener temp = new PremiumButtonClickListener(this, 1);

        // user.uid is read without a check below, so CraftyApp.analytics must already be loaded
        // when this runs.
        UserProfile user = ((CraftyApp) activity.getApplicationContext()).analytics;
        Intent intent = new Intent(activity, PaymentModeBillingActivity.class);
        intent.putExtra("privacyPolicy", activity.helper.getPrivacyPolicy());
        intent.putExtra("userId", user.uid);
        // An email that StringUtils.isNullOrNullString rejects is sent as an empty string, so the
        // extra is never a null value.
        intent.putExtra("strEmail", StringUtils.isNullOrNullString(user.email) ? "" : user.email);
        intent.putExtra("pay_mode", "subs");
        intent.putExtra("premiumModel", model);

        launcher.launch(intent, new PurchaseSuccessListener(activity, model, user, temp));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        // Inflated without a parent so that the root can be passed to setContentView once every
        // child has been checked.
        View rootView = getLayoutInflater().inflate(R.layout.activity_fixed_temp_list, null, false);
        // i always holds the id of the lookup in progress. When any lookup returns null, control
        // falls out of the nested checks and the exception at the end names exactly that resource.
        int i = R.id.adView;
        // The ad view is only checked for presence; it is not kept in ActivityState.
        if (((CraftyNativeAdView) ViewBindings.findChildViewById(rootView, R.id.adView)) != null) {
            i = R.id.catRecyclerView;
            RecyclerView catRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.catRecyclerView);
            if (catRecyclerView != null) {
                i = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
                if (coordinatorLayout != null) {
                    i = R.id.customRv;
                    RecyclerView customRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.customRv);
                    if (customRv != null) {
                        i = R.id.fragmentCreateNew;
                        FragmentContainerView fragmentCreateNew = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentCreateNew);
                        if (fragmentCreateNew != null) {
                            i = R.id.fragmentCreation;
                            FragmentContainerView fragmentCreation = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentCreation);
                            if (fragmentCreation != null) {
                                i = R.id.fragmentPremium;
                                FragmentContainerView fragmentPremium = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentPremium);
                                if (fragmentPremium != null) {
                                    i = R.id.fragmentProfile;
                                    FragmentContainerView fragmentProfile = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentProfile);
                                    if (fragmentProfile != null) {
                                        i = R.id.fragmentVideo;
                                        FragmentContainerView fragmentVideo = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentVideo);
                                        if (fragmentVideo != null) {
                                            i = R.id.ivCreation;
                                            ImageView templatesIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCreation);
                                            if (templatesIcon != null) {
                                                i = R.id.ivHome;
                                                ImageView homeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHome);
                                                if (homeIcon != null) {
                                                    i = R.id.ivProTab;
                                                    ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivProTab);
                                                    if (premiumIcon != null) {
                                                        i = R.id.ivVideo;
                                                        ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideo);
                                                        if (ivVideo != null) {
                                                            i = R.id.layoutBottom;
                                                            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
                                                            if (layoutBottom != null) {
                                                                i = R.id.layoutBottomCreation;
                                                                RelativeLayout layoutBottomCreation = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomCreation);
                                                                if (layoutBottomCreation != null) {
                                                                    i = R.id.layoutBottomHome;
                                                                    RelativeLayout layoutBottomHome = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomHome);
                                                                    if (layoutBottomHome != null) {
                                                                        i = R.id.layoutBottomPremium;
                                                                        RelativeLayout layoutBottomPremium = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomPremium);
                                                                        if (layoutBottomPremium != null) {
                                                                            i = R.id.layoutBottomProfile;
                                                                            RelativeLayout layoutBottomProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomProfile);
                                                                            if (layoutBottomProfile != null) {
                                                                                i = R.id.layoutBottomVideo;
                                                                                RelativeLayout layoutBottomVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottomVideo);
                                                                                if (layoutBottomVideo != null) {
                                                                                    i = R.id.lineCreation;
                                                                                    View lineTemplates = ViewBindings.findChildViewById(rootView, R.id.lineCreation);
                                                                                    if (lineTemplates != null) {
                                                                                        i = R.id.lineHome;
                                                                                        View lineHome = ViewBindings.findChildViewById(rootView, R.id.lineHome);
                                                                                        if (lineHome != null) {
                                                                                            i = R.id.linePro;
                                                                                            View linePremium = ViewBindings.findChildViewById(rootView, R.id.linePro);
                                                                                            if (linePremium != null) {
                                                                                                i = R.id.lineVideo;
                                                                                                View lineVideo = ViewBindings.findChildViewById(rootView, R.id.lineVideo);
                                                                                                if (lineVideo != null) {
                                                                                                    i = R.id.lyError;
                                                                                                    View lyError = ViewBindings.findChildViewById(rootView, R.id.lyError);
                                                                                                    if (lyError != null) {
                                                                                                        // The error layout is wrapped in its own binding,
                                                                                                        // which exposes the retryButton wired further down.
                                                                                                        ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(lyError);
                                                                                                        i = R.id.pgBar;
                                                                                                        ProgressBar pgBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pgBar);
                                                                                                        if (pgBar != null) {
                                                                                                            i = R.id.recyclerView;
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                                                                                            if (recyclerView != null) {
                                                                                                                i = R.id.rlCreateNew;
                                                                                                                RelativeLayout rlCreateNew = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlCreateNew);
                                                                                                                if (rlCreateNew != null) {
                                                                                                                    i = R.id.rlSearch;
                                                                                                                    RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSearch);
                                                                                                                    if (rlSearch != null) {
                                                                                                                        // The cast requires the root of
                                                                                                                        // activity_fixed_temp_list to be a RelativeLayout.
                                                                                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                                        binding = new ActivityState(rootLayout, catRecyclerView, coordinatorLayout, customRv, fragmentCreateNew, fragmentCreation, fragmentPremium, fragmentProfile, fragmentVideo, templatesIcon, homeIcon, premiumIcon, ivVideo, layoutBottom, layoutBottomCreation, layoutBottomHome, layoutBottomPremium, layoutBottomProfile, layoutBottomVideo, lineTemplates, lineHome, linePremium, lineVideo, errorLayout, pgBar, recyclerView, rlCreateNew, rlSearch);
                                                                                                                        setContentView(rootLayout);
                                                                                                                        q3_2.e("FixedTempListActivity", "showInApp");
                                                                                                                        SharedPreferences.Editor editor = helper.editor;
                                                                                                                        // commit writes the preference synchronously on the
                                                                                                                        // calling thread, so "firstTime" is false on disk as
                                                                                                                        // soon as this screen is created.
                                                                                                                        editor.putBoolean("firstTime", false);
                                                                                                                        editor.commit();
                                                                                                                        initAds();
                                                                                                                        statusBarListener = new FixedTempListCallback(FixedTempListActivity.this);
                                                                                                                        firebaseAuth = FirebaseAuth.getInstance();
                                                                                                                        // Replaces the "first" default. The equals calls
                                                                                                                        // below and in other methods are made on this value,
                                                                                                                        // so callers must supply the extra.
                                                                                                                        fromWhere = getIntent().getStringExtra("from_where");
                                                                                                                        templateLoader = new app.content.loader.CategoryListLoader(this, helper);
                                                                                                                        // Matches the initial layout, in which the home
                                                                                                                        // coordinator layout is visible, so a first tap on
                                                                                                                        // the home tab is a no-op in updateBottomTabs.
                                                                                                                        lastShownGroup = binding.coordinatorLayout;

                                                                                                                        // Outside "first" mode the screen is a bare picker:
                                                                                                                        // no tab bar, no create-new button, no custom list,
                                                                                                                        // and no fragments are created.
                                                                                                                        if (!fromWhere.equals("first")) {
                                                                                                                            binding.layoutBottom.setVisibility(View.GONE);
                                                                                                                            binding.rlCreateNew.setVisibility(View.GONE);
                                                                                                                            binding.customRv.setVisibility(View.GONE);
                                                                                                                        }

                                                                                                                        if (fromWhere.equals("first")) {
                                                                                                                            app.screens.SizePickerFragment sizePickerFragment = new app.screens.SizePickerFragment();
                                                                                                                            // The size picker fragment is given the container it
                                                                                                                            // is added to.
                                                                                                                            sizePickerFragment.container = binding.fragmentCreateNew;
                                                                                                                            videosFragment = new VideosFragment();
                                                                                                                            videosFragment.activity = FixedTempListActivity.this;

                                                                                                                            creationFragment = new app.screens.TemplateListFragment();
                                                                                                                            creationFragment.activity = FixedTempListActivity.this;

                                                                                                                            premiumFragment = new PremiumFragment();
                                                                                                                            premiumFragment.activity = FixedTempListActivity.this;

                                                                                                                            profileFragment = new ProfileFragment();
                                                                                                                            profileFragment.activity = FixedTempListActivity.this;
                                                                                                                            profileFragment.auth = firebaseAuth;
                                                                                                                            profileFragment.user = ((CraftyApp) getApplicationContext()).analytics;

                                                                                                                            // Each fragment goes into its own container under a
                                                                                                                            // fixed tag.
                                                                                                                            addFragment(binding.fragmentCreateNew.getId(), sizePickerFragment, "createNewFragment");
                                                                                                                            addFragment(binding.fragmentVideo.getId(), videosFragment, "videosFragment");
                                                                                                                            addFragment(binding.fragmentCreation.getId(), creationFragment, "creationFragment");
                                                                                                                            addFragment(binding.fragmentPremium.getId(), premiumFragment, "premiumFragment");
                                                                                                                            addFragment(binding.fragmentProfile.getId(), profileFragment, "profileFragment");
                                                                                                                        }

                                                                                                                        // Search and retry share TempClickListener, with
                                                                                                                        // type 0 for search and type 1 for retry.
                                                                                                                        binding.rlSearch.setOnClickListener(new TempClickListener(FixedTempListActivity.this, 0));

                                                                                                                        // Home tab; the same listener class with type 1 is
                                                                                                                        // run directly by refreshUserState.
                                                                                                                        binding.layoutBottomHome.setOnClickListener(new TempActionClickListener(FixedTempListActivity.this, 0));

                                                                                                                        binding.layoutBottomVideo.setOnClickListener(new PremiumButtonClickListener(FixedTempListActivity.this, 0));

                                                                                                                        binding.layoutBottomCreation.setOnClickListener(new ButtonClickListener(this, 7));

                                                                                                                        binding.layoutBottomPremium.setOnClickListener(new ClickHandler(this, 7));
                                                                                                                        binding.layoutBottomProfile.setOnClickListener(new ClickDispatcher(this, 5));
                                                                                                                        binding.rlCreateNew.setOnClickListener(new ClickDispatcher2(this, 5));
                                                                                                                        ((Button) binding.lyError.retryButton).setOnClickListener(new TempClickListener(FixedTempListActivity.this, 1));

                                                                                                                        binding.catRecyclerView.setDrawingCacheEnabled(true);
                                                                                                                        // Categories scroll horizontally in catRecyclerView,
                                                                                                                        // while the sections below scroll vertically in
                                                                                                                        // recyclerView.
                                                                                                                        RecyclerView.LayoutManager templateLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                                                                                                        binding.catRecyclerView.setLayoutManager(templateLayoutManager);
                                                                                                                        // Both adapters start with empty lists and receive
                                                                                                                        // fromWhere and resultLauncher, so their items can
                                                                                                                        // act on the same mode and launcher as this
                                                                                                                        // activity.
                                                                                                                        templateAdapter = new CategoryAdapter2(FixedTempListActivity.this, new ArrayList<>(), fromWhere, resultLauncher, new FixedTempListCallback(FixedTempListActivity.this));
                                                                                                                        binding.catRecyclerView.setAdapter(templateAdapter);
                                                                                                                        binding.recyclerView.setDrawingCacheEnabled(true);
                                                                                                                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                                                                        customAdapter = new app.adapter.TemplateSectionAdapter(FixedTempListActivity.this, new ArrayList<>(), fromWhere, resultLauncher, new FixedTempItemListener(this));
                                                                                                                        binding.recyclerView.setAdapter(customAdapter);
                                                                                                                        // The scroll listener is given recyclerView's layout
                                                                                                                        // manager, so it has to be attached after
                                                                                                                        // setLayoutManager above.
                                                                                                                        binding.recyclerView.addOnScrollListener(new FixedTempScrollLoader(FixedTempListActivity.this, binding.recyclerView.getLayoutManager()));
                                                                                                                        ((MainApplication) activity.getApplication()).getNativeAdListener().loadInterstitial(activity, new TempCategoryCallback(this));
                                                                                                                        // The only normal exit; reaching the throw below
                                                                                                                        // means one of the lookups returned null.
                                                                                                                        return;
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
        // getResourceName turns the failing id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Back first closes the create-new panel if it is visible, then returns from any non-home tab
     * to home, and only from the home layout does it close the screen. In any mode other than
     * "first", that close uses slide_down as its exit animation.
     */
    @Override
    public final void onBackPressed() {
        if (binding.fragmentCreateNew.getVisibility() == View.VISIBLE) {
            ViewUtils.hide(FixedTempListActivity.this, binding.fragmentCreateNew, true);
            return;
        } else if (binding.fragmentVideo.getVisibility() == View.VISIBLE || binding.fragmentCreation.getVisibility() == View.VISIBLE || binding.fragmentPremium.getVisibility() == View.VISIBLE || binding.fragmentProfile.getVisibility() == View.VISIBLE) {
            // Returns to the home layout with the home icon and line highlighted, and this
            // activity stays open.
            updateBottomTabs(binding.ivHome, binding.coordinatorLayout, binding.lineHome);
            return;
        }

        super.onBackPressed();

        // Applied after super.onBackPressed so it replaces the transition of the close that call
        // starts.
        if (!fromWhere.equals("first")) {
            overridePendingTransition(R.anim.do_nothing, R.anim.slide_down);
        }
    }

}

package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_fixed_temp_list (the home screen), found one by one in
 * FixedTempListActivity.onCreate, which throws before construction when one is missing.
 */
public final class ActivityState {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView catRecyclerView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView customRv;

    @NonNull
    public final FragmentContainerView fragmentCreateNew;

    @NonNull
    public final FragmentContainerView fragmentCreation;

    @NonNull
    public final FragmentContainerView fragmentPremium;

    @NonNull
    public final FragmentContainerView fragmentProfile;

    @NonNull
    public final FragmentContainerView fragmentVideo;

    @NonNull
    public final ImageView ivCreation;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivProTab;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutBottomCreation;

    @NonNull
    public final RelativeLayout layoutBottomHome;

    @NonNull
    public final RelativeLayout layoutBottomPremium;

    @NonNull
    public final RelativeLayout layoutBottomProfile;

    @NonNull
    public final RelativeLayout layoutBottomVideo;

    @NonNull
    public final View lineCreation;

    @NonNull
    public final View lineHome;

    @NonNull
    public final View linePro;

    @NonNull
    public final View lineVideo;

    @NonNull
    public final ErrorLayoutBinding lyError;

    @NonNull
    public final ProgressBar pgBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlCreateNew;

    @NonNull
    public final RelativeLayout rlSearch;

    public ActivityState(@NonNull RelativeLayout rootView, @NonNull RecyclerView catRecyclerView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView customRv,
            @NonNull FragmentContainerView fragmentCreateNew, @NonNull FragmentContainerView fragmentCreation,
            @NonNull FragmentContainerView fragmentPremium, @NonNull FragmentContainerView fragmentProfile,
            @NonNull FragmentContainerView fragmentVideo, @NonNull ImageView ivCreation,
            @NonNull ImageView ivHome, @NonNull ImageView ivProTab, @NonNull ImageView ivVideo,
            @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutBottomCreation,
            @NonNull RelativeLayout layoutBottomHome, @NonNull RelativeLayout layoutBottomPremium,
            @NonNull RelativeLayout layoutBottomProfile, @NonNull RelativeLayout layoutBottomVideo,
            @NonNull View lineCreation, @NonNull View lineHome, @NonNull View linePro,
            @NonNull View lineVideo, @NonNull ErrorLayoutBinding lyError, @NonNull ProgressBar pgBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCreateNew,
            @NonNull RelativeLayout rlSearch) {
        this.rootView = rootView;
        this.catRecyclerView = catRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.customRv = customRv;
        this.fragmentCreateNew = fragmentCreateNew;
        this.fragmentCreation = fragmentCreation;
        this.fragmentPremium = fragmentPremium;
        this.fragmentProfile = fragmentProfile;
        this.fragmentVideo = fragmentVideo;
        this.ivCreation = ivCreation;
        this.ivHome = ivHome;
        this.ivProTab = ivProTab;
        this.ivVideo = ivVideo;
        this.layoutBottom = layoutBottom;
        this.layoutBottomCreation = layoutBottomCreation;
        this.layoutBottomHome = layoutBottomHome;
        this.layoutBottomPremium = layoutBottomPremium;
        this.layoutBottomProfile = layoutBottomProfile;
        this.layoutBottomVideo = layoutBottomVideo;
        this.lineCreation = lineCreation;
        this.lineHome = lineHome;
        this.linePro = linePro;
        this.lineVideo = lineVideo;
        this.lyError = lyError;
        this.pgBar = pgBar;
        this.recyclerView = recyclerView;
        this.rlCreateNew = rlCreateNew;
        this.rlSearch = rlSearch;
    }
}

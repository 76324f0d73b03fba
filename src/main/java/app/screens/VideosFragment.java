/*
 * Builds the video grid screen by finding its four required child views, wrapping them in a
 * binding and starting a video load. The views are checked in order: refresh button, error layout,
 * progress bar, recycler view. If one is absent, it throws with that view's resource name. The
 * grid has two staggered vertical columns with 10 dp spacing, and its adapter starts with an empty
 * list. loadVideos hides the error panel, shows the progress bar, resets the shared loading state
 * and starts the fetch on a new thread.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.FixedTempListActivity;

import app.access.AppPrefs;
import app.access.DimenUtils;
import app.adapter.VideoListAdapter;
import app.base.MultiCallbackListener;
import app.binding.ErrorLayoutBinding;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.DispatchRunnable;
import app.content.loader.SharedState;
import app.decoration.GridSpacingDecoration;
import app.editor.text.ClickActionListener;
import app.editor.text.ConfirmClickListener;
import app.layouts.VideosBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class VideosFragment extends Fragment {

    public static final int NO_REQUEST = 0;

    public FixedTempListActivity activity;
    public VideoListAdapter adapter;

    public VideosBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_videos, null, false);
        // missingId always holds the id being checked next, so the exception below names the first
        // view that is absent.
        int missingId = R.id.btnRefresh;
        AppCompatButton refreshButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnRefresh);
        if (refreshButton != null) {
            missingId = R.id.lyError;
            View errorView = ViewBindings.findChildViewById(view, R.id.lyError);
            if (errorView != null) {
                ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(errorView);
                missingId = R.id.pgBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pgBar);
                if (progressBar != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        // The binding is built only when all four views are present.
                        binding = new VideosBinding((LinearLayout) view, refreshButton, errorBinding, progressBar, recyclerView, 2);
                        // Only filled when empty, so an activity assigned earlier is kept.
                        if (activity == null) {
                            activity = (FixedTempListActivity) requireActivity();
                        }
                        ((Button) ((ErrorLayoutBinding) binding.errorLayout).retryButton).setOnClickListener(new ClickActionListener(this, 7));
                        ((AppCompatButton) binding.refreshButton).setOnClickListener(new ConfirmClickListener(this, 3));
                        // The list is empty when given to the adapter, so the grid has no items
                        // until a load delivers some.
                        ArrayList videos = new ArrayList<>();
                        ((RecyclerView) binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        // The decoration is given the same two-column count as the layout manager,
                        // with 10 dp converted to pixels as the gap.
                        int spacing = DimenUtils.dpToPx(10);
                        GridSpacingDecoration decoration = new GridSpacingDecoration(2, spacing);
                        decoration.setSpacing(spacing, (RecyclerView) binding.recyclerView);
                        ((RecyclerView) binding.recyclerView).addItemDecoration(decoration);
                        adapter = new VideoListAdapter(activity, activity.helper, videos, new MultiCallbackListener(this, 3));
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                        // Starts the first load as soon as the view is ready, so no refresh tap is
                        // needed.
                        loadVideos();
                        return (LinearLayout) binding.rootView;
                    }
                }
            }
        }
        // For example, a missing progress bar reports a name such as "com.norriza.art:id/pgBar".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs binding and activity from onCreateView, so calling it before the view exists throws
     * NullPointerException.
     */
    public final void loadVideos() {
        ((LinearLayout) ((ErrorLayoutBinding) binding.errorLayout).container).setVisibility(View.GONE);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        BaseActivity base = activity;
        AppPrefs prefs = base.helper;
        // The request code 29 is passed with this fragment so the dispatcher can route the result
        // back here.
        CallbackDispatcher2 callback = new CallbackDispatcher2(this, 29);
        // Reset the shared loading state before fetching again
        SharedState.client = null;
        // These static fields are shared across the app, so resetting them also affects any other
        // holder of that state.
        SharedState.busy = false;
        // Runs the fetch off the main thread, with the activity, its prefs, the callback and index
        // 4.
        new Thread(new DispatchRunnable(base, prefs, callback, 4)).start();
    }


}

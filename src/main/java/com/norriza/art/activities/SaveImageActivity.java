package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norriza.art.R;

import java.util.ArrayList;

import app.access.ImageLoader;
import app.adapter.PagesAdapter;
import app.callbacks.SaveImageAdListener;
import app.callbacks.SaveImagePageChangeListener;
import app.callbacks2.CallbackDispatcher;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.util.ThreadUtils;

/**
 * Result screen after saving: the saved images ("pathArrays", a list of paths or content URIs)
 * in a pager with a page strip, share buttons and home. "fromEdit" tells that the images come from
 * the poster editor. Back and home go through an interstitial first.
 */
public class SaveImageActivity extends BaseActivity implements PagesAdapter.PageActionListener {
    public static final int NONE = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public Binding binding;
    /** The saved images; savedImages is the same list. */
    public ArrayList<String> imagePaths, savedImages;
    public PagesAdapter pagesAdapter;
    public boolean fromEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        setContentView(R.layout.activity_save_image);
        binding = new Binding(getWindow().getDecorView());

        ArrayList<String> paths = getIntent().getStringArrayListExtra("pathArrays");
        imagePaths = savedImages = paths != null ? paths : new ArrayList<>();
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);

        binding.viewPager.setAdapter(new ImagePagerAdapter());
        binding.viewPager.registerOnPageChangeCallback(new SaveImagePageChangeListener(this));
        // The page strip and "share all" are shown only for more than one image.
        if (imagePaths.size() > 1) {
            // Thumbnails are a fifth of the screen width, square.
            int width = getResources().getDisplayMetrics().widthPixels / 5;
            pagesAdapter = new PagesAdapter(this, true, width, width, imagePaths, this);
            binding.rvPages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.rvPages.setAdapter(pagesAdapter);
            binding.loutShare.setOnClickListener(new ClickDispatcher(this, 6));
            binding.loutShareAll.setOnClickListener(new ActivityClickListener(this, 6));
        } else {
            binding.rvPages.setVisibility(View.GONE);
            binding.loutShareAll.setVisibility(View.GONE);
            binding.loutShare.setOnClickListener(new ActionClickListener(this, 6));
        }
        binding.loutBack.setOnClickListener(v -> onBackPressed());
        binding.loutHome.setOnClickListener(v -> ThreadUtils.runOnMain(activity, new CallbackDispatcher(this, 12)));
    }

    @Override
    public void onBackPressed() {
        ThreadUtils.handleBack(activity, new SaveImageAdListener(this, 0));
    }

    /** Closes the screen once the interstitial is done. */
    public static void continueAfterAd(SaveImageActivity activity) {
        activity.callSuperOnBackPressed();
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageSelected(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public void onPageReselected(int position) {
    }

    @Override
    public void onPageAdded() {
    }

    @Override
    public void onPageRemoved() {
    }

    @Override
    public void onPageLongPressed(int position) {
    }

    /** One full-size image per page. */
    public final class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoader.loadImageFull((ImageView) holder.itemView, imagePaths.get(position));
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }
    }

    /** Views of activity_save_image. */
    public static final class Binding {
        public final ViewPager2 viewPager;
        public final RecyclerView rvPages;
        public final View loutBack, loutHome, loutShare, loutShareAll;

        public Binding(View root) {
            viewPager = root.findViewById(R.id.viewPager);
            rvPages = root.findViewById(R.id.rvPages);
            loutBack = root.findViewById(R.id.loutBack);
            loutHome = root.findViewById(R.id.loutHome);
            loutShare = root.findViewById(R.id.loutShare);
            loutShareAll = root.findViewById(R.id.loutShareAll);
        }
    }
}

/*
 * Hosts the image picker: it reads selection limits from the launching Intent, sets up a grid of
 * images and a horizontal row of selected previews, and returns the chosen paths. Images are
 * loaded off the main thread by an RxJava chain whose results reach ImageLoadObserver on the main
 * thread. The activity is passed to ImageAdapter as both Callback and SelectionListener, and that
 * adapter calls updateSelectionUi after every bind. Folder picks from the popup arrive in
 * onFolderChange, which swaps the grid's list. The confirm button checks the limits before putting
 * selectedPaths into the result.
 */
package com.norriza.art.customGallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.activity.BaseActivity;

import app.callbacks4.MultiCallback;

import app.click.ClickHandler;

import com.norriza.art.R;
import com.norriza.art.customGallery.dragRv.DragSelectRecyclerView;

import app.decoration.GridSpacingDecoration;

import app.clicks.ClickDispatcher;

import app.listeners.ListenerDispatcher;

import gallery.FolderItem;
import gallery.FolderList;
import gallery.PathList;

import app.adapter.ActionClickListener3;

import app.access.ImageLoader;

import selector.Callback;
import app.gallery.ImageLoadObserver;
import folders.FolderPopup;
import selector.PreviewCallback;

import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import android.view.LayoutInflater;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ImagesSelectorActivity extends BaseActivity implements Callback, PreviewCallback, View.OnClickListener, ImageAdapter.SelectionListener {

    /**
     * Same value as the platform's Activity.RESULT_CANCELED, which is 0; both back paths use it.
     */
    public static final int RESULT_CANCELED = 0;
    public final String[] mediaColumns = {"_id", "_data", "date_added", "date_modified", "_display_name", "height",
            "mime_type", "_size", "title", "width", "bucket_display_name", "bucket_id", "datetaken", "description",
            "isprivate", "latitude", "longitude", "mini_thumb_magic", "orientation", "picasa_id"};
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Paths chosen so far; they drive the count text, the confirm button and the preview row, and
     * confirm returns them.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageAdapter imageAdapter;
    public PreviewAdapter previewAdapter;
    public DragSelectRecyclerView imageRecyclerView;
    public DragSelectRecyclerView previewRecyclerView;
    public TextView countView;
    public View footerView;
    public TextView folderButton;
    public ImageView backButton;
    public ImageView confirmButton;
    public TextView emptyMessageView;
    /**
     * These defaults hold only until onCreate, which overwrites all five from the Intent using the
     * same fallback values.
     */
    public boolean selectionLimited = false;
    public boolean fixedLimit = false;
    public int selectionLimit = 0;
    public int minSelectionLimit = 1;
    /**
     * A value of -1 means there is no size limit, and the size-limit label then stays hidden.
     */
    public long sizeLimit = -1L;
    public FolderList folderManager;
    /**
     * Starts as the all-images label text and afterwards holds the path of the folder last shown.
     */
    public String currentFolder;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public FolderPopup loadingDialog2;

    /**
     * Confirm is disabled and dimmed to half alpha while nothing is selected. The count reads as
     * selected over limit, for example "(2/5)" for two of five, and the text is set even while the
     * count view is hidden.
     */
    public final void updateSelectionUi() {
        int size = selectedPaths.size();
        confirmButton.setEnabled(size != 0);
        confirmButton.setAlpha(size == 0 ? 0.5f : 1);
        countView.setText("(" + selectedPaths.size() + "/" + selectionLimit + ")");
    }

    @Override
    public final void onFolderChange() {
        // The folder popup is closed first, whether or not the folder actually changes.
        loadingDialog2.dismiss();

        FolderItem selectedFolder = this.folderManager.selectedFolder;
        // Reload only when a different folder is selected.
        if (!TextUtils.equals(selectedFolder.path, currentFolder)) {
            currentFolder = selectedFolder.path;
            folderButton.setText(selectedFolder.name);
            // The adapter takes the folder's own list rather than a copy.
            imageAdapter.items = selectedFolder.images;
            imageAdapter.notifyDataSetChanged();
            imageAdapter.notifyDataSetChanged();
        } else {
            Log.d("ImageSelector", "OnFolderChange: Same folder selected, skip loading.");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_selector);
        // The launcher is registered only on API 34 and up, so it stays null on older devices. It
        // must be registered here in onCreate, before the activity starts.
        if (Build.VERSION.SDK_INT >= 34) {
            permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    new MultiCallback(this, 21));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Intent intent = getIntent();
        selectionLimited = intent.getBooleanExtra("isSelectionLimit", false);
        fixedLimit = intent.getBooleanExtra("fixLimit", false);
        selectionLimit = intent.getIntExtra("selectionLimit", 0);
        minSelectionLimit = intent.getIntExtra("minSelectionLimit", 1);
        sizeLimit = intent.getLongExtra("sizeLimit", -1);
        folderManager = new FolderList();
        PathList imagePathList = new PathList();
        // Reset the VM policy to an empty one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        RelativeLayout imagePermissionLayout = findViewById(R.id.rlManagePermission);
        AppCompatButton btnManageImages = findViewById(R.id.btnManage);
        emptyMessageView = findViewById(R.id.tv_empty_msg);
        countView = findViewById(R.id.tv_count);
        RelativeLayout llBottom = findViewById(R.id.bottom_ly);
        TextView textViewSizeLimit = findViewById(R.id.tvSizeLimit);
        if (sizeLimit != -1) {
            textViewSizeLimit.setVisibility(View.VISIBLE);
        }
        backButton = findViewById(R.id.selector_button_back);
        backButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.selector_button_confirm);
        confirmButton.setOnClickListener(this);
        imageRecyclerView = findViewById(R.id.image_recycerview);
        previewRecyclerView = findViewById(R.id.previewRv);
        // The grid and ImageAdapter share this one PathList, which the adapter checks when it
        // draws selection borders.
        imageRecyclerView.setImageListContent(imagePathList);
        // The bottom bar and the count show only when a selection limit is in force.
        if (selectionLimited) {
            llBottom.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        }
        // The mask keeps only the screen-size bits, so large and xlarge screens get 4 columns and
        // smaller ones 3. Spacing is 5 per column, giving 20 or 15.
        int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        int spanCount = screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 4 : 3;
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        int spacing = spanCount * 5;
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(spanCount, spacing);
        spacingDecoration.setSpacing(spacing, imageRecyclerView);
        imageRecyclerView.addItemDecoration(spacingDecoration);

        // Setup recycle view.
        imageAdapter = new ImageAdapter(this, new ArrayList<>(), imagePathList, this, this);
        imageRecyclerView.setAdapter(imageAdapter);
        previewRecyclerView.setHasFixedSize(true);
        previewRecyclerView.setHorizontalScrollBarEnabled(false);
        previewRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new PreviewAdapter();
        previewRecyclerView.setAdapter(previewAdapter);

        footerView = findViewById(R.id.selector_footer);
        folderButton = findViewById(R.id.selector_image_folder_button);
        folderButton.setText(R.string.all_images);
        folderButton.setOnClickListener(new ClickHandler(this, 29));
        // Compared against folder paths in onFolderChange, so picking the folder already shown
        // skips the reload.
        currentFolder = getString(R.string.all_images);

        // Initial state of views.
        updateSelectionUi();

        // Show the manage permission option when only user-selected media access is granted.
        if (Build.VERSION.SDK_INT >= 34
                && checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != 0
                && checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
            // checkSelfPermission returns 0 for PERMISSION_GRANTED, so the checks above mean full
            // image access is denied while user-selected access is granted.
            imagePermissionLayout.setVisibility(View.VISIBLE);
        }
        btnManageImages.setOnClickListener(new ClickDispatcher(this, 28));
        showDialog();
        // A single item starts the chain. subscribeOn runs the ListenerDispatcher work on the io
        // scheduler, and observeOn hands its results to ImageLoadObserver on the main thread,
        // where views may be touched.
        Observable.just("")
                .flatMap(new ListenerDispatcher(this, 19)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImageLoadObserver(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // A back press gives the same cancel result as the back button.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Back cancels and finishes. Confirm finishes only after its checks pass, and any other
        // view returns without finishing.
        if (v == backButton) {
            setResult(RESULT_CANCELED);
        } else if (v == confirmButton) {
            // With a fixed limit, one pick is enough for this check. Otherwise at least
            // selectionLimit picks are needed: a limit of 5 with 3 picked shows a toast and keeps
            // the picker open. With the default limit of 0, this check always passes.
            if (fixedLimit) {
                if (selectedPaths.isEmpty()) {
                    String str = getResources().getString(R.string.select_atleast, 1);
                    Toast.makeText(ImagesSelectorActivity.this, str, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                int selectedCount = selectedPaths.size();
                if (selectedCount < selectionLimit) {
                    String message = getResources().getString(R.string.select_import, selectionLimit);
                    Toast.makeText(ImagesSelectorActivity.this, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The minimum applies in both modes. So with fixLimit set, a minimum of 3 and one
            // pick, this second toast still shows.
            if (selectedPaths.size() < minSelectionLimit) {
                String str = getResources().getString(R.string.select_atleast, minSelectionLimit);
                Toast.makeText(ImagesSelectorActivity.this, str, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // Callers read the paths under "selector_results", with "isArray" set to true.
            intent.putStringArrayListExtra("selector_results", selectedPaths);
            intent.putExtra("isArray", true);
            setResult(RESULT_OK, intent);
        } else {
            return;
        }
        finish();
    }

    /**
     * Shows selectedPaths as a horizontal preview row, and gives each cell a remove listener built
     * from this adapter and its holder.
     */
    public final class PreviewAdapter extends RecyclerView.Adapter {
    /** The activity that owns the preview row, for the remove click. */
    public final ImagesSelectorActivity activity = ImagesSelectorActivity.this;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item_view, parent, false));
        }

        @Override
        public final int getItemCount() {
            // Reads the activity's list directly, so this adapter must be notified whenever
            // selectedPaths changes.
            return selectedPaths.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
            // Any exception while loading or wiring a cell is printed and the cell is left as it
            // is, so one bad path does not crash the row.
            try {
                ImageLoader.loadImage(holder.imageView, selectedPaths.get(pos));
                holder.removeButton.setOnClickListener(new ActionClickListener3(2, this, holder));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        public final class PreviewViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final ImageView removeButton;

            public PreviewViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.recycleimg);
                removeButton = itemView.findViewById(R.id.ic_remove);
            }
        }
    }
}

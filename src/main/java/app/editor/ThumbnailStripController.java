/*
 * Drives the editor's page panel: a two-column grid of page thumbnails kept in step with the
 * activity's ViewPager, plus panel buttons wired through click dispatchers. currentPage is the
 * shared cursor. Selecting or long-pressing a thumbnail sets it and moves the pager, addPage reads
 * it to choose where to insert, and the label shows it one-based. addPage inserts a scratch
 * TemplateEditorFragment into the pager adapter, then starts PageStepRunnable on a new thread.
 */
package app.editor;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.adapter.PagesAdapter;
import app.adapter.PosterPagerAdapter;
import app.binding.ChatInputBinding;
import app.binding.MainPagerBinding;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.clicks.ClickDispatcher;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ViewUtils;
import app.tasks.TaskRunnable;

import com.norriza.art.activities.EditPosterActivity;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailStripController {
    public final EditPosterActivity activity;
    public final PagesAdapter adapter;
    /**
     * Zero-based index of the page shown in the pager.
     */
    public int currentPage;
    public final ChatInputBinding binding;

    public ThumbnailStripController(EditPosterActivity activity, ChatInputBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.binding = binding;

        ((LinearLayout) binding.sendButton)
                .setOnClickListener(new ButtonClickListener(this, 12));

        ((LinearLayout) binding.messageList)
                .setOnClickListener(new ClickHandler(this, 16));

        ((LinearLayout) binding.inputField)
                .setOnClickListener(new ClickDispatcher(this, 16));

        ((LinearLayout) binding.attachButton)
                .setOnClickListener(new ClickDispatcher2(this, 19));

        // The 10 dp value converted to pixels is used as the grid spacing.
        int cardRadius = DimenUtils.dpToPx(10);

        // Two columns, matching the span count passed to the spacing decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        RecyclerView rv = (RecyclerView) binding.header;
        rv.setLayoutManager(layoutManager);
        GridSpacingDecoration spacing = new GridSpacingDecoration(2, cardRadius);

        spacing.setSpacing(cardRadius, rv);
        rv.addItemDecoration(spacing);

        // ── adapter & callback ────────────────────────────────────
        adapter = new PagesAdapter(activity, false, activity.refWidth, activity.panelState, new ArrayList<>(), new PagesAdapter.PageActionListener() {

            // After moving the pager, the label update is posted to the pager rather than run
            // immediately.
            @Override
            public final void onPageSelected(int index) {
                ThumbnailStripController strip = ThumbnailStripController.this;
                strip.currentPage = index;
                EditPosterActivity activity = strip.activity;
                activity.getBinding().viewPager.setCurrentItem(index);

                MainPagerBinding mainBinding = activity.getBinding();
                TaskRunnable runnable = new TaskRunnable(strip, 10);
                mainBinding.viewPager.post(runnable);
            }

            // The cursor is read back from the pager because adding a page may have changed the
            // current item.
            @Override
            public final void onPageAdded() {
                ThumbnailStripController strip = ThumbnailStripController.this;
                strip.currentPage = strip.activity.getBinding().viewPager.getCurrentItem();
                strip.activity.dismissDialog();
            }

            // A removal is followed by appending a new scratch page at the end.
            @Override
            public final void onPageRemoved() {
                ThumbnailStripController.this.addPage(false);
            }

            // Same as selection, except the label is not refreshed.
            @Override
            public final void onPageLongPressed(int index) {
                ThumbnailStripController strip = ThumbnailStripController.this;
                strip.currentPage = index;
                EditPosterActivity activity = strip.activity;
                activity.getBinding().viewPager.setCurrentItem(index);
            }
        });

        rv.setAdapter(adapter);
    }

    /** Closes the page panel (the back key while it is open). */
    public final void closePagePanel() {
        ((android.widget.RelativeLayout) binding.pageLayout).setVisibility(android.view.View.GONE);
    }

    /**
     * The page change runs as PosterActionRunnable action 0 on the UI thread.
     */
    public final void selectPage(int index) {
        PosterActionRunnable runnable = new PosterActionRunnable(index, 0, this);
        activity.runOnUiThread(runnable);
    }


    public final void addPage(boolean afterCurrent) {
        // The footer shown here is hidden again in updatePageLabel.
        binding.footer.setVisibility(0);

        // With afterCurrent, the page goes just after the current one (currentPage 2 gives
        // position 3); -1 means append.
        int position = afterCurrent ? (currentPage + 1) : -1;

        PosterPagerAdapter pagerAdapter = activity.getVpAdapter();

        Fragment fragment = new TemplateEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isScratch", true);
        fragment.setArguments(bundle);

        ArrayList fragments = pagerAdapter.fragments;

        // The adapter's list is changed directly, so the insert notification must carry the same
        // index; an append reports the new last index.
        if (position != -1) {
            fragments.add(position, fragment);
            pagerAdapter.notifyItemInserted(position);
        } else {
            fragments.add(fragment);
            pagerAdapter.notifyItemInserted(fragments.size() - 1);
        }

        // The follow-up step runs on a separate thread, not the UI thread.
        new Thread(new PageStepRunnable(this, afterCurrent)).start();
    }

    public final void refreshThumbnails(ArrayList payload, int index, int page) {
        ThumbUploadTask oldTask = new ThumbUploadTask(this, index, page, payload, 0);
        activity.runOnUiThread(oldTask);
    }

    /** Shows the page now selected in the label (after the pager moved, TaskRunnable 10). */
    public final void refresh() {
        updatePageLabel();
    }

    public final void updatePageLabel() {
        // The total shown is one less than the pages list size. For example, 4 entries with
        // currentPage 0 shows "1 / 3".
        String pageText = (currentPage + 1) + " / " + (adapter.pages.size() - 1);

        EditPosterActivity activity = this.activity;
        ((AppCompatTextView) activity.getBinding().layoutBottomController.tvPages).setText(pageText);

        ViewUtils.setVisible((RelativeLayout) binding.footer, false);
        // The multiThumbDir cache folder is cleared on every label update, and a failed delete is
        // ignored.
        kotlin.io.FilesKt.deleteRecursively(new File(activity.getCacheDir(), "multiThumbDir"));
    }
}

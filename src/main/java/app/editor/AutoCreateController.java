/*
 * Sets up the auto-create panel of the template preview screen. The constructor takes the pager
 * binding from the preview binding and wires its back and apply buttons to listeners keyed by this
 * controller. It also lays the image list out as one horizontal row with 10 dp gaps. Page loading
 * starts from runInBackground, which hands the work to a PageLoadTask on a new thread.
 */
package app.editor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.access.DimenUtils;
import app.adapter.ScreenPagerAdapter;
import app.binding.ImagePagerBinding;
import app.binding.PreviewTemplateBinding;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ActionClickListener;
import app.decoration.GridSpacingDecoration;
import app.editor.model.PageLayer;
import com.norriza.art.activities.PreviewTemplateActivity;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class AutoCreateController {
    public ScreenPagerAdapter adapter;
    public final PreviewTemplateActivity activity;
    public final AutoCreateListener listener;
    public final ArrayList<PageLayer> items = new ArrayList<>();
    public final ImagePagerBinding container;

    public interface AutoCreateListener {

    }

    public AutoCreateController(PreviewTemplateActivity activity, PreviewTemplateBinding binding, AutoCreateListener autoCreateInterface) {
        this.activity = activity;
        this.listener = autoCreateInterface;
        // If autoCreateContainer does not hold an ImagePagerBinding, this cast throws
        // ClassCastException.
        ImagePagerBinding pagerBinding = (ImagePagerBinding) binding.autoCreateContainer;
        this.container = pagerBinding;

        ClickDispatcher2 clickDispatcher = new ClickDispatcher2(this, 17);
        pagerBinding.loutBack.setOnClickListener(clickDispatcher);

        ActionClickListener clickHandler = new ActionClickListener(this, 15);
        pagerBinding.loutApply.setOnClickListener(clickHandler);

        int spacing = DimenUtils.dpToPx(10);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the false flag keeps items in
        // normal, not reversed, order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 0, false);
        RecyclerView recyclerView = pagerBinding.rvImages;
        recyclerView.setLayoutManager(layoutManager);
        // A span count of 1 matches the single row, and the same pixel spacing is passed again
        // through setSpacing together with the list.
        GridSpacingDecoration gridItemDecoration = new GridSpacingDecoration(1, spacing);
        gridItemDecoration.setSpacing(spacing, recyclerView);
        recyclerView.addItemDecoration(gridItemDecoration);
    }

    public final void runInBackground(int mode, int value) {
        // The value is boxed in a Kotlin IntRef so the task shares one mutable holder. The thread
        // is started and not kept, so the call returns at once.
        Ref.IntRef valueRef = new Ref.IntRef();
        valueRef.element = value;
        new Thread(new PageLoadTask(mode, this, valueRef)).start();
    }
}

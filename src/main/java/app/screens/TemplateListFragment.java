/*
 * Fragment listing templates in a two-column staggered grid. onCreateView binds the no-result
 * layout, the grid and the create-new button, failing with the missing view's resource name. It
 * sets ClickHandler with code 0 on the button and calls loadTemplates. loadTemplates clears the
 * templates list and runs TaskDispatcher with code 5 on the io scheduler. On completion, on the
 * main thread, it builds or refreshes the adapter over that same list, updates the empty state and
 * sets loaded. showTemplateDialog opens the export sheet for one template position.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;
import com.norriza.art.activities.FixedTempListActivity;

import app.access.DialogUtils;
import app.adapter.FixedTemplateAdapter;
import app.binding.CreationBinding;
import app.decoration.GridSpacingDecoration;
import app.editor.text.TaskDispatcher;
import app.export.SaveOptionListener;
import app.model.ElementStyle;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TemplateListFragment extends Fragment {

    public static final int INITIAL_INDEX = 0;

    public CreationBinding views;
    public FixedTempListActivity activity;
    public FixedTemplateAdapter adapter;
    /** The saved designs list, when this screen shows one (EventDispatcher 14 adds copies to it). */
    public app.adapter.DesignAdapter designAdapter;

    /**
     * The adapter is given this same list object, and loadTemplates clears it in place rather than
     * replacing it, so fragment and adapter keep sharing one list.
     */
    public final ArrayList<ElementStyle> templates = new ArrayList<>();
    /**
     * Set true after each completed load and never reset in this class.
     */
    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // With a null parent, the root's layout parameters are not resolved against container.
        View view = inflater.inflate(R.layout.layout_creation, null, false);

        // id always names the view currently being looked up, so the exception reports the first
        // missing one.
        int id = R.id.loutNoResult;
        LinearLayout noResultLayout =
                (LinearLayout) ViewBindings.findChildViewById(view, R.id.loutNoResult);
        if (noResultLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.rlCreateNew;
                RelativeLayout createNewLayout =
                        (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlCreateNew);
                if (createNewLayout != null) {
                    CreationBinding binding = new CreationBinding();
                    binding.root = (LinearLayout) view;
                    binding.loutNoResult = noResultLayout;
                    binding.recyclerView = recyclerView;
                    binding.rlCreateNew = createNewLayout;
                    views = binding;

                    // Keeps an activity set earlier; only a null field is filled from the host.
                    if (activity == null)
                        activity = (FixedTempListActivity) requireActivity();

                    ((RelativeLayout) views.rlCreateNew).setOnClickListener(
                            new ClickHandler(this, 0));

                    // The views are bound before this call, as onComplete reads views.recyclerView
                    // and views.loutNoResult.
                    loadTemplates();
                    return (LinearLayout) views.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Can be called again. A second call for the same view reuses the existing adapter and
     * refreshes it; a new view gets a new grid.
     */
    public final void loadTemplates() {

        templates.clear();

            // Observable.just emits a single item, which flatMap hands to TaskDispatcher with code
            // 5. subscribeOn runs that work on the io scheduler, and observeOn delivers the
            // callbacks below on the main thread.
            Observable.just("").flatMap(new TaskDispatcher(this, 5)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                // An error only prints its stack trace. In RxJava onComplete then does not run, so
                // the grid, empty state and loaded keep their previous values.
                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                }

                // Emitted values are not read; only completion updates the UI.
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                // The first completion for a view builds the grid and adapter. Later completions
                // hand the list to the existing adapter and redraw it.
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onComplete() {

                    ArrayList<ElementStyle> imageFiles = templates;
                    // The adapter can be non-null while the recycler view has none, for example
                    // when onCreateView inflates a fresh view for the same fragment. That case
                    // also takes this branch and gets a new layout manager, decoration and
                    // adapter.
                    if (adapter == null
                            || ((RecyclerView) TemplateListFragment.this.views.recyclerView)
                                    .getAdapter() == null) {

                        String[] optionList = new String[]{"Edit design",
                                "Edit name", "Make a copy",
                                "Download & share", "Delete", "Close"};

                        CreationBinding views = TemplateListFragment.this.views;
                        ((RecyclerView) views.recyclerView).setLayoutManager(
                                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                        GridSpacingDecoration itemDecorator = new GridSpacingDecoration(2, 40);

                        itemDecorator.setSpacing(40,
                                (RecyclerView) TemplateListFragment.this.views.recyclerView);
                        ((RecyclerView) views.recyclerView).addItemDecoration(itemDecorator);

                        // The adapter receives the templates list itself, the no-result layout,
                        // and a TemplateActionHandler carrying the six option labels.
                        adapter = new FixedTemplateAdapter(activity,
                                (LinearLayout) views.loutNoResult, imageFiles,
                                new TemplateActionHandler(
                                        TemplateListFragment.this, optionList));
                        ((RecyclerView) views.recyclerView).setAdapter(adapter);
                    } else {
                        // Reassigning items to templates keeps the fragment and adapter on one
                        // list, and notifyDataSetChanged redraws every row.
                        adapter.items = imageFiles;
                        adapter.notifyDataSetChanged();
                    }

                    // updateEmptyState reads adapter.items, so it must run after either branch has
                    // set the adapter.
                    updateEmptyState();
                    loaded = true;
                }


            });
    }

    /**
     * position, isOption and isRefresh go to SaveOptionListener, and isRefresh also goes to the
     * SelectionListener used as its callback. PremiumPromptHandler passes a template's width as
     * position.
     */
    public static void showTemplateDialog(TemplateListFragment fragment,
                                          int position, boolean isOption,
                                          boolean isRefresh) {

        FixedTempListActivity activity = fragment.activity;

        SelectionListener callback =
                new SelectionListener(fragment, isRefresh);

        DialogUtils.showExportSheet(activity, null, new SaveOptionListener(activity,
                position, isOption, isRefresh, callback));
    }

    /**
     * Shows the no-result layout when adapter.items is empty and hides it otherwise. adapter must
     * be non-null, so this is only called after a load has completed.
     */
    public final void updateEmptyState() {
        LinearLayout x;
        int visibility;
        if (adapter.items.size() == 0) {
            x = (LinearLayout) views.loutNoResult;
            visibility = View.VISIBLE;
        } else {
            x = (LinearLayout) views.loutNoResult;
            visibility = View.GONE;
        }

        x.setVisibility(visibility);
    }
}

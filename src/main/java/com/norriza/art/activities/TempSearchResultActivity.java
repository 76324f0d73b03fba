/*
 * Searches templates, optionally within catId, and shows them in a two-column staggered grid.
 * Listener classes built on this activity are attached to the search field, the clear and retry
 * buttons and the list. search2 resets query, page and the adapter list, shows the dialog and
 * starts a PreviewLoadTask on a new thread. loadSearchResults fetches further pages for the stored
 * query and page without a dialog. Both paths share one DataListLoader that is cleared before each
 * request, and suggestions come from the application's names list.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;

import app.access.AppPrefs;
import app.access.DimenUtils;
import app.adapter.TemplateListAdapter;
import app.binding.ErrorLayoutBinding;
import app.binding.SearchResultBinding;
import app.click.ClickHandler;
import app.decoration.GridSpacingDecoration;
import nj.CanvasMath;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks.SearchEditorActionListener2;
import app.callbacks.SearchItemClickListener;
import app.callbacks.SearchResultListener;
import app.callbacks.SearchScrollListener;
import app.callbacks.SearchScrollLoader;
import app.callbacks.SearchTextWatcher;
import app.content.loader.DataListLoader;
import app.model.TemplateDesign;
import app.access.NetworkUtils;
import app.editor.PreviewLoadTask;
import app.clicks.ClickDispatcher;

import java.util.ArrayList;

public class TempSearchResultActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public SearchResultBinding binding;

    public TemplateListAdapter adapter;
    public DataListLoader loader;
    /**
     * query starts empty, so the first non-empty search always counts as new; source holds the
     * from_where extra.
     */
    public String query = "", source;
    public int catId = -1;
    public Boolean isBusy = false, hasLoaded = false;
    public int page = 1;
    /**
     * 0 unless the useRef extra is set; it is passed to the loader with refWidth and refHeight,
     * which also default to 0.
     */
    public int useRef = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        binding = SearchResultBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.root);

        this.source = this.getIntent().getStringExtra("from_where");
        this.catId = this.getIntent().getIntExtra("catId", -1);
        int refWidth = getIntent().getIntExtra("refWidth", 0);
        int refHeight = getIntent().getIntExtra("refHeight", 0);
        useRef = getIntent().getIntExtra("useRef", 0);
        AppPrefs helper = this.helper;
        loader = new DataListLoader(this, helper, refWidth, refHeight, useRef);
        // Replaces the inherited statusBarListener with a dispatcher built on this activity.
        statusBarListener = new CallbackDispatcher(this, 16);

        // 10 dp converted to pixels, used both as the decoration's spacing and for setSpacing.
        final int drawables = DimenUtils.dpToPx(10);
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ((RecyclerView) binding.recyclerView).setLayoutManager(gridLayoutManager);
        final GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(2, drawables);
        gridSpacingDecoration.setSpacing(drawables, (RecyclerView) binding.recyclerView);
        ((RecyclerView) binding.recyclerView).addItemDecoration(gridSpacingDecoration);

        ((AppCompatAutoCompleteTextView) binding.searchInput).requestFocus();
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new SearchScrollListener(this));
        int y = CraftyApp.NONE;
        final ArrayList<String> names = ((CraftyApp) getApplicationContext()).names;
        // The autocomplete adapter wraps the application's names list; with a threshold of 2,
        // suggestions appear only after two characters are typed.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(
                this, R.layout.dropdown_list, names
        );
        ((AppCompatAutoCompleteTextView) binding.searchInput).setThreshold(2);
        ((AppCompatAutoCompleteTextView) binding.searchInput).setAdapter(arrayAdapter);
        ((AppCompatAutoCompleteTextView) binding.searchInput).setOnItemClickListener(new SearchItemClickListener(this));
        ((AppCompatAutoCompleteTextView) binding.searchInput).addTextChangedListener(new SearchTextWatcher(this));
        ((AppCompatAutoCompleteTextView) binding.searchInput).setOnEditorActionListener(new SearchEditorActionListener2(this));
        ((ImageView) binding.clearButton).setOnClickListener(new ClickHandler(this, 13));
        ((Button) ((ErrorLayoutBinding) binding.errorLayout).retryButton).setOnClickListener(new ClickDispatcher(this, 10));
        // The adapter owns this list; search2 clears it through adapter.items before each new
        // search.
        final ArrayList<TemplateDesign> arrayList = new ArrayList<>();
        TemplateListAdapter adapter = new TemplateListAdapter(this, arrayList, new SearchResultListener(this));
        this.adapter = adapter;
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A second scroll listener; the SearchScrollListener added earlier also stays attached, so
        // both see every scroll.
        recyclerView.addOnScrollListener(new SearchScrollLoader(this, layoutManager));
    }

    /**
     * Fetches the stored query at the current page without a dialog; offline, the adapter's footer
     * gets the message and TRUE.
     */
    public final void loadSearchResults() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            DataListLoader loader = this.loader;
            int i = catId;
            String str = query;
            int i2 = page;
            CallbackDispatcher2 callback = new CallbackDispatcher2(this, 12);
            loader.items.clear();
            loader.failed = false;
            new Thread(new PreviewLoadTask(loader, i, str, i2, callback)).start();
        } else {
            this.adapter.updateFooter(NetworkUtils.getErrorMessage(this), Boolean.TRUE);
        }
    }

    /**
     * Focus is cleared first, then the keyboard is hidden through the search field's window token;
     * HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    public final void hideKeyboard() {
        ((AppCompatAutoCompleteTextView) binding.searchInput).clearFocus();
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                ((AppCompatAutoCompleteTextView) binding.searchInput).getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
        );
    }

    // A forced search runs even when the query is unchanged or empty.
    public final void search2(final String s, final boolean b) {
        // Otherwise a search runs only for a new non-empty string. Example: with query "cat",
        // search2("cat", false) and search2("", false) do nothing, while search2("dog", false)
        // runs and stores "dog".
        if (b || (!query.equals(s) && !s.equals(""))) {
            ((TextView) binding.noResultText).setVisibility(View.GONE);
            ((LinearLayout) ((ErrorLayoutBinding) binding.errorLayout).container).setVisibility(View.GONE);
            // The no-result text and error container are hidden before the network check, so an
            // offline error replaces whatever was shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                showDialog();
                this.query = s;
                // Page goes back to 1, so i2 below is always 1 and the fresh search starts at its
                // first page.
                this.page = 1;
                TemplateListAdapter adapter = this.adapter;
                adapter.items.clear();
                // Old results are removed and the view notified before the request, so stale
                // templates never sit under the dialog.
                adapter.notifyDataSetChanged();
                final DataListLoader loader = this.loader;
                int i = catId;
                int i2 = page;
                CallbackDispatcher3 callback = new CallbackDispatcher3(this, 23);
                loader.items.clear();
                loader.failed = false;
                new Thread(new PreviewLoadTask(loader, i, s, i2, callback)).start();
            } else {
                // Offline, query and page stay unchanged, so the same string still counts as new
                // and can be retried without forcing.
                CanvasMath.showErrorState(activity, (ErrorLayoutBinding) binding.errorLayout, null, getString(R.string.error_msg_tl));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is handled at once here, and a fade then replaces the default transition.
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

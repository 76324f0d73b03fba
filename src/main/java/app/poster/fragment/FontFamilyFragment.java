/*
 * Builds the font-family picker: a search field over a vertical font list, with every view checked
 * and wrapped in an InputFormHolder. The list starts with an empty adapter, while a FontCatalog
 * load runs on a new background thread with a callback back to this fragment. Scrolling the list
 * hides the keyboard when the field has focus, typing toggles the icon through SearchClearWatcher,
 * and the keyboard action goes to TaggedEditorActionListener. setSearchQuery ignores a query
 * equal, ignoring case, to the last one; otherwise it shows the activity's dialog and starts a
 * search thread.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.access.AppPrefs;
import app.access.DimenUtils;
import app.adapter.FontListAdapter;
import app.binding.EditorPanelBinding2;
import app.binding.InputFormHolder;
import app.callbacks4.CallbackDispatcher2;
import app.click.ActionClickListener;
import app.click.ButtonClickListener;
import app.decoration.GridSpacingDecoration;
import app.dispatch.TaskDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.indexed.IndexedList;
import app.crop.TextLayer;
import app.content.loader.FontCatalog;
import app.model.MediaInfo;
import threads.BackgroundTask;
import app.files.FileUtils;

public class FontFamilyFragment extends Fragment {
    public static final int DEFAULT_SIZE = 0;
    public TextLayer textItem;
    public InputFormHolder binding;
    public AppPrefs settings;
    public EditorPanelBinding2 editorState;
    public EditPosterActivity activity;
    public FontListAdapter fontFamilyAdapter;
    public IndexedList<MediaInfo> fontFamilyList;

    /**
     * Last query accepted by setSearchQuery. Because it starts empty, a call with an empty query
     * does nothing until some other query has been set.
     */
    public String searchText = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_font_family, null, false);
        int id;
        missingId: {
            id = R.id.edtSearch;
            AppCompatAutoCompleteTextView searchInput = (AppCompatAutoCompleteTextView) FileUtils.findChildViewById(view, id);
            if (searchInput == null) break missingId;
            id = R.id.fontFamilyRv;
            RecyclerView fontFamilyRv = (RecyclerView) FileUtils.findChildViewById(view, id);
            if (fontFamilyRv == null) break missingId;
            id = R.id.loutClear;
            ImageView clearButton = (ImageView) FileUtils.findChildViewById(view, id);
            if (clearButton == null) break missingId;
            id = R.id.loutFontFamilyClose;
            ImageView closeButton = (ImageView) FileUtils.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.rlSearch;
            RelativeLayout searchLayout = (RelativeLayout) FileUtils.findChildViewById(view, id);
            if (searchLayout == null) break missingId;

            // The holder's members have generic names: primaryElement is cast to the search field
            // and contentGroup to the font list throughout this package.
            this.binding = new InputFormHolder((RelativeLayout) view, searchInput, fontFamilyRv, clearButton, closeButton, searchLayout);

            activity = (EditPosterActivity) requireActivity();

            this.editorState = activity.binding.layoutTextController;
            this.settings = activity.helper;


            ((ImageView) binding.secondaryView).setOnClickListener(new ButtonClickListener(this, 16));

            ((RecyclerView) binding.contentGroup).setLayoutManager(new LinearLayoutManager(activity, 1, false));

            // One span with 5 dp spacing, passed through DimenUtils.dpToPx both to the constructor
            // and again to setSpacing for this list.
            GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(1, DimenUtils.dpToPx(5));
            spacingDecoration.setSpacing(DimenUtils.dpToPx(5), (RecyclerView) binding.contentGroup);
            ((RecyclerView) binding.contentGroup).addItemDecoration(spacingDecoration);

            // The adapter starts with an empty IndexedList and a CallbackDispatcher for this
            // fragment with code 23.
            fontFamilyAdapter = new FontListAdapter(activity, new IndexedList<>(), new CallbackDispatcher(this, 23));

            ((RecyclerView) binding.contentGroup).setAdapter(fontFamilyAdapter);

            FontCatalog fontLoader = new FontCatalog(activity, settings);

            CallbackDispatcher2 loadCallback = new CallbackDispatcher2(this, 21);

            // The catalog's font list is cleared before the load thread starts, so the task begins
            // from an empty list.
            fontLoader.fonts.clear();

            // A plain Thread not tied to the fragment lifecycle; it keeps running even if the
            // fragment's view is destroyed first.
            new Thread(new BackgroundTask(12, fontLoader, loadCallback)).start();

            ((RecyclerView) binding.contentGroup).addOnScrollListener(new FontListScrollListener(this));

            ((AppCompatAutoCompleteTextView) binding.primaryElement).addTextChangedListener(new SearchClearWatcher(this));
            ((AppCompatAutoCompleteTextView) binding.primaryElement).setOnEditorActionListener(new TaggedEditorActionListener(this, 0));

            binding.icon.setOnClickListener(new ActionClickListener(this, 19));

            InputFormHolder holder = binding;
            int layoutType = holder.layoutType;
            return holder.root;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setSearchQuery(String str) {
        // Example: if the last query was Serif and the new one is serif, nothing happens and no
        // search starts.
        if (! this.searchText.equalsIgnoreCase(str)) {
            this.searchText = str;
            this.activity.showDialog();
            // searchText is updated before the thread starts, so the same query arriving again
            // while this search is running is skipped.
            new Thread(new TaskDispatcher(13, this, str)).start();
        }
    }

}

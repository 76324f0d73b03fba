/*
 * Shows a searchable two-column grid of design elements, fetching result pages on background
 * threads through an element page loader, and hands a chosen item back to the caller as an
 * activity result. onCreate reads catId and elementType from the launching intent, builds the
 * loader, and wires the search box, clear button, retry button and two scroll listeners, each
 * callback object receiving this activity. search starts a new query at page 1 after clearing the
 * adapter and the loader, while loadResults fetches the current page of the current query without
 * clearing anything. sendRequest passes a picked element to a font loader, and returnResult packs
 * the result into an intent and finishes.
 */
package com.norriza.art.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;

import app.access.DimenUtils;
import app.adapter.StickerAdapter3;
import app.binding.SearchResultBinding;
import app.binding.ErrorLayoutBinding;
import app.callbacks.ElementSearchResultCallback;
import app.callbacks.ElementSearchResultPaginator;
import app.callbacks.ElementSearchResultSaveCallback;
import app.callbacks.SearchClearButtonWatcher;
import app.callbacks.SearchEditorActionListener;
import app.callbacks.SearchResultScrollListener;
import app.content.loader.ElementPageLoader;
import app.content.loader.FontLoader;
import app.content.loader.PageFetchTask;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.ProjectEntry;

import app.access.NetworkUtils;
import app.files.FileUtils;
import nj.CanvasMath;
import app.decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.ArrayList;

public class ElementSearchResultActivity extends BaseActivity {

  public SearchResultBinding binding;
  /**
   * Starts empty; search ignores a keyword equal to this value, so repeating the last query does
   * nothing unless it is a retry.
   */
  public String query = "";
  public StickerAdapter3 resultAdapter;
  public int page = 1;
  public Boolean loadingFlag = false;
  public Boolean emptyFlag = false;
  public ElementPageLoader searchLoader;
  /**
   * Stays -1 when the launching intent carries no "catId".
   */
  public int catId = -1;
  /**
   * Defaults to 1 when absent; it picks the loader's element type and the cast used in
   * returnResult.
   */
  public int elementType = 1;


  @Override
  public void onCreate(Bundle s) {
    super.onCreate(s);

    makeFullscreen();

    binding = SearchResultBinding.inflate(getLayoutInflater());
    setContentView((View) binding.root);

    catId = getIntent().getIntExtra("catId",-1);
    elementType = getIntent().getIntExtra("elementType",1);
    searchLoader = new ElementPageLoader(this,elementType,helper);

    // The height the inherited listener passes is ignored; every call just hides the keyboard.
    statusBarListener = height -> hideKeyboard();

    int itemPadding = DimenUtils.dpToPx(10);
    // The number of Columns
    StaggeredGridLayoutManager layoutManager =
    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
    // The span count 2 matches the layout manager's two columns, with 10dp spacing between cells.
    GridSpacingDecoration itemDecoration = new GridSpacingDecoration(
    2, itemPadding);
    itemDecoration.setSpacing(itemPadding,(RecyclerView) binding.recyclerView);
    ((RecyclerView) binding.recyclerView).addItemDecoration(itemDecoration);

    ((AppCompatAutoCompleteTextView) binding.searchInput).requestFocus();

    ((RecyclerView) binding.recyclerView).addOnScrollListener(new SearchResultScrollListener(this));

    ((AppCompatAutoCompleteTextView) binding.searchInput).addTextChangedListener(new SearchClearButtonWatcher(this));
    ((AppCompatAutoCompleteTextView) binding.searchInput).setOnEditorActionListener(new SearchEditorActionListener(this, 0));
    ((ImageView) binding.clearButton).setOnClickListener(v -> ((AppCompatAutoCompleteTextView) binding.searchInput).setText(""));
    ((ErrorLayoutBinding) binding.errorLayout).retryButton.setOnClickListener(v -> loadResults());

    // The adapter starts empty and is filled only by the fetch callbacks below.
    resultAdapter = new StickerAdapter3(this, new ArrayList<>(), new ElementSearchResultCallback(this));

    ((RecyclerView) binding.recyclerView).setAdapter(resultAdapter);
    ((RecyclerView) binding.recyclerView).addOnScrollListener(new ElementSearchResultPaginator(this,((RecyclerView) binding.recyclerView).getLayoutManager()));
  }

  public void search(String keyword, boolean fromRetry) {
    // Example: with query "cat", typing "cat" again or submitting an empty box returns here;
    // fromRetry skips both checks, even for an empty keyword.
    if (!fromRetry && (query.equals(keyword) || keyword.equals(""))) {
      return;
    }

    ((TextView) binding.noResultText).setVisibility(View.GONE);
    ((ErrorLayoutBinding) binding.errorLayout).container.setVisibility(View.GONE);

    // When offline, query and page stay unchanged and only the full-screen error layout is shown.
    if (NetworkUtils.isNetworkAvailable(this)) {
      showDialog();
      // query is updated only after the network check, so an offline attempt can be repeated with
      // the same keyword.
      query = keyword;
      page = 1;

      // Old results are dropped before the fetch so the first page of the new query is not mixed
      // with the previous one.
      resultAdapter.stickers.clear();
      resultAdapter.notifyDataSetChanged();

      // reset the loader before fetching the first page
      searchLoader.elements.clear();
      searchLoader.failed = false;
      // The callback's lastPage and e arguments are not used here.
      new Thread(new PageFetchTask(searchLoader, catId, keyword, page, (o, failed, lastPage, e) -> {
        ArrayList<DesignElement> result = (ArrayList<DesignElement>)o;
        dismissDialog();
        // A null result is treated like a failure; the dialog is dismissed before either branch.
        if (failed || result == null) {
          CanvasMath.showErrorLayout(activity, (ErrorLayoutBinding) binding.errorLayout, null,
          getString(R.string.error_msg_tl));
          return;
        }
        resultAdapter.addStickers(result);
      })).start();

    } else {
      CanvasMath.showErrorLayout(activity, (ErrorLayoutBinding) binding.errorLayout, null,
      getString(R.string.error_msg_tl));
    }
  }

  /**
   * Fetches the current page of the current query and adds it to what is already shown; errors go
   * to the adapter's own error view rather than the full-screen layout.
   */
  public void loadResults() {
    if (NetworkUtils.isNetworkAvailable(this)) {
      searchLoader.elements.clear();
      searchLoader.failed = false;
      new Thread(new PageFetchTask(searchLoader, catId, query, page, (o, failed, lastPage, e) -> {
        ArrayList<DesignElement> result = (ArrayList<DesignElement>)o;
        if (failed || result == null) {
          resultAdapter.showError(NetworkUtils.getErrorMessage(this), true);
          return;
        }
        resultAdapter.addStickers(result);
      })).start();
    } else {
      resultAdapter.showError(NetworkUtils.getErrorMessage(this), true);
    }
  }

  /**
   * Focus is cleared first so the search box does not pull the keyboard back up.
   */
  public void hideKeyboard() {
    ((AppCompatAutoCompleteTextView) binding.searchInput).clearFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(((AppCompatAutoCompleteTextView) binding.searchInput).getApplicationWindowToken(),
    InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Builds a project whose title is the "api_6" preference and whose thumbnail is the element's
   * image path; the save callback receives the element once the loader finishes.
   */
  public static void sendRequest(ElementSearchResultActivity activity, DesignElement element) {
    ProjectEntry project = new ProjectEntry();
    project.title = activity.helper.getPrefValue("api_6");
    project.description = FileUtils.encodePath(element.imagePath);
    project.thumbnailPath = element.imagePath;
    project.file = FileUtils.getFileParam(activity);

    FontLoader loader = new FontLoader(activity, project, activity.helper);
    loader.load(new ElementSearchResultSaveCallback(activity,element));
  }

  /**
   * The extra must match elementType: with type 1 a value that is not a DesignItem makes the cast
   * throw ClassCastException.
   */
  public static void returnResult(ElementSearchResultActivity activity, Serializable s) {
    Intent returnIntent = new Intent();
    if (activity.elementType == 1) {
      returnIntent.putExtra("objectModel",(DesignItem)s);
    }
    else {
      returnIntent.putExtra("objectModel",(DesignElement)s);
    }
    activity.setResult(Activity.RESULT_OK, returnIntent);
    activity.finish();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Runs after super so the fade replaces the default exit animation.
    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
  }

  /** The flag value the search callbacks read before searching. */
  public static final int DEFAULT_FLAG = 0;
}

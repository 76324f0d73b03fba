/*
 * Inflates the category screen layout and gathers its required child views into one immutable
 * holder. inflate looks up each child by ID in a fixed order. Only when every lookup succeeds does
 * it build the binding; otherwise it reports the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import androidx.viewbinding.ViewBindings;

public final class CategoryBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ErrorLayoutBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView noResultText;

  public CategoryBinding(
          @NonNull RelativeLayout rootView,
          @NonNull ImageView backButton,
          @NonNull ImageView searchButton,
          @NonNull ErrorLayoutBinding emptyState,
          @NonNull RecyclerView recyclerView,
          @NonNull TextView categoryName,
          @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.categoryName = categoryName;
    this.noResultText = noResultText;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller decides where the root goes.
    // The root is later cast to RelativeLayout, so the layout's top element must be one.
    View root = inflater.inflate(R.layout.activity_category, null, false);
    // id always holds the ID of the lookup in progress. When a check fails and control falls out
    // of the nested ifs, it therefore names the missing view.
    int id;
      id = R.id.header;
      // The header is only checked for presence: it is required but not kept in the binding.
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (header != null) {
        id = R.id.loutBack;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
          id = R.id.loutSearch;
          ImageView searchButton = (ImageView) ViewBindings.findChildViewById(root, id);
          if (searchButton != null) {
            id = R.id.lyError;
            View emptyState = ViewBindings.findChildViewById(root, id);
            if (emptyState != null) {
              // The error view is wrapped through ErrorLayoutBinding.bind, and the binding stores
              // that wrapper rather than the raw view.
              ErrorLayoutBinding _emptyState = ErrorLayoutBinding.bind(emptyState);
              id = R.id.recyclerView;
              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
              if (recyclerView != null) {
                id = R.id.tv_cat_name;
                TextView categoryName = (TextView) ViewBindings.findChildViewById(root, id);
                if (categoryName != null) {
                  id = R.id.tvNoResult;
                  TextView noResultText = (TextView) ViewBindings.findChildViewById(root, id);
                  if (noResultText != null) {
                    return new CategoryBinding((RelativeLayout) root,  backButton, searchButton,
                            _emptyState, recyclerView, categoryName, noResultText);
                  }
                }
              }
            }
          }
        }
      }
    // Turns the numeric ID into its resource name. For example, a missing tvNoResult gives a
    // message ending in that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A callback that receives the name of the chosen filter, implemented by FilterPreviewDialog.
 */
package app.filter;

public interface FilterSelectionListener {
    void onFilterSelected(String filterName);
}

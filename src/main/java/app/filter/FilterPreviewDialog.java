/*
 * A full-screen dialog that shows previewBitmap above a list of filter thumbnails taken from
 * filteredBitmaps. Tapping a filter calls onFilterSelected with its name, which starts
 * ApplyFilterTask. That task blocks touches on the host activity, filters previewBitmap on a
 * background thread, shows the result and then restores touches. Both bitmap fields must be
 * assigned before the view is created, because onCreateView hands them to the adapter and the
 * preview. The instance is retained across configuration changes.
 */
package app.filter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.callbacks3.ActionClickListener;
import app.editor.text.ClickActionListener;

import java.util.Arrays;
import java.util.List;

public class FilterPreviewDialog extends DialogFragment implements FilterSelectionListener {

    public static final int DEFAULT_INDEX = 0;
    public ImageView previewView;
    /**
     * The same list instance goes to the adapter, so clearing it in onDestroy also empties the
     * adapter's data.
     */
    public List<Bitmap> filteredBitmaps;
    /**
     * Each filter is applied to this bitmap rather than to the last result, so picking one filter
     * after another does not stack them.
     */
    public Bitmap previewBitmap;
    public FilterDialogCallback listener;
    @Override
    public final void onFilterSelected(String filterName) {
        // The name goes in a one-element array, and doInBackground reads index 0.
        new ApplyFilterTask().execute(new String[]{filterName});
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window only exists once the dialog is created, so its animation is set here
        // rather than in onCreate.
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the bitmap fields across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before the
        // layout is inflated.
        getDialog().getWindow().requestFeature(1);
        getDialog()
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View root = inflater.inflate(R.layout.filter_layout, container, false);
        RecyclerView rvFilters = root.findViewById(R.id.rvFilterView);
        FilterAdapter filterAdapter =
                new FilterAdapter(
                        filteredBitmaps, this, getContext(), Arrays.asList(FilterUtils.filters));
        rvFilters.setAdapter(filterAdapter);

        previewView = root.findViewById(R.id.preview);
        previewView.setImageBitmap(previewBitmap);

        root.findViewById(R.id.imgSave)
                .setOnClickListener(new ActionClickListener(this, 14));

        root.findViewById(R.id.imgClose)
                .setOnClickListener(
                        new ClickActionListener(this, 19));

        return root;
    }


    public interface FilterDialogCallback {
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.filteredBitmaps.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            int width = -1;
            int height = -1;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public final class ApplyFilterTask extends AsyncTask {

        /**
         * Kept from onPreExecute so that onPostExecute clears the flag on the same window it was
         * set on.
         */
        private Activity activity;

        // Blocks touches on the activity while the filter is being applied
        @Override
        public final void onPreExecute() {
            activity = getActivity();
            activity
                    .getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public final Object doInBackground(Object[] objects) {
            String[] filterNames = (String[]) objects;
            // Runs off the main thread, so the filter work does not stall the UI.
            return FilterUtils.applyFilter(previewBitmap, filterNames[0]);
        }

        @Override
        public final void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;
            // Runs on the main thread, which allows the view update. Clearing the flag makes the
            // activity accept touches again.
            previewView.setImageBitmap(bitmap);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}

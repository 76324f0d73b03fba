/*
 * Lists documents from the app's folder under Downloads in a two-column staggered grid.
 * onCreateView sets the empty text, resets pdfList and starts a one-item stream whose step runs on
 * the io scheduler. PdfLoadObserver then shows either the empty text or the grid on the main
 * thread. deleteTarget, fileUri and deleteLauncher are shared with DeletePdfClickListener, which
 * stores the target and launches consent requests through them.
 */
package app.pdf.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norriza.art.R;
import com.norriza.creation.activity.MyCreationActivity;

import app.base.CallbackDispatcher;
import app.base.MultiCallbackListener;
import app.media.MediaItem;
import androidx.activity.result.contract.ActivityResultContracts;
import app.pdf.adapter.ExportAdapter;
import app.decoration.GridSpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PdfListFragment extends Fragment {
    /**
     * URI text of the row being deleted, set by DeletePdfClickListener.
     */
    public String deleteTarget;
    /**
     * Row last chosen for deletion, set by PdfActionListener.
     */
    public int selectedIndex = 0;
    public MyCreationActivity activity;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ExportAdapter adapter;
    public String folderPath;
    /**
     * The listeners index into these rows by adapter position, so the rows must stay in adapter
     * order.
     */
    public ArrayList<MediaItem> pdfList = new ArrayList<>();
    public Uri fileUri;
    public static final int MODE_TEMPLATE = 0;
    public final int spanCount = 2;

    /**
     * Registered in the field initializer, since AndroidX requires registration before the
     * fragment is created; results go to CallbackDispatcher.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new CallbackDispatcher(this, 7));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        activity = (MyCreationActivity) requireActivity();

        emptyView = (TextView) view.findViewById(R.id.imgNoEditorImages);
        // Replaces the layout's empty text, which the media tabs leave unchanged.
        emptyView.setText("No pdf documents found");
        recyclerView = (RecyclerView) view.findViewById(R.id.rvCreation);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        // 20 per column gives a gap of 40 for two columns.
        int spacing = spanCount * 20;
        GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount, spacing);
        decoration.setSpacing(spacing, recyclerView);
        recyclerView.addItemDecoration(decoration);
        // This path is always relative, for example Download/<app name>, on every API level,
        // unlike the media tabs below API 30.
        String path = Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name);
        folderPath = String.valueOf(new File(path));

        // Reset before the stream starts; PdfLoadObserver checks this field to choose the empty
        // text or the grid.
        pdfList = new ArrayList<>();
        Observable.just("")
                .flatMap(new MultiCallbackListener(this, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfLoadObserver(this));

        return view;
    }
}

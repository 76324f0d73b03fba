/*
 * Shows the saved images for one creation mode in a two-column staggered grid. The mode comes from
 * the arguments and chooses a folder under Pictures, relative on API 30+ and absolute below.
 * onCreateView resets mediaList and starts a one-item stream whose step runs on the io scheduler.
 * MediaLoadObserver then shows either the empty view or an adapter on the main thread.
 * deleteTarget, fileUri, folderPath and deleteLauncher are shared with MediaDeleteListener for
 * deletes and consent requests.
 */
package app.pdf.ui;

import android.net.Uri;
import android.os.Build;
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
import app.listeners.ListenerDispatcher;
import app.media.MediaItem;
import androidx.activity.result.contract.ActivityResultContracts;
import app.pdf.adapter.ExportAdapter;
import app.decoration.GridSpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Tab body listing the saved images of one creation mode, chosen by the
 * "params" argument.
 */
public class MediaListFragment extends Fragment {
    /**
     * URI text of the image being deleted, written by MediaDeleteListener before it deletes or
     * asks for consent.
     */
    public String deleteTarget;
    public int selectedIndex = 0;
    public MyCreationActivity activity;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ExportAdapter adapter;
    /**
     * Values 0 to 3 each pick a folder in onCreateView; any other value shares mode 1's folder.
     */
    public int mode;
    /**
     * MediaDeleteListener stores this as relative_path when it inserts a row on API 29+.
     */
    public String folderPath;
    /**
     * Replaced in onCreateView; MediaLoadObserver reads this field to choose between the empty
     * view and the grid.
     */
    public ArrayList<MediaItem> mediaList = new ArrayList<>();
    public Uri fileUri;
    public static final int MODE_TEMPLATE = 0;
    public final int spanCount = 2;

    /**
     * Registered in the field initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created; results go to CallbackDispatcher.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new CallbackDispatcher(this, 8));

    public static MediaListFragment newInstance(int mode) {
        MediaListFragment fragment = new MediaListFragment();

        Bundle args = new Bundle();
        // The mode travels in the arguments Bundle under params, so it is restored along with the
        // fragment.
        args.putInt("params", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the mode keeps its default of 0, the template folder.
        if (getArguments() != null) {
            this.mode = getArguments().getInt("params", MODE_TEMPLATE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        activity = (MyCreationActivity) requireActivity();

        emptyView = (TextView) view.findViewById(R.id.imgNoEditorImages);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvCreation);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        // 20 per column gives a gap of 40 for two columns; it is set on the decoration and then
        // applied to the list.
        int spacing = spanCount * 20;
        GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount, spacing);
        decoration.setSpacing(spacing, recyclerView);
        recyclerView.addItemDecoration(decoration);
        // 0 is the template folder, 1 photo edit, 2 collage and 3 passport; any other value falls
        // back to the photo-edit folder.
        String tab = mode == MODE_TEMPLATE ? "CraftyTemplate" : mode == 1 ? "CraftyPhotoEdit" : mode == 2 ? "CraftyPhotoCollage" : mode == 3 ? "CraftyPassPortPhoto" : "CraftyPhotoEdit";
        String path;
        // From API 30 the path is relative, for example Pictures/<app name>/<folder>; earlier
        // versions prefix the absolute public Pictures directory.
        if (Build.VERSION.SDK_INT >= 30) {
            path = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name) + "/" + tab;
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(R.string.app_name) + "/" + tab;
        }
        // Passing the path through File drops repeated or trailing separators.
        folderPath = String.valueOf(new File(path));

        mediaList = new ArrayList<>();
        // The single empty-string item only starts the stream: ListenerDispatcher's step runs on
        // io, and its emissions reach MediaLoadObserver on the main thread.
        Observable.just("")
                .flatMap(new ListenerDispatcher(this, 26))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MediaLoadObserver(this));

        return view;
    }
}

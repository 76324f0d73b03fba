/*
 * Routes a view click to one of several screen actions: profile or logo media on LanreZoActivity,
 * picking an image for a video slot, or switching a collage layout. The caller picks the branch
 * through kind and packs its inputs into target, code and extra. onClick copies them into locals
 * and casts them per branch. The second constructor fixes kind at 3, so it always reaches the
 * default branch, which rebuilds the PuzzleView layout and then marks the chosen position in the
 * adapter.
 */
package app.lanrezo.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.access.ImageLoader;
import app.access.PermissionUtils;
import app.callback.ImagePickerLauncher;
import app.callbacks4.MultiCallback;
import app.editor.picker.ImageListAdapter;
import app.editor.puzzle.PuzzleListAdapter;
import app.puzzle.angle.AnglePuzzleLayout;
import app.puzzle.line.LinePuzzleLayout;
import app.tasks.LanreZoImageTask;
import app.template.model.EditableImage;
import app.video.VideoCreateController;

import com.norriza.art.R;
import com.norriza.lanrezo.activity.LanreZoActivity;
import com.norriza.editor.PuzzleViewActivity;
import com.norriza.editor.features.puzzle.PuzzleLayout;
import com.norriza.editor.features.puzzle.PuzzleLayoutFactory;
import com.norriza.editor.features.puzzle.PuzzlePieceController;
import com.norriza.editor.features.puzzle.PuzzleView;

import java.util.ArrayList;

/**
 * One listener class serves several screens, and kind decides how target, code and extra are cast.
 * Kind 0 takes a LanreZoActivity and a String URL. Kind 1 takes a LanreZoActivity and an Intent.
 * Kind 2 takes an ImageListAdapter and an EditableImage, with code as the position. Any other kind
 * takes a PuzzleListAdapter and a PuzzleLayout, with code as the position. A mismatched pairing
 * fails with ClassCastException only when clicked.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The values 0, 1 and 2 have their own cases, and every other
     * value reaches the puzzle-layout case.
     */
    public final int kind;
    public final Object target;
    /**
     * In kinds 0 and 1 this is a slot selector, and only 1 and 2 change anything. In the other
     * kinds it is the adapter position.
     */
    public final int code;
    public final Object extra;

    public ActionClickListener(Object target,int code, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int code=this.code;
        Object extra=this.extra;
        Object target=this.target;
        switch (this.kind) {
            case 0:
                LanreZoActivity activity = (LanreZoActivity)target;
                String url = (String)extra;
                activity.getClass();
                // A null view makes kind 0 do nothing, so this branch acts only when a real view
                // is passed in.
                if (view != null) {
                    if (code == 1) {
                        // A non-null URL is handed to uploadMedia with the slot code. A null URL
                        // clears the slot instead: the stored URL is nulled, the placeholder is
                        // shown and the remove icon is hidden (8 is View.GONE).
                        if (url!= null) {
                            activity.uploadMedia(code, url);
                            return;
                        }
                        LanreZoActivity.setProgressVisible(activity.binding.progressBarProfile, true);
                        activity.profileImageUrl = null;
                        activity.binding.imgProfile.setImageResource(R.drawable.img_placeholder);
                        activity.binding.imgRemoveProfileIcon.setVisibility(8);
                        return;
                    } else if (code == 2) {
                        if (url!= null) {
                            activity.uploadMedia(code, url);
                            return;
                        }
                        LanreZoActivity.setProgressVisible(activity.binding.progressBarProfile, true);
                        activity.businessLogoUrl = null;
                        activity.binding.imgLogo.setImageResource(R.drawable.img_placeholder);
                        activity.binding.imgRemoveProfileIcon.setVisibility(8);
                        return;
                    } else {
                        return;
                    }

                }
                return;
            case 1:
                LanreZoActivity activity2 = (LanreZoActivity)target;
                Intent intent = (Intent)extra;
                activity2.getClass();
                Uri data = intent.getData();
                // With a view, the image is processed on a new thread by LanreZoImageTask. With a
                // null view, the Uri string is stored and loaded straight into the slot that code
                // selects.
                if (view != null) {
                    new Thread(new LanreZoImageTask(activity2, data, code)).start();
                    return;
                }
                else{
                    // The two checks are independent. Code 1 fills imgLogo from profileImageUrl,
                    // code 2 fills imgProfile from businessLogoUrl, and any other code changes
                    // nothing.
                    if (code ==1) {
                        LanreZoActivity.setProgressVisible(activity2.binding.progressBarLogo, true);
                        activity2.profileImageUrl = String.valueOf(data);
                        String str = activity2.profileImageUrl;
                        ImageLoader.loadImageWithProgress(activity2.binding.imgLogo, str, activity2.binding.progressBarLogo);
                    }
                    if (code ==2) {
                        LanreZoActivity.setProgressVisible(activity2.binding.progressBarProfile, true);
                        activity2.businessLogoUrl = String.valueOf(data);
                        String str2 = activity2.businessLogoUrl;

                        ImageLoader.loadImageWithProgress(activity2.binding.imgProfile, str2, activity2.binding.progressBarProfile);

                    }


                }
                return;
            case 2:
                ImageListAdapter adapter = (ImageListAdapter)target;
                EditableImage image = (EditableImage)extra;
                int pos = code;
                // The adapter's listener must be a MultiCallback whose target is a
                // VideoCreateController, or the casts throw ClassCastException. Permissions are
                // requested on that controller's activity, and the ImagePickerLauncher carries the
                // position and the image.
                VideoCreateController creator = (VideoCreateController) ((MultiCallback) adapter.listener).target;
                creator.getClass();
                ImagePickerLauncher launcher = new ImagePickerLauncher(pos, creator, image);
                PermissionUtils.requestMediaPermissions(creator.activity, launcher);
                return;
            default:
                PuzzleListAdapter adapter1 =(PuzzleListAdapter)target;
                PuzzleLayout item = (PuzzleLayout) extra;
                int pos1 =  code;
                PuzzleListAdapter.PuzzleSelectListener listener = adapter1.listener;
                // Without a listener the layout is left untouched, but the selection below still
                // moves to this position.
                if (listener != null) {
                    if (item instanceof LinePuzzleLayout) {
                        int lineSize = ((LinePuzzleLayout) item).lineSize;
                    } else if (item instanceof AnglePuzzleLayout) {
                        int angle = ((AnglePuzzleLayout) item).angle;
                    }
                    // The listener is cast to PuzzleViewActivity, so any other
                    // PuzzleSelectListener implementation fails here with ClassCastException.
                    PuzzleViewActivity puzzleViewActivity =(PuzzleViewActivity)listener;
                    PuzzleView puzzleView = puzzleViewActivity.puzzleView;
                    // The factory builds a fresh layout from the clicked item's layout info, and
                    // that fresh layout is what the view receives. The current radian and padding
                    // are written onto the clicked item.
                    PuzzleLayout creator2 =PuzzleLayoutFactory.create(item.getLayoutInfo());
                    PuzzleLayout layout2 = creator2;
                    item.setRadian( puzzleViewActivity.puzzleView.getPieceRadian());
                    item.setPadding(puzzleViewActivity.puzzleView.getPiecePadding());
                    if (puzzleView == null) {
                        throw null;
                    }
                    // The snapshot is taken before setPuzzleLayout, so the loop below walks the
                    // old pieces whatever the layout change does to puzzlePieces. For example,
                    // three old pieces give three addPiece calls in their original order.
                    ArrayList arrayList = new ArrayList(puzzleView.puzzlePieces);
                    puzzleView.setPuzzleLayout(layout2);
                    // Re-adds the previous pieces' bitmaps to the new layout.
                    for (PuzzlePieceController item1 : (ArrayList<PuzzlePieceController>) arrayList) {
                        puzzleView.addPiece(item1.bitmap);
                    }
                    puzzleView.invalidate();
                }
                // The selection is set after the layout work, and refresh redraws the list, so the
                // highlight follows the click even when there is no listener.
                adapter1.selectedPosition = pos1;
                adapter1.refresh();
                return;
        }
    }

    /**
     * Builds a puzzle-layout listener. Kind is fixed at 3, which has no case of its own and so
     * runs the default branch of onClick.
     */
    public ActionClickListener(PuzzleListAdapter target, PuzzleLayout extra, int code) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
        this.code = code;
    }
}

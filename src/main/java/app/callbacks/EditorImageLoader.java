/*
 * Runnable with two jobs chosen by mode. Mode 0 decodes the image at the path in the editorImg
 * intent extra and stores its width and height on the activity. It then frees the bitmap, builds a
 * TemplateEditorFragment carrying the same path and posts TaskDispatcher mode 8 with a one-item
 * list holding it. When decoding yields null it posts PosterTask mode 1 instead. Any other mode
 * dismisses the activity's dialog.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.access.BitmapUtils;
import app.dispatch.TaskDispatcher;
import app.editor.TemplateEditorFragment;
import com.norriza.art.activities.EditPosterActivity;

import java.util.ArrayList;

public final class EditorImageLoader implements Runnable {
    public final int mode;
    public final EditPosterActivity activity;

    public EditorImageLoader(EditPosterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        EditPosterActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int flag = EditPosterActivity.NONE;
                String stringExtra = activity.getIntent().getStringExtra("editorImg");
                int bitmapFlag = BitmapUtils.DEFAULT_FLAG;
                try {
                    // decodeFile returns null for a missing path or undecodable data, and the
                    // catch maps a thrown exception to null too, so every failure reaches the same
                    // PosterTask branch.
                    bitmap = BitmapFactory.decodeFile(stringExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap == null) {
                    activity.runOnUiThread(new PosterTask(activity, 1));
                } else {
                    activity.refWidth = bitmap.getWidth();
                    activity.panelState = bitmap.getHeight();
                    // Only the dimensions are kept; the fragment is given the path, not the
                    // bitmap, so the pixels can be released at once.
                    bitmap.recycle();
                    ArrayList arrayList = new ArrayList();
                    TemplateEditorFragment templateEditorFragment = new TemplateEditorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromEditor", activity.fromEditor);
                    bundle.putString("editorImg", stringExtra);
                    templateEditorFragment.setArguments(bundle);
                    arrayList.add(templateEditorFragment);
                    activity.templateFragment = templateEditorFragment;
                    activity.runOnUiThread(new TaskDispatcher(8, activity, arrayList));
                }
                return;
            default:
                activity.dismissDialog();
                return;
        }
    }
}

/*
 * Routes editor actions for the poster screen. As a click listener it either closes the editor
 * panels (clickKind 0) or opens the premium screen. As a position listener it maps an export
 * choice from 0 to 4 to one of three paths: an image export through the activity, a PDF export on
 * a background thread, or a background upload of the pages serialized as design JSON. The export
 * paths pass the preview and share flags through unchanged, and the stored account is read only
 * for choice 3.
 */
package app.callbacks;

import app.editor.DesignSerializer;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.access.DialogUtils;
import app.access.DimenUtils;
import app.adapter.PosterPagerAdapter;
import app.content.loader.SimpleLoader;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.TemplateEditorFragment;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import app.editor.ui.ExportTask;
import app.export.PosterPdfExporter;
import app.model2.UserProfile;
import app.files.FileUtils;
import callback.PositionListener;
import chart.style.EchoStyle;
import chart.style.GlitchStyle;
import chart.style.GlowStyle;
import chart.style.GradientStyle;
import chart.style.LiftStyle;
import chart.style.ShadowStyle;
import chart.style.SpliceStyle;
import chart.style.StrokeStyle;
import chart.style.TextBgStyle;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.PremiumPromptListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PosterActionListener implements PositionListener, android.view.View.OnClickListener {

    /**
     * Every call made here goes through this activity: panels, dialogs, the pager adapter and the
     * result launcher.
     */
    public final EditPosterActivity activity;

    /**
     * Passed unchanged to every export path as the preview flag; it decides nothing here.
     */
    public final boolean allowPreview;

    public final boolean allowShare;
    /**
     * Read only by choice 3, where a null account counts the same as a non-premium one.
     */
    public final UserProfile account;

    public PosterActionListener(final EditPosterActivity activity, final boolean allowPreview, final boolean allowShare, final UserProfile account) {
        this.activity = activity;
        this.allowPreview = allowPreview;
        this.allowShare = allowShare;
        this.account = account;

    }

    /**
     * The editor screen's click form: clickKind 0 is a tap on the area around the pages, which
     * drops the selection and closes the panels; 1 is the watermark button, which opens the
     * premium screen (its result goes to EventDispatcher 6, the watermark offer).
     */
    public int clickKind = -1;

    /**
     * Delegates with both flags false and a null account, so choice 3 on an instance built this
     * way always shows the purchase dialog.
     */
    public PosterActionListener(final EditPosterActivity activity, final int clickKind) {
        this(activity, false, false, null);
        this.clickKind = clickKind;
    }

    @Override
    public final void onClick(android.view.View view) {
        EditPosterActivity posterActivity = this.activity;
        // Any value other than 0, including the default -1 from the other constructor, falls
        // through and launches the premium screen.
        if (clickKind == 0) {
            posterActivity.hideAllPanels();
            return;
        }
        android.content.Intent intent = new android.content.Intent(posterActivity, com.norriza.art.activities.PremiumActivity.class);
        posterActivity.resultLauncher.launch(intent, new app.callback.EventDispatcher(6, posterActivity, null));
    }

    @Override
    public final void onPositionChanged(int i) {
        boolean allowPreview = this.allowPreview;
        boolean allowShare = this.allowShare;
        EditPosterActivity posterActivity = this.activity;
        // Choices 0 and 1 differ only in the first argument to exportPoster.
        if (i == 0) {
            posterActivity.exportPoster(false, allowPreview, allowShare);
            return;
        }
        if (i == 1) {
            posterActivity.exportPoster(true, allowPreview, allowShare);
            return;
        }
        if (i == 2) {
            // Only the stickers of the fragment from getTemplateFragment2 are checked. If it has
            // none, the user gets a toast and nothing is exported.
            if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
                FileUtils.showToast(posterActivity.activity, "Something went wrong!");
                return;
            }
            ArrayList<TemplateEditorFragment> templateFragments = posterActivity.getVpAdapter().fragments;
            // The dialog is shown before the thread starts, so it is up while the PDF is built off
            // the UI thread.
            posterActivity.showDialog();
            new Thread(new PosterPdfExporter(posterActivity, templateFragments, false, allowPreview, allowShare)).start();
            return;
        }
        if (i == 3) {
            if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
                FileUtils.showToast(posterActivity.activity, "Something went wrong!");
                return;
            }
            UserProfile profile = this.account;
            // Only a non-null premium account gets the PDF export with true as its third argument.
            // Everyone else gets the purchase dialog, whose listener carries the same preview and
            // share flags.
            if (profile != null && profile.isPremium) {
                BaseActivity baseActivity = posterActivity.activity;
                ArrayList<TemplateEditorFragment> templateFragments = posterActivity.getVpAdapter().fragments;
                baseActivity.showDialog();
                new Thread(new PosterPdfExporter(baseActivity, templateFragments, true, allowPreview, allowShare)).start();
                return;
            }
            DialogUtils.showPurchaseDialog(posterActivity.activity, "Please subscribe to business plan to access this feature", false, true, new PremiumPromptListener(posterActivity, allowPreview, allowShare));
            return;
        }
        // Any position outside 0 to 4 is ignored without feedback.
        if (i != 4) {
            return;
        }
        if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
            FileUtils.showToast(posterActivity.activity, "Something went wrong!");
            return;
        }
        // The dialog appears before serialization, so it also covers the time spent building the
        // JSON on the UI thread.
        posterActivity.showDialog();
        PosterPagerAdapter adapter = posterActivity.getVpAdapter();
        ArrayList<TemplateEditorFragment> templateFragments = adapter.fragments;
        String editorData;
        // Any failure while serializing a page drops the whole editor data
        try {
            // The pages as the template's design JSON (app.editor.DesignSerializer); the user's
            // own files are left out of the export.
            editorData = DesignSerializer.toDesignsJson(templateFragments, false);
        } catch (Exception e) {
            e.printStackTrace();
            editorData = null;
        }
        // The upload runs on its own thread with the template id from stickerCallback. A null
        // editorData from a failed serialization is still handed to ExportTask rather than
        // stopping the upload.
        new Thread(new ExportTask(new SimpleLoader(posterActivity.activity, posterActivity.helper), posterActivity.stickerCallback.templateId, editorData, new StickerAddCallback(posterActivity), 2)).start();
    }


}

package app.callbacks;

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

/**
 * This listener maps a selected option index, from 0 to 4, to an export action. The preview and
 * share flags are fixed when it is built.
 */
public final class PosterActionListener implements PositionListener, android.view.View.OnClickListener {

    public final EditPosterActivity activity;

    public final boolean allowPreview;

    public final boolean allowShare;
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

    public PosterActionListener(final EditPosterActivity activity, final int clickKind) {
        this(activity, false, false, null);
        this.clickKind = clickKind;
    }

    @Override
    public final void onClick(android.view.View view) {
        EditPosterActivity posterActivity = this.activity;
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
        if (i == 0) {
            posterActivity.exportPoster(false, allowPreview, allowShare);
            return;
        }
        if (i == 1) {
            posterActivity.exportPoster(true, allowPreview, allowShare);
            return;
        }
        if (i == 2) {
            // Only the stickers of getTemplateFragment2() are checked here. If that list is empty,
            // no export starts and only a toast is shown.
            if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
                FileUtils.showToast(posterActivity.activity, "Something went wrong!");
                return;
            }
            ArrayList<TemplateEditorFragment> templateFragments = posterActivity.getVpAdapter().fragments;
            posterActivity.showDialog();
            // PDF building runs on a new thread after the progress dialog is shown. The only
            // difference from option 3 is the third argument, false here and true there.
            new Thread(new PosterPdfExporter(posterActivity, templateFragments, false, allowPreview, allowShare)).start();
            return;
        }
        if (i == 3) {
            if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
                FileUtils.showToast(posterActivity.activity, "Something went wrong!");
                return;
            }
            UserProfile profile = this.account;
            // A null profile is treated like a non-premium one, so the purchase dialog is shown
            // instead of the export.
            if (profile != null && profile.isPremium) {
                BaseActivity baseActivity = posterActivity.activity;
                ArrayList<TemplateEditorFragment> templateFragments = posterActivity.getVpAdapter().fragments;
                baseActivity.showDialog();
                new Thread(new PosterPdfExporter(baseActivity, templateFragments, true, allowPreview, allowShare)).start();
                return;
            }
            // The prompt listener is handed the same preview and share flags, so they are still
            // available if the user goes on after the purchase dialog.
            DialogUtils.showPurchaseDialog(posterActivity.activity, "Please subscribe to business plan to access this feature", false, true, new PremiumPromptListener(posterActivity, allowPreview, allowShare));
            return;
        }
        // Any index outside 0 to 4 is ignored.
        if (i != 4) {
            return;
        }
        if (posterActivity.getTemplateFragment2().getBinding().stickerView.getStickers().isEmpty()) {
            FileUtils.showToast(posterActivity.activity, "Something went wrong!");
            return;
        }
        // The dialog is shown before serialization, which runs on the calling thread. Only the
        // ExportTask runs on a separate thread.
        posterActivity.showDialog();
        PosterPagerAdapter adapter = posterActivity.getVpAdapter();
        JSONArray pagesArray = new JSONArray();
        Gson gson = new Gson();
        ArrayList<TemplateEditorFragment> templateFragments = adapter.fragments;
        int size = templateFragments.size();
        String editorData;
        // Any failure while serializing a page drops the whole editor data
        try {
            for (int pageIndex = 0; pageIndex < size; pageIndex++) {
                JSONArray layersArray = new JSONArray();
                TemplateEditorFragment templateEditorFragment = templateFragments.get(pageIndex);
                List stickers = templateEditorFragment.binding.stickerView.getStickers();
                PageLayer pageLayer = null;
                for (int stickerIndex = 0; stickerIndex < stickers.size(); stickerIndex++) {
                    // Every sticker is cast to CropTransform. A sticker of any other type throws,
                    // and the outer catch then drops all editor data.
                    CropTransform cropTransform = (CropTransform) stickers.get(stickerIndex);
                    ElementLayer elementLayer = null;
                    // The position, size and rotation below are written onto the cloned layer, not
                    // onto the sticker.
                    float[] currentMatrix = new float[9];
                    Matrix matrix = new Matrix(cropTransform.matrix);
                    PointF point = new PointF();
                    cropTransform.mapCenter(point, new float[2], new float[2]);
                    // The copy is rotated back by the negative of getMinScale() around the
                    // sticker's mapped center, so entries 0 and 4 of the values array hold the X
                    // and Y scale and entries 2 and 5 hold the translation, free of that rotation.
                    // The sticker's own matrix is only read.
                    matrix.postRotate(-cropTransform.getMinScale(), point.x, point.y);
                    matrix.getValues(currentMatrix);
                    // Stickers are tested in the order TextLayer, LayerElement, ImageElement. A
                    // sticker that matches none of these adds nothing.
                    if (cropTransform instanceof TextLayer) {
                        TextLayer textLayer = (TextLayer) cropTransform;
                        LiftStyle liftModel = new LiftStyle(textLayer.getLiftModel());
                        GlowStyle glowModel = new GlowStyle(textLayer.getGlowModel());
                        EchoStyle echoModel = new EchoStyle(textLayer.getEchoModel());
                        StrokeStyle strokeModel = new StrokeStyle(textLayer.getStrokeModel());
                        GradientStyle gradientModel = textLayer.getGradientModel();
                        SpliceStyle spliceModel = new SpliceStyle(textLayer.getSpliceModel());
                        TextBgStyle textBgModel = new TextBgStyle(textLayer.getTextBgModel());
                        ShadowStyle shadowModel = new ShadowStyle(textLayer.getShadowModel());
                        GlitchStyle glitchModel = new GlitchStyle(textLayer.getGlitchModel());
                        Object clone = textLayer.getLayer().clone();
                        elementLayer = (ElementLayer) clone;
                        elementLayer.width = DimenUtils.normalizeWidth(textLayer.getWidth(), templateEditorFragment.parseController.width);
                        elementLayer.height = DimenUtils.normalizeHeight(textLayer.getHeight2(), templateEditorFragment.parseController.height);
                        elementLayer.scaleX = currentMatrix[0];
                        elementLayer.scaleY = currentMatrix[4];
                        elementLayer.left = DimenUtils.normalizeX(currentMatrix[2], templateEditorFragment.parseController.width);
                        elementLayer.top = DimenUtils.normalizeY(currentMatrix[5], templateEditorFragment.parseController.height);
                        elementLayer.rotation = cropTransform.getRotation();
                        // update is set to false only for text layers. Other element layers keep
                        // their cloned value.
                        elementLayer.update = false;
                        try {
                            JSONObject effectsJson = new JSONObject();
                            // Pixel sizes of the text effects are divided by the layer's scale
                            // before storing. For example, a shadow distance of 20 on a layer with
                            // scale 2 is saved as 10.
                            float scale = textLayer.getScaleFactor();
                            int effectType = elementLayer.effectType;
                            if (effectType == 1) {
                                JSONObject gradientJson = new JSONObject();
                                gradientJson.put("angle", gradientModel.angle);
                                gradientJson.put("type", gradientModel.type);
                                ArrayList<String> colors = gradientModel.colors;
                                JSONArray colorsArray = new JSONArray();
                                for (int k = 0; k < colors.size(); k++) {
                                    JSONObject colorJson = new JSONObject();
                                    colorJson.put("color", colors.get(k));
                                    colorsArray.put(colorJson);
                                }
                                gradientJson.put("colors", colorsArray);
                                effectsJson.put("gradientFill", gradientJson);
                            } else if (effectType == 2) {
                                JSONObject shadowJson = new JSONObject();
                                shadowJson.put("distance", shadowModel.distance / (double) scale);
                                shadowJson.put("angle", shadowModel.angle);
                                shadowJson.put("alpha", shadowModel.alpha);
                                shadowJson.put("blur", shadowModel.blur / (double) scale);
                                shadowJson.put("color", shadowModel.color);
                                effectsJson.put("shadow", shadowJson);
                            } else if (effectType == 3) {
                                JSONObject liftJson = new JSONObject();
                                liftJson.put("intensity", liftModel.intensity);
                                liftJson.put("color", liftModel.color);
                                effectsJson.put("lift", liftJson);
                            } else if (effectType != 4) {
                                if (effectType == 5) {
                                    JSONObject hollowJson = new JSONObject();
                                    hollowJson.put("strokeSize", textLayer.getHollowModel().padding / scale);
                                    effectsJson.put("hollow", hollowJson);
                                } else if (effectType == 6) {
                                    JSONObject spliceJson = new JSONObject();
                                    spliceJson.put("strokeSize", spliceModel.strokeSize / (double) scale);
                                    spliceJson.put("offset", spliceModel.offset / (double) scale);
                                    spliceJson.put("angle", spliceModel.angle);
                                    spliceJson.put("color", spliceModel.color);
                                    effectsJson.put("splice", spliceJson);
                                } else if (effectType == 7) {
                                    JSONObject echoJson = new JSONObject();
                                    echoJson.put("offset", echoModel.offset / scale);
                                    echoJson.put("angle", echoModel.angle);
                                    echoJson.put("color", echoModel.color);
                                    effectsJson.put("echo", echoJson);
                                } else if (effectType == 8) {
                                    JSONObject glitchJson = new JSONObject();
                                    glitchJson.put("offset", glitchModel.offset / scale);
                                    glitchJson.put("angle", glitchModel.angle);
                                    JSONArray primaryArray = new JSONArray();
                                    int length = glitchModel.primaryColors.length;
                                    for (int k = 0; k < length; k++) {
                                        JSONObject colorJson = new JSONObject();
                                        colorJson.put("color", glitchModel.primaryColors[k]);
                                        primaryArray.put(colorJson);
                                    }
                                    glitchJson.put("colors1", primaryArray);
                                    JSONArray secondaryArray = new JSONArray();
                                    int secondaryLength = glitchModel.secondaryColors.length;
                                    for (int k = 0; k < secondaryLength; k++) {
                                        JSONObject colorJson = new JSONObject();
                                        colorJson.put("color", glitchModel.secondaryColors[k]);
                                        secondaryArray.put(colorJson);
                                    }
                                    glitchJson.put("colors2", secondaryArray);
                                    effectsJson.put("glitch", glitchJson);
                                } else if (effectType == 9) {
                                    JSONObject glowJson = new JSONObject();
                                    glowJson.put("alpha", glowModel.alpha);
                                    glowJson.put("blur", glowModel.blur / scale);
                                    glowJson.put("color", glowModel.color);
                                    effectsJson.put("glow", glowJson);
                                } else if (effectType != 10) {
                                    if (effectType == 11) {
                                        JSONObject textBgJson = new JSONObject();
                                        textBgJson.put("cornerRadius", textBgModel.cornerRadius);
                                        textBgJson.put("spread", textBgModel.spread);
                                        textBgJson.put("alpha", textBgModel.alpha);
                                        textBgJson.put("cornerRadius", textBgModel.cornerRadius);
                                        textBgJson.put("color", textBgModel.color);
                                        effectsJson.put("text_bg", textBgJson);
                                    } else {
                                        // Unknown effect types store no effects data
                                        effectsJson = null;
                                    }
                                } else {
                                    JSONObject neonJson = new JSONObject();
                                    neonJson.put("intensity", textLayer.getNeonModel().alpha);
                                    effectsJson.put("neon", neonJson);
                                }
                            } else {
                                JSONObject strokeJson = new JSONObject();
                                strokeJson.put("strokeSize", strokeModel.size / scale);
                                strokeJson.put("strokeAlpha", strokeModel.alpha);
                                strokeJson.put("strokeColor", strokeModel.color);
                                effectsJson.put("stroke", strokeJson);
                            }
                            String effects = effectsJson == null ? null : effectsJson.toString();
                            elementLayer.effects = effects;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The layer goes through Gson and is then reparsed, so that the path keys
                        // can be removed before it is stored.
                        JSONObject textJson = new JSONObject(gson.toJson(elementLayer));
                        // The saved JSON never holds the imagePath, userPath or fontPath keys.
                        textJson.remove("imagePath");
                        textJson.remove("userPath");
                        textJson.remove("fontPath");
                        layersArray.put(textJson);
                    } else if (cropTransform instanceof LayerElement) {
                        LayerElement layerElement = (LayerElement) cropTransform;
                        ElementLayer layer = (ElementLayer) layerElement.getLayer().clone();
                        layer.width = DimenUtils.normalizeWidth(layerElement.getWidth(), templateEditorFragment.parseController.width);
                        layer.height = DimenUtils.normalizeHeight(layerElement.getHeight2(), templateEditorFragment.parseController.height);
                        layer.scaleX = currentMatrix[0];
                        layer.scaleY = currentMatrix[4];
                        layer.left = DimenUtils.normalizeX(currentMatrix[2], templateEditorFragment.parseController.width);
                        layer.top = DimenUtils.normalizeY(currentMatrix[5], templateEditorFragment.parseController.height);
                        layer.rotation = layerElement.getRotation();
                        JSONObject layerJson = new JSONObject(gson.toJson(layer));
                        layerJson.remove("imagePath");
                        layerJson.remove("userPath");
                        layerJson.remove("fontPath");
                        layersArray.put(layerJson);
                    } else if (cropTransform instanceof ImageElement) {
                        ImageElement imageElement = (ImageElement) cropTransform;
                        Object pageClone = imageElement.getDesign().clone();
                        // When a page holds several ImageElement stickers, the last one in sticker
                        // order sets the page.
                        pageLayer = (PageLayer) pageClone;
                        // The cloned page's layer list is emptied, and layersArray replaces it in
                        // the JSON at put("layers").
                        pageLayer.layers = new ArrayList<>();
                        pageLayer.width = DimenUtils.normalizeWidth(imageElement.getMaxHeight(), templateEditorFragment.parseController.width);
                        pageLayer.height = DimenUtils.normalizeHeight(imageElement.getMaxWidth(), templateEditorFragment.parseController.height);
                        pageLayer.left = DimenUtils.normalizeX(imageElement.getMaxScale(), templateEditorFragment.parseController.width);
                        pageLayer.top = DimenUtils.normalizeY(imageElement.getAspectRatio(), templateEditorFragment.parseController.height);
                    }
                }
                // A page with no ImageElement sticker is left out of the output completely,
                // including all of its text and element layers.
                if (pageLayer != null) {
                    JSONObject pageJson = new JSONObject(gson.toJson(pageLayer));
                    // userImage is removed from the page JSON, and the layers collected for this
                    // page are then attached under "layers".
                    pageJson.remove("userImage");
                    pageJson.put("layers", layersArray);
                    pagesArray.put(pageJson);
                }
            }
            // Pages appear in adapter order, so the position of a page in the array matches its
            // fragment index.
            editorData = pagesArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            editorData = null;
        }
        // The export task is started even when serialization failed, and then it receives null
        // editor data.
        new Thread(new ExportTask(new SimpleLoader(posterActivity.activity, posterActivity.helper), posterActivity.stickerCallback.templateId, editorData, new StickerAddCallback(posterActivity), 2)).start();
    }


}

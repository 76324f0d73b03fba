package app.editor;

import android.graphics.Matrix;
import android.graphics.PointF;

import app.access.DimenUtils;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.model.ElementLayer;
import app.editor.model.PageLayer;
import chart.style.EchoStyle;
import chart.style.GlitchStyle;
import chart.style.GlowStyle;
import chart.style.GradientStyle;
import chart.style.LiftStyle;
import chart.style.ShadowStyle;
import chart.style.SpliceStyle;
import chart.style.StrokeStyle;
import chart.style.TextBgStyle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the editor's pages back into the template's design JSON (a page list with its layers,
 * sizes and positions as percentages of the page), the same form the export's editor data uses:
 * stickers go back to layers, text effects back to their effects JSON.
 */
public final class DesignSerializer {
    private DesignSerializer() {
    }

    /**
     * The pages as a JSON array string; a page without a background element is left out. With
     * keepUserFiles (a local draft) the user's own photos (userPath, userImage) stay in; the
     * resolved local paths (imagePath, fontPath) never do.
     */
    public static String toDesignsJson(ArrayList<TemplateEditorFragment> templateFragments, boolean keepUserFiles) throws Exception {
        JSONArray pagesArray = new JSONArray();
        Gson gson = new Gson();
        int size = templateFragments.size();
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
                    if (!keepUserFiles) textJson.remove("userPath");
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
                    if (!keepUserFiles) layerJson.remove("userPath");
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
                if (!keepUserFiles) pageJson.remove("userImage");
                pageJson.put("layers", layersArray);
                pagesArray.put(pageJson);
            }
        }
        // Pages appear in adapter order, so the position of a page in the array matches its
        // fragment index.
        return pagesArray.toString();
    }
}

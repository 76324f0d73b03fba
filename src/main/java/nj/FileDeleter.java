package nj;

import com.facebook.internal.instrument.InstrumentUtility;

/**
 * Static helpers the shrinker merged into one holder: the Facebook SDK instrumentation's report
 * files (kept in its instrument folder) and the poster editor's draft saving.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    /** Deletes the named report file from the instrumentation folder; false when it could not. */
    public static boolean delete(String fileName) {
        return InstrumentUtility.deleteFile(fileName);
    }

    /** Writes the text into the named report file of the instrumentation folder. */
    public static void writeFile(String fileName, String content) {
        InstrumentUtility.writeFile(fileName, content);
    }

    /**
     * Saves the poster being edited as a local draft (TEMPLATES row draftId, or a new row when
     * there is none) with the given thumbnail, and returns the row's id. The design keeps the
     * opened template's details; its pages are rebuilt from the editor (DesignSerializer). When
     * the pages can't be written the draft is left as it was and draftId comes back unchanged.
     */
    public static int saveDraft(com.norriza.art.activities.EditPosterActivity activity,
            java.util.ArrayList<app.editor.TemplateEditorFragment> fragments, int draftId, String thumbPath) {
        try {
            app.model.TemplateDesign design = activity.stickerCallback;
            org.json.JSONObject json = design != null
                    ? new org.json.JSONObject(new com.google.gson.Gson().toJson(design))
                    : new org.json.JSONObject();
            int width = design != null ? design.width : activity.refWidth;
            int height = design != null ? design.height : activity.panelState;
            json.put("width", width);
            json.put("height", height);
            json.put("designs", new org.json.JSONArray(app.editor.DesignSerializer.toDesignsJson(fragments, true)));
            String name = design != null && design.templateName != null ? design.templateName : "";
            return activity.activity.appConfig.insertTemplate(draftId, activity.stringId, name, width, height,
                    thumbPath, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return draftId;
        }
    }
}

/*
 * Finishes ElementSearchResultActivity once FontLoader reports success, returning either the
 * element itself or a DesignItem copy of it. A load failure only shows a short toast and leaves
 * the activity open.
 */
package app.callbacks;

import android.widget.Toast;

import app.content.loader.FontLoader;
import app.model.DesignElement;
import app.model.DesignItem;
import com.norriza.art.activities.ElementSearchResultActivity;

public final class ElementSearchResultSaveCallback implements FontLoader.FontLoadCallback {
    public final ElementSearchResultActivity activity;
    public final DesignElement model;

    public ElementSearchResultSaveCallback(ElementSearchResultActivity elementSearchResultActivity, DesignElement designElement) {
        this.activity = elementSearchResultActivity;
        this.model = designElement;
    }

    @Override // app.content.loader.FontLoader.FontLoadCallback
    public final void onFailure() {
        Toast.makeText(this.activity, "Something went wrong!", 0).show();
    }

    @Override // app.content.loader.FontLoader.FontLoadCallback
    public final void onSuccess() {
        ElementSearchResultActivity elementSearchResultActivity = this.activity;
        int type = elementSearchResultActivity.elementType;
        DesignElement designElement = this.model;
        // Type 1 expects the result as a DesignItem copy
        if (type == 1) {
            DesignItem designItem = new DesignItem();
            designItem.content = designElement.text;
            designItem.kind = designElement.fontSize;
            designItem.fontFamily = designElement.fontName;
            designItem.colorHex = designElement.imagePath;
            designItem.size = designElement.rotation;
            designItem.posX = designElement.posX;
            designItem.posY = designElement.posY;
            designItem.bold = designElement.bold;
            designItem.italic = designElement.italic;
            ElementSearchResultActivity.returnResult(elementSearchResultActivity, designItem);
            return;
        }
        ElementSearchResultActivity.returnResult(elementSearchResultActivity, designElement);
    }
}

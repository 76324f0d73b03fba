package app.model;

import java.io.Serializable;

public final class DesignElement implements Serializable {
    public String text;
    public String imagePath;
    /** A sticker's image size in pixels is posX x posY, its layer type is rotation (as LayerElement.loadSticker reads them). */
    public int posX, posY;
    public int rotation;
    public int fontSize;
    public String fontName;
    public boolean bold, italic;

    /**
     * Image element at a position with no rotation. Its text and font fields stay unset.
     */
    public DesignElement(int posX, int posY, String imgPath) {
        this.imagePath = imgPath;
        this.posX = posX;
        this.posY = posY;
        this.rotation = 0;
    }

    public DesignElement() {
    }

    /** Id of the sticker category this element opens, when it stands for one in a sticker row. */
    public int id;
}

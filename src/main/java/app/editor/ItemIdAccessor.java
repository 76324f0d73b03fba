package app.editor;

import app.editor.model.ElementLayer;

/**
 * Single shared accessor for the id property of ElementLayer, read through getId().
 */
public final class ItemIdAccessor extends nj.m_2 {
    public static final ItemIdAccessor INSTANCE = new ItemIdAccessor();

    public ItemIdAccessor() {
        super(nj.b_2.a_2.a, ElementLayer.class, "id", "getId()I", 0);
    }

}

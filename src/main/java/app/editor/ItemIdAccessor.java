package app.editor;

import app.editor.model.ElementLayer;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Single shared accessor for the id property of ElementLayer, which is its index field.
 */
public final class ItemIdAccessor extends PropertyReference1Impl {
    public static final ItemIdAccessor INSTANCE = new ItemIdAccessor();

    public ItemIdAccessor() {
        super(CallableReference.NO_RECEIVER, ElementLayer.class, "id", "getId()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ElementLayer) receiver).index;
    }

}

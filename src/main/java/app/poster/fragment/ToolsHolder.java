package app.poster.fragment;

/**
 * Effect list listener that keeps the FontEffectFragment it belongs to; the effect row clicks
 * reach the fragment's sub-panels through it.
 */
public class ToolsHolder implements EffectListViewListener {
    public final FontEffectFragment fontFragment;
    /** The same fragment, under the name the effect row purchase click reads. */
    public final FontEffectFragment fragment;

    public ToolsHolder(FontEffectFragment fontFragment) {
        this.fontFragment = fontFragment;
        this.fragment = fontFragment;
    }
}

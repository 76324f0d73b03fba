package app.poster.fragment;

/**
 * Effect list listener of a FontEffectFragment; the adapter keeps it for its rows.
 */
public final class EffectItemClickListener extends ToolsHolder {
    public final FontEffectFragment fragment;

    public EffectItemClickListener(FontEffectFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }
}

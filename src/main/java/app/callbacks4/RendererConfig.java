/*
 * Immutable pair of an int value and an enabled flag. Two instances are equal when both fields
 * match.
 */
package app.callbacks4;

public final class RendererConfig {

    /**
     * The default configuration.
     */
    public static final RendererConfig DEFAULT = new RendererConfig(0, false);

    public final boolean enabled;

    public final int value;

    public RendererConfig(
            int value,
            boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || RendererConfig.class != other.getClass()) {
            return false;
        } else {
            RendererConfig rendererConfiguration = (RendererConfig) other;
            return value == rendererConfiguration.value
                    && enabled == rendererConfiguration.enabled;
        }
    }

    @Override
    public int hashCode() {
        // Packs enabled into the low bit, so value 3 with enabled true gives 7 and equal configs
        // hash the same.
        return (value << 1) + (enabled ? 1 : 0);
    }
}

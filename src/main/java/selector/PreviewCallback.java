package selector;

/**
 * Marker type only for the picker screen that owns the preview strip; it declares no methods.
 */
public interface PreviewCallback {
}

package app.callbacks4;

import app.adapter.LayerPickerAdapter;
import app.listeners.StickerModelListener;
import app.model.DesignElement;
import app.poster.sticker.AutoCreateFragment;

/**
 * Receives a picked sticker for one layer slot; kind picks the host. Kind 2: the auto-create
 * screen's user photo, cropped into the slot's shape: the slot keeps its template image as the
 * shape and takes the photo as its user image (unlike the sticker path, a missing adapter is
 * skipped).
 */
public final class PositionDispatcher implements StickerModelListener {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionDispatcher(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStickerSelected(DesignElement stickerModel) {
        if (kind == 2) {
            AutoCreateFragment fragment = (AutoCreateFragment) target;
            LayerPickerAdapter adapter = fragment.imageAdapter;
            if (adapter != null) {
                adapter.updateLayerSize(position, stickerModel, fragment.getWidth(), fragment.getHeight(), true);
            }
        }
    }
}

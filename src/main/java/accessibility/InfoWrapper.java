package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The node info an accessibility delegate fills in: the platform node (info), with the add-action
 * call the delegates use.
 */
public final class InfoWrapper {
    public final AccessibilityNodeInfo info;

    public InfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public InfoWrapper(AccessibilityNodeInfoCompat info) {
        this(info.unwrap());
    }

    public void addAction(int action) {
        info.addAction(action);
    }
}

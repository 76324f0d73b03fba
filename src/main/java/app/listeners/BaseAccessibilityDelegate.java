package app.listeners;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import accessibility.InfoWrapper;

/**
 * AccessibilityDelegateCompat whose node setup goes through onInitializeNodeInfo with an
 * InfoWrapper; delegate is the platform's default delegate, for the default node setup.
 */
public class BaseAccessibilityDelegate extends AccessibilityDelegateCompat {
    protected final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeNodeInfo(host, new InfoWrapper(info));
    }

    /** The default node setup; subclasses add to it. */
    public void onInitializeNodeInfo(View host, InfoWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}

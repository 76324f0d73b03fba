package androidx.activity;

import android.os.Bundle;

public final class f_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // An a of 0 saves state from a ComponentActivity; any other value treats b as
        // a SavedStateHandle, and a mismatched b throws ClassCastException.
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                Bundle activityState = new Bundle();
                ((ComponentActivity) obj).getActivityResultRegistry().onSaveInstanceState(activityState);
                return activityState;
            default:
                Bundle lifecycleState = ((androidx.lifecycle.SavedStateHandle) obj).savedStateProvider().saveState();
                return lifecycleState;
        }
    }
}

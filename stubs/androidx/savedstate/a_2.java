// Stand-in for androidx.savedstate.SavedStateRegistry under its shrunk name, for the copied
// androidx.activity lambda f_2: only the provider interface (b_2 = SavedStateProvider, a() =
// saveState()).
package androidx.savedstate;

import android.os.Bundle;

public final class a_2 {
    private a_2() {
    }

    public interface b_2 extends SavedStateRegistry.SavedStateProvider {
        Bundle a();

        @Override
        default Bundle saveState() {
            return a();
        }
    }
}

// Stand-in for the ActivityResultRegistry that ComponentActivity creates (shrunk name
// ComponentActivity$a), with the registry's tables as the copied lambda h_2 reads them:
// a = request code -> key, d = launched keys, e = key -> callback, f = parsed pending results,
// g = pending results.
package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ComponentActivity$a extends ActivityResultRegistry {
    public final Map<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, Object> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();

    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
        // Nothing is launched from this stand-in; results come in through h_2.
    }
}

package androidx.activity;

import androidx.activity.result.g_2;

import contract.ResultContract;

public final class h_2 implements Runnable {
    public final ComponentActivity$a c;
    public final int a;
    public final ResultContract.ResultHolder b;

    public h_2(ComponentActivity$a registry, int requestCode, ResultContract.ResultHolder result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.b.value;
        ComponentActivity$a registry = this.c;
        // An unknown request code is ignored and the result is dropped.
        String str = (String) registry.a.get(this.a);
        if (str != null) {
            g_2.a_2 entry = (g_2.a_2) registry.e.get(str);
            // Without a callback the value is kept in f under the key for later, and the key is
            // taken out of g.
            if (entry == null || entry.a == null) {
                registry.g.remove(str);
                registry.f.put(str, obj);
                return;
            }
            // Delivery happens only if the key was still in d; removing it means a repeated run
            // for the same key delivers nothing.
            if (registry.d.remove(str)) {
                entry.a.b(obj);
            }
        }
    }
}

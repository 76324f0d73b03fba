package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

import contract.ResultContract;

public final class h_2 implements Runnable {
    public final ActivityResultRegistry c;
    public final int a;
    public final ResultContract.ResultHolder b;

    public h_2(ActivityResultRegistry registry, int requestCode, ResultContract.ResultHolder result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // ComponentActivity's registry posts this for a synchronous result. dispatchResult ignores
        // an unknown request code; without a callback it keeps the value pending under the key;
        // otherwise it delivers only if the key was still launched, so a repeated run delivers
        // nothing.
        this.c.dispatchResult(this.a, this.b.value);
    }
}

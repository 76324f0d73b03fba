/*
 * Adapts reportFullyDrawn to Producer: invoke reports the held activity as fully drawn and always
 * returns null.
 */
package androidx.activity;

import functions.Producer;

public final class e_2 implements Producer {
    public final ComponentActivity a;

    public e_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override // functions.Producer
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}

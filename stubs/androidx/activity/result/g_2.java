// Stand-in for androidx.activity.result.ActivityResultRegistry's internals under their shrunk
// names, for the copied androidx.activity lambda h_2: a_2 = CallbackAndContract (a = its callback,
// whose b(Object) is onActivityResult).
package androidx.activity.result;

public final class g_2 {
    private g_2() {
    }

    public interface Callback {
        void b(Object result);
    }

    public static final class a_2 {
        public final Callback a;

        public a_2(Callback a) {
            this.a = a;
        }
    }
}

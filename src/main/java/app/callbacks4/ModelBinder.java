package app.callbacks4;

public final class ModelBinder implements p1.p_2.a_2 {
    public final int kind;
    public final a1_2 model;

    public ModelBinder(a1_2 posterModel, int i) {
        this.kind = i;
        this.model = posterModel;
    }

    /**
     * The model's field is read each time c runs, not when the binder is built, so later changes
     * to the model are seen.
     */
    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 0:
                m1.e0_2.c_2 callbacks = (m1.e0_2.c_2) obj;
                callbacks.y(this.model.m);
                return;

            default:
                m1.e0_2.c_2 callbacks2 = (m1.e0_2.c_2) obj;
                callbacks2.Q(this.model.i.d);
        }
    }
}

package app.callbacks4;

/**
 * Passes both stored ints to i0 unchanged, in constructor order.
 */
public final class IntPairCallback implements p1.p_2.a_2 {
    public final int first;
    public final int second;

    public IntPairCallback(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void c(Object obj) {
        ((m1.e0_2.c_2) obj).i0(this.first, this.second);
    }
}

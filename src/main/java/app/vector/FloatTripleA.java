/*
 * Immutable holder for three float values, x, y and z, set once.
 */
package app.vector;

public final class FloatTripleA {
   public final float x;
   public final float y;
   public final float z;

   public FloatTripleA(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}

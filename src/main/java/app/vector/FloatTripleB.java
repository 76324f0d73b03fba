/*
 * Immutable trio of floats x, y and z, fixed at construction.
 */
package app.vector;

public final class FloatTripleB {
   public final float x;
   public final float y;
   public final float z;

   public FloatTripleB(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }
}

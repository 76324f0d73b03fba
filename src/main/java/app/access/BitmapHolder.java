/*
 * Process-wide pair of bitmap slots, source and result, shared through SingletonHolder.instance.
 */
package app.access;

import android.graphics.Bitmap;

public final class BitmapHolder {

  public Bitmap sourceBitmap;

  public Bitmap resultBitmap;

  public static final class SingletonHolder {
    public static final BitmapHolder instance = new BitmapHolder();
  }
}

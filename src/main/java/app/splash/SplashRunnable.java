/*
 * Defers a call to SplashView.applyShape, with the given pair and a fixed mode of 1, until run()
 * is invoked on whichever thread runs it.
 */
package app.splash;

import com.norriza.editor.features.Splash.SplashView;

import app.model.MaskFramePair;
import app.model.ShapeSource;

public final class SplashRunnable implements Runnable {
   public final int mode;
   public final ShapeSource pairData;
   public final SplashView splashView;

   public SplashRunnable(SplashView splashView, MaskFramePair pair) {
      this.splashView = splashView;
      this.pairData = pair;
      this.mode = 1;
   }

   @Override
   public final void run() {
      SplashView view = this.splashView;
      ShapeSource shape = this.pairData;
      view.applyShape(shape, this.mode);
   }
}

/*
 * Hosts a full-screen editor dialog that lays a chosen shape over a photo, in one of two modes
 * picked by isSplash. Splash mode shows shapeBitmap with splash masks and frames; the other mode
 * shows blurBitmap with blur masks and shadows, plus an editable strength field. The host must set
 * sourceBitmap, isSplash and the matching effect bitmap before the view is built, because
 * onCreateView reads them once to fill the picker and give splashView its first pair. Changing the
 * strength field runs EffectTask, which blurs sourceBitmap off the main thread and swaps the
 * result into splashView. onDestroy recycles both effect bitmaps.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener3;
import app.editor.text.ConfirmClickListener;
import app.base.MultiClickListener;
import app.screens.ClickHandler;
import app.filter.BitmapBlur;
import app.callbacks3.ActionClickListener;

import app.util.DensityUtils;

import com.norriza.art.R;
import com.norriza.editor.features.Splash.SplashView;

import nj.CanvasMath;

import app.model.MaskFramePair;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public class SplashDialogFragment extends DialogFragment implements SplashAdapter.ItemListener {
   public static final int DEFAULT_VALUE = 0;
   public SplashCallback callback;
   public LinearLayout drawLayout;
   public FrameLayout frameLayout;
   public ViewGroup container;
   /**
    * Image shown in splashView in blur mode; onDestroy recycles it, so it cannot be drawn anywhere
    * after the dialog is destroyed.
    */
   public Bitmap blurBitmap;
   /**
    * Image shown in splashView in splash mode; also recycled in onDestroy.
    */
   public Bitmap shapeBitmap;
   public RecyclerView recyclerView;
   public ImageView backgroundView;
   public SplashView splashView;
   public ImageView plusSplash;
   public ImageView minusSplash;
   public TextView shape;
   public TextView draw;
   public LinearLayout llElegant;
   public EditText txtElegantNumber;
   /**
    * True selects splash mode and false selects blur mode; it is read while the view is built and
    * again by the delayed help check, so it must be set before onCreateView.
    */
   public boolean isSplash;
   /**
    * Unblurred photo placed behind splashView and used as the input to every EffectTask; onDestroy
    * drops the reference without recycling it.
    */
   public Bitmap sourceBitmap;

   /**
    * Shows the draw instructions in a non-cancelable alert, so back presses and outside taps do
    * not close it; the Done button's listener receives both this fragment and the dialog.
    */
   public final void showDrawHelp() {
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.draw_splash, this.container, false);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
      builder.setCancelable(false);
      builder.setView(view);
      Dialog dialog = builder.create();
      View doneButton = view.findViewById(R.id.btnDone);
      app.adapter.ActionClickListener listener = new app.adapter.ActionClickListener(10, this, dialog);
      doneButton.setOnClickListener(listener);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.show();
   }

   /**
    * Same non-cancelable pattern as showDrawHelp but with the pinch-to-zoom layout; the delayed
    * first-run check in onCreateView calls it in both modes.
    */
   public final void showPinchHelp() {
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.pinch_to_zoom_splash, this.container, false);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
      builder.setCancelable(false);
      builder.setView(view);
      Dialog dialog = builder.create();
      View doneButton = view.findViewById(R.id.btnDone);
      ActionClickListener3 listener = new ActionClickListener3(5, this, dialog);
      doneButton.setOnClickListener(listener);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.show();
   }

   @Override
   public final void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Keeps this instance, and with it the bitmap fields, across configuration changes;
      // onCreateView then runs again on the kept fields.
      this.setRetainInstance(true);
   }

   @Override
   @SuppressLint("WrongConstant")
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // Window features must be requested before the dialog's content is set, which is why this
      // comes first in onCreateView.
      this.getDialog().getWindow().requestFeature(1);
      this.getDialog().getWindow().setFlags(1024, 1024);
      View view = inflater.inflate(R.layout.splash_layout, group, false);
      // Kept as the parent for the help layouts that are inflated later.
      this.container = group;
      this.backgroundView = (ImageView)view.findViewById(R.id.backgroundView);
      this.splashView = (SplashView)view.findViewById(R.id.splashView);
      LinearLayout layout = (LinearLayout)view.findViewById(R.id.drawLayout);
      this.drawLayout = layout;
      layout.setVisibility(8);
      this.frameLayout = (FrameLayout)view.findViewById(R.id.frameLayout);
      ((ImageView)view.findViewById(R.id.undo)).setOnClickListener(new ToolClickListener(this, 0));
      ((ImageView)view.findViewById(R.id.redo)).setOnClickListener(new ConfirmClickListener(this, 9));
      ((SeekBar)view.findViewById(R.id.brushIntensity)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.e("546544", "onProgressChanged: " + progress);
            SplashDialogFragment fragment = SplashDialogFragment.this;
            // Adds 25 to the slider progress, so the brush size never drops below 25: progress 0
            // gives 25 and progress 75 gives 100.
            fragment.splashView.setBrushBitmapSize(progress + 25);
         }

         @Override
         public final void onStartTrackingTouch(SeekBar seekBar) {
         }

         // When the slider is released, splashView's stroke path and paint are rebuilt so the next
         // touch starts a new stroke at the current size.
         @Override
         public final void onStopTrackingTouch(SeekBar seekBar) {
            Log.e("546544", "onProgressChanged: ");
            SplashDialogFragment fragment = SplashDialogFragment.this;
            SplashView target = fragment.splashView;
            // A fresh Path drops any stroke that was still in progress.
            target.path = new Path();
            target.paint.setAntiAlias(true);
            target.paint.setDither(true);
            target.paint.setStyle(Paint.Style.FILL);
            target.paint.setStrokeJoin(Paint.Join.ROUND);
            target.paint.setStrokeCap(Paint.Cap.ROUND);
            target.paint.setStrokeWidth(target.brushSize);
            // DST_OUT makes each stroke remove pixels from what is already drawn, rather than
            // adding color.
            target.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // This replaces the FILL style set a few lines above, so the paint ends up in stroke
            // style.
            target.paint.setStyle(Paint.Style.STROKE);
            target.drawing = false;
            target.invalidate();
         }
      });
      this.llElegant = (LinearLayout)view.findViewById(R.id.llElegant);
      // sourceBitmap must already be set here; the photo becomes the backdrop under splashView.
      this.backgroundView.setImageBitmap(this.sourceBitmap);
      this.shape = (TextView)view.findViewById(R.id.shape);
      this.draw = (TextView)view.findViewById(R.id.draw);
      // Splash mode hides the strength controls and spreads the shape and draw tabs to horizontal
      // biases of 0.3 and 0.7.
      if (this.isSplash) {
         this.splashView.setImageBitmap(this.shapeBitmap);
         this.llElegant.setVisibility(8);
         // The params are set back on the view so the new bias takes effect in a new layout pass.
         ConstraintLayout.LayoutParams shapeParams = (ConstraintLayout.LayoutParams)this.shape.getLayoutParams();
         shapeParams.horizontalBias = 0.3F;
         this.shape.setLayoutParams(shapeParams);
         ConstraintLayout.LayoutParams drawParams = (ConstraintLayout.LayoutParams)this.draw.getLayoutParams();
         drawParams.horizontalBias = 0.7F;
         this.draw.setLayoutParams(drawParams);
      } else {
         this.splashView.setImageBitmap(this.blurBitmap);
      }

      RecyclerView recycler = (RecyclerView)view.findViewById(R.id.rvSplashView);
      this.recyclerView = recycler;
      this.getContext();
      recycler.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      // A fixed size lets RecyclerView skip re-measuring itself when its contents change.
      this.recyclerView.setHasFixedSize(true);
      recycler = this.recyclerView;
      Context context = this.getContext();
      boolean splash = this.isSplash;
      SplashAdapter adapter = new SplashAdapter();
      // The list is handed to the adapter empty and filled afterwards; no notify call is needed
      // because the adapter is attached to the RecyclerView only once filling ends.
      ArrayList items = new ArrayList();
      adapter.items = items;
      adapter.context = context;
      adapter.listener = this;
      // Converts 3 dp to pixels for this screen's density.
      adapter.borderWidth = DensityUtils.dpToPx(3, context);
      // Every asset pair for the current mode is decoded up front, inside onCreateView. Picker
      // positions follow the order of the add calls, so position 0 holds the first pair in each
      // mode.
      if (splash) {
         Bitmap mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask1.webp");
         Bitmap frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame1.webp");
         MaskFramePair pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash01));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask2.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame2.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash02));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask3.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame3.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash03));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask4.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame4.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash04));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask5.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame5.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash05));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask6.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame6.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash06));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask7.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame7.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash07));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask8.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame8.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash08));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask9.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame9.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash09));
         // Asset numbers skip values but list positions do not: mask9 sits at position 8 and
         // mask11 at position 9.
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask11.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame11.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash11));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask12.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame12.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash12));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask14.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame14.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash14));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask17.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame17.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash17));
         mask = CanvasMath.loadAssetBitmap(context, "splash/icons/mask18.webp");
         frame = CanvasMath.loadAssetBitmap(context, "splash/icons/frame18.webp");
         pair = new MaskFramePair(mask, frame);
         items.add(adapter.new SplashItem(pair, R.drawable.splash18));
      } else {
         // Blur mode stores a mask with a shadow image, in the same MaskFramePair type the splash
         // entries use for mask and frame.
         Bitmap mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_1_mask.webp");
         Bitmap shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_1_shadow.webp");
         MaskFramePair pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_1));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_2_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_2_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_2));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_3_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_3_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_3));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_4_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_4_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_4));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_5_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_5_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_5));
         // blur_6 is not in the list, so blur_7 sits at position 5.
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_7_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_7_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_7));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_8_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_8_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_8));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_9_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_9_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_9));
         mask = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_10_mask.webp");
         shadow = CanvasMath.loadAssetBitmap(context, "blur/icons/blur_10_shadow.webp");
         pair = new MaskFramePair(mask, shadow);
         items.add(adapter.new SplashItem(pair, R.drawable.blur_10));
      }

      recycler.setAdapter(adapter);
      SplashView targetView;
      // The first pair is decoded a second time here rather than taken from the adapter's list, so
      // splashView starts on the same shape as the outlined position 0.
      if (this.isSplash) {
         Bitmap mask = CanvasMath.loadAssetBitmap(this.getContext(), "splash/icons/mask1.webp");
         Bitmap frame = CanvasMath.loadAssetBitmap(this.getContext(), "splash/icons/frame1.webp");
         MaskFramePair pair = new MaskFramePair(mask, frame);
         targetView = this.splashView;
         targetView.setMaskFrame(pair);
         this.splashView.refreshDrawableState();
         this.splashView.setLayerType(2, (Paint)null);
      } else {
         Bitmap mask = CanvasMath.loadAssetBitmap(this.getContext(), "blur/icons/blur_1_mask.webp");
         Bitmap shadow = CanvasMath.loadAssetBitmap(this.getContext(), "blur/icons/blur_1_shadow.webp");
         MaskFramePair pair = new MaskFramePair(mask, shadow);
         targetView = this.splashView;
         targetView.setMaskFrame(pair);
         this.splashView.refreshDrawableState();
         this.splashView.setLayerType(2, (Paint)null);
      }

      // Each control's listener is built from this fragment and an int that selects its action.
      app.dialogs2.ActionClickListener shapeListener = new app.dialogs2.ActionClickListener(this, 7);
      this.shape.setOnClickListener(shapeListener);
      MultiClickListener drawListener = new MultiClickListener(this, 11);
      this.draw.setOnClickListener(drawListener);
      app.clicklisteners.ActionClickListener saveListener = new app.clicklisteners.ActionClickListener(this, 9);
      view.findViewById(R.id.imgSave).setOnClickListener(saveListener);
      ClickHandler closeListener = new ClickHandler(this, 8);
      view.findViewById(R.id.imgClose).setOnClickListener(closeListener);
      this.plusSplash = (ImageView)view.findViewById(R.id.txtPlus);
      this.minusSplash = (ImageView)view.findViewById(R.id.txtMinus);
      this.txtElegantNumber = (EditText)view.findViewById(R.id.txtElegantNumber);
      ActionClickListener plusListener = new ActionClickListener(this, 9);
      this.plusSplash.setOnClickListener(plusListener);
      // Mode 1 makes ToolClickListener lower the strength field by one, and that text change fires
      // onTextChanged, which starts a new blur.
      ToolClickListener minusListener = new ToolClickListener(this, 1);
      this.minusSplash.setOnClickListener(minusListener);
      this.txtElegantNumber.addTextChangedListener(new TextWatcher() {
         @Override
         public final void afterTextChanged(Editable editable) {
         }

         @Override
         public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public final void onTextChanged(CharSequence text, int start, int before, int count) {
            // Every text change, including each plus or minus step, starts a new EffectTask.
            // execute() runs tasks serially on AsyncTask's default executor, so the last value is
            // applied last. Empty or non-numeric text starts no task.
            SplashDialogFragment fragment = SplashDialogFragment.this;
            float strength;
            try {
               // Float.parseFloat accepts values such as "2.5" or "-1" and ignores surrounding
               // whitespace, so fractional and negative strengths reach the task as typed.
               strength = Float.parseFloat(fragment.txtElegantNumber.getText().toString());
            } catch (NumberFormatException e) {
               return;
            }
            SplashDialogFragment.EffectTask task = fragment.new EffectTask(strength);
            Void[] params = new Void[0];
            task.execute(params);
         }
      });
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // This runs one second after the view is created, and getContext() can be null by then
            // if the fragment has been detached; the null checks then skip the help.
            SplashDialogFragment fragment = SplashDialogFragment.this;
            if (fragment.isSplash) {
               Context splashContext = fragment.getContext();
               boolean firstTime;
               // The flag defaults to true, so help shows until that preference is stored as
               // false; splash and blur modes each keep their own key.
               if (splashContext != null && splashContext.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_shape_splash", true)) {
                  firstTime = true;
               } else {
                  firstTime = false;
               }

               if (firstTime) {
                  fragment.showPinchHelp();
               }
            } else {
               Context blurContext = fragment.getContext();
               boolean firstTime;
               if (blurContext != null && blurContext.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_shape_blur", true)) {
                  firstTime = true;
               } else {
                  firstTime = false;
               }

               if (firstTime) {
                  // Blur mode checks its own flag but shows the same pinch-to-zoom help as splash
                  // mode.
                  fragment.showPinchHelp();
               }
            }

         }
      }, 1000L);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Dereferences splashView, so this assumes onCreateView has run; the sticker is released
      // before the bitmaps are recycled.
      this.splashView.getSticker().release();
      Bitmap bitmap = this.blurBitmap;
      if (bitmap != null) {
         // A recycled bitmap cannot be drawn again. The field is nulled straight after, so later
         // code finds null rather than a recycled bitmap.
         bitmap.recycle();
      }

      this.blurBitmap = null;
      bitmap = this.shapeBitmap;
      if (bitmap != null) {
         bitmap.recycle();
      }

      this.shapeBitmap = null;
      // sourceBitmap is only unreferenced here, not recycled.
      this.sourceBitmap = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      // getDialog() can return null, for example when the fragment is not shown as a dialog;
      // window size and background are then left alone.
      if (dialog != null) {
         dialog.getWindow().setLayout(-1, -1);
         ColorDrawable background = new ColorDrawable(-16777216);
         dialog.getWindow().setBackgroundDrawable(background);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
   }

   public interface SplashCallback {
   }

   // Applies BitmapBlur to the source bitmap in the background and shows the result
   public final class EffectTask extends AsyncTask {
      /**
       * Fixed when the task is created, so later edits to the field do not change this run.
       */
      public final float strength;

      /**
       * Captured in onPreExecute so that onPostExecute clears the flag on the same window it was
       * set on.
       */
      private Activity activity;

      public EffectTask(float strength) {
         this.strength = strength;
      }

      @Override
      public final Object doInBackground(Object[] params) {
         // Runs on a worker thread; the blurred bitmap it returns is passed to onPostExecute as an
         // Object.
         return BitmapBlur.blur(SplashDialogFragment.this.sourceBitmap, this.strength);
      }

      @Override
      public final void onPostExecute(Object result) {
         Bitmap bitmap = (Bitmap)result;
         SplashDialogFragment fragment = SplashDialogFragment.this;
         // Clears the window flag set in onPreExecute before the new image is shown.
         activity.getWindow().clearFlags(16);
         fragment.splashView.setImageBitmap(bitmap);
      }

      @Override
      public final void onPreExecute() {
         activity = SplashDialogFragment.this.getActivity();
         // Runs on the main thread before doInBackground and sets a window flag for the length of
         // the blur.
         activity.getWindow().setFlags(16, 16);
      }
   }
}

/*
 * Routes a view click to one of several behaviours, picked by an integer action code fixed at
 * construction, so one listener class can serve many screens. The target is kept as a plain Object
 * and cast inside each case to the type that code expects, so a target paired with the wrong code
 * fails with a ClassCastException only when clicked. Cases 0 to 11 cover closing dialogs, going
 * back, opening a store page, cropping, trimming audio with FFmpeg, background removal, brush and
 * mosaic selection, and resending a phone code. Any other code passes the click to an
 * ActionHandler.
 */
package app.dialogs2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norriza.art.R;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;
import com.norriza.craftyvideo.activities.CropImageActivity;
import com.norriza.editor.EditImageActivity;
import com.norriza.editor.RemoveBgActivity;
import com.norriza.editor.features.mosaic.MosaicAdapter;
import com.norriza.editor.features.mosaic.MosaicHolder;

import app.access.BitmapHolder;
import app.actions.ActionHandler;
import app.allevex.PlayerController;
import app.allevex.TimeFormat;
import app.base.CallbackDispatcher;
import app.editor.brush.MagicBrushTool;
import app.callback.CallbackDispatcher3;
import app.callbacks.UpdateDialogAction;
import app.callbacks3.CropImageTask;
import app.theme.ThemeColors;
import app.ffmpeg.FFmpegRunner;
import app.files.FileUtils;
import app.filter.BitmapBlur;
import app.phoneauth.VerifyCodeFragment;
import app.splash.SplashDialogFragment;
import app.ui.adapters.MagicBrushAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * The action code and the target must agree: the code decides which type the target is cast to
    * in onClick.
    */
   public final int actionType;
   public final Object target;

   public ActionClickListener(Object target, int actionType) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.actionType) {
         case 0:
            ((InfoDialog)this.target).dismiss();
            break;
         case 1: {
            ReferHistoryActivity activity = (ReferHistoryActivity)this.target;
            int flag = ReferHistoryActivity.NO_FLAG;
            activity.onBackPressed();
            break;
         }
         case 2:
            ((Dialog)this.target).dismiss();
            break;
         case 3: {
            UpdateDialogAction action = (UpdateDialogAction)this.target;
            // The package id comes from the action's url field and is appended to a Play Store
            // details URL.
            Activity activity = action.activity.activity;
            String packageId = action.url;

            // startActivity throws when no installed app can handle the VIEW intent, so the
            // failure is caught and shown as a toast instead of crashing.
            try {
               StringBuilder builder = new StringBuilder();
               builder.append("https://play.google.com/store/apps/details?id=");
               builder.append(packageId);
               Uri uri = Uri.parse(builder.toString());
               Intent intent = new Intent("android.intent.action.VIEW", uri);
               activity.startActivity(intent);
            } catch (Exception e) {
               FileUtils.showToast(activity, "No App Found.");
               e.printStackTrace();
            }
            break;
         }
         case 4: {
            CropImageActivity activity = (CropImageActivity)this.target;
            int flag = CropImageActivity.DEFAULT_VALUE;
            // The dialog is shown before the crop task starts on a separate thread, which keeps
            // the main thread free while the task runs.
            activity.showDialog();
            new Thread(new CropImageTask(activity, 1)).start();
            break;
         }
         case 5: {
            // ffmpeg arguments: -ss <start> -i <input> -t <duration> -c copy <output>
            String[] command = new String[9];
            command[0] = "-ss";
            PlayerController controller = (PlayerController)this.target;
            // Playback is stopped and the progress layout made visible before the trim starts.
            controller.stopPlayback();
            ((RelativeLayout)controller.binding.progressLayout).setVisibility(0);
            File file = new File(controller.context.getCacheDir(), "trimmedAudioPath.mp3");
            // The output file name is fixed in the cache directory, so any earlier trim result is
            // cleared before FFmpeg writes to it.
            FileUtils.clearFile(file);
            command[1] = TimeFormat.format(controller.rangeStart);
            command[2] = "-i";
            command[3] = controller.sourcePath;
            command[4] = "-t";
            // The duration is the range length, not the end point: a start of 10 and an end of 25
            // gives 15 before formatting.
            command[5] = TimeFormat.format(controller.rangeEnd - controller.rangeStart);
            command[6] = "-c";
            command[7] = "copy";
            command[8] = file.getAbsolutePath();
            Objects.toString(Arrays.asList(command));
            // FFmpeg runs with the command and reports back through a dispatcher that holds the
            // controller and the output file.
            FFmpegRunner.execute(command, new CallbackDispatcher3(14, controller, file));
            break;
         }
         case 6: {
            RemoveBgActivity activity = (RemoveBgActivity)this.target;
            int flag = RemoveBgActivity.DEFAULT_INDEX;
            BitmapHolder holder = BitmapHolder.SingletonHolder.instance;
            // The activity's bitmap is placed in both the source and result slots of the shared
            // BitmapHolder before the next activity is launched.
            holder.resultBitmap = holder.sourceBitmap = activity.sourceBitmap;
            Intent intent = new Intent(activity, BgRemoverActivity.class);
            // The result comes back through a CallbackDispatcher built with the activity and code
            // 10.
            activity.resultLauncher.launch(intent, new CallbackDispatcher(activity, 10));
            break;
         }
         case 7: {
            SplashDialogFragment fragment = (SplashDialogFragment)this.target;
            // Clearing the draw tab's background and greying its text, then underlining and
            // colouring the shape tab, moves the visible selection to shape.
            fragment.draw.setBackgroundResource(0);
            TextView brushTab = fragment.draw;
            Context context = fragment.getContext();
            Object lock = ThemeColors.LOCK;
            brushTab.setTextColor(ThemeColors.Impl.getColor(context, R.color.unselected_color));
            fragment.shape.setBackgroundResource(R.drawable.border_bottom);
            fragment.shape.setTextColor(ThemeColors.Impl.getColor(fragment.getContext(), R.color.mainColor));
            // Mode 0 is set on the splash view, the draw controls are hidden and the recycler list
            // is shown, then the view is redrawn.
            fragment.splashView.setCurrentSplashMode(0);
            fragment.drawLayout.setVisibility(8);
            fragment.recyclerView.setVisibility(0);
            fragment.splashView.refreshDrawableState();
            fragment.splashView.invalidate();
            // the shape tutorial is shown only the first time for each mode
            if (fragment.isSplash) {
               Context fragmentContext = fragment.getContext();
               // The preference defaults to true, so the help is shown until that key is stored as
               // false; a detached fragment with no context returns early.
               if (fragmentContext == null || !fragmentContext.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0)
                       .getBoolean("first_shape_splash", true)) {
                  return;
               }
            } else {
               Context fragmentContext = fragment.getContext();
               if (fragmentContext == null || !fragmentContext.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0)
                       .getBoolean("first_shape_blur", true)) {
                  return;
               }
            }
            fragment.showPinchHelp();
            break;
         }
         case 8: {
            MagicBrushAdapter.ViewHolder holder = (MagicBrushAdapter.ViewHolder)this.target;
            int flag = MagicBrushAdapter.ViewHolder.DEFAULT_INDEX;
            // The clicked row's adapter position becomes the selection and indexes the static
            // brush list, and that brush is applied to the editor's photo view.
            int position = holder.getAdapterPosition();
            MagicBrushAdapter adapter = holder.adapter;
            adapter.selectedIndex = position;
            MagicBrushTool brush = MagicBrushAdapter.groups.get(position);
            ((EditImageActivity)adapter.callback).binding.photoEditorView.setCurrentMagicBrush(brush);
            // Every row is rebound so the earlier selection loses its highlight.
            adapter.notifyDataSetChanged();
            break;
         }
         case 9: {
            MosaicAdapter.MosaicViewHolder holder = (MosaicAdapter.MosaicViewHolder)this.target;
            int flag = MosaicAdapter.MosaicViewHolder.DEFAULT_VALUE;
            int position = holder.getLayoutPosition();
            MosaicAdapter adapter = holder.adapter;
            adapter.selectedPosition = position;
            ArrayList<?> items = adapter.items;
            // The position is checked against the item count before indexing; the adapter is still
            // refreshed below either way.
            if (position < items.size()) {
               MosaicAdapter.MosaicItem item = (MosaicAdapter.MosaicItem)items.get(adapter.selectedPosition);
               MosaicHolder mosaicHolder = (MosaicHolder)adapter.listener;
               MosaicAdapter.Mode mode = item.mode;
               if (mode == MosaicAdapter.Mode.BLUR) {
                  // The blurred bitmap is stored on the holder as well as displayed.
                  Bitmap blurred = mosaicHolder.mosaicBitmap = BitmapBlur.blur(mosaicHolder.sourceBitmap);
                  mosaicHolder.imageView.setImageBitmap(blurred);
               } else if (mode == MosaicAdapter.Mode.MOSAIC) {
                  // fill 50px cells with the colour of each cell's top-left pixel
                  Bitmap source = mosaicHolder.sourceBitmap;
                  int width = source.getWidth();
                  int height = source.getHeight();
                  Bitmap mosaic = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(mosaic);
                  // For a 120 by 70 bitmap this gives 3 columns and 2 rows of 50 pixel cells.
                  int columns = (int)Math.ceil(width / 50.0F);
                  int rows = (int)Math.ceil(height / 50.0F);
                  Paint paint = new Paint();
                  paint.setAntiAlias(true);
                  for (int column = 0; column < columns; column++) {
                     for (int row = 0; row < rows; row++) {
                        int left = 50 * column;
                        int top = 50 * row;
                        int right = left + 50;
                        // Edge cells are clamped to the bitmap: in the 120 by 70 example the last
                        // column spans 100 to 120 and the last row spans 50 to 70.
                        if (right > width) {
                           right = width;
                        }
                        int bottom = top + 50;
                        if (bottom > height) {
                           bottom = height;
                           height = bottom;
                        }
                        // Each cell is filled with the colour of its top-left pixel, which is
                        // always inside the bitmap because left and top are multiples of 50 below
                        // the size.
                        int pixel = source.getPixel(left, top);
                        Rect rect = new Rect(left, top, right, bottom);
                        paint.setColor(pixel);
                        canvas.drawRect(rect, paint);
                     }
                  }
                  canvas.save();
                  mosaicHolder.mosaicBitmap = mosaic;
                  mosaicHolder.imageView.setImageBitmap(mosaic);
               }
               // The selected item is passed to the mosaic view whatever its mode, including modes
               // that are neither blur nor mosaic.
               mosaicHolder.mosaicView.setMosaicItem(item);
            }
            adapter.notifyDataSetChanged();
            break;
         }
         case 10: {
            login.DeviceAuthDialog fragment = (login.DeviceAuthDialog)this.target;
            int flag = login.DeviceAuthDialog.FLAG;
            fragment.onCancel();
            break;
         }
         case 11: {
            VerifyCodeFragment fragment = (VerifyCodeFragment)this.target;
            // The code is requested again for the same phone number before the resend link is
            // hidden and the countdown text shown.
            fragment.phoneHandler.verifyPhoneNumber(fragment.requireActivity(), fragment.phoneNumber, true);
            fragment.resendLink.setVisibility(8);
            fragment.countdownText.setVisibility(0);
            // The countdown starts at 60 seconds, matching the 60000 millisecond remaining time
            // set next; its first tick runs after 500 milliseconds.
            fragment.countdownText.setText(String.format(fragment.getString(R.string.fui_resend_code_in), Long.valueOf(60L)));
            fragment.millisUntilFinished = 60000L;
            fragment.handler.postDelayed(fragment.countdown, 500L);
            break;
         }
         default:
            ((ActionHandler)this.target).handleAction();
      }

   }
}

/*
 * Routes many callback interfaces to one screen or component, picked by the int passed at
 * construction. Each instance holds a target object and a kind number. A switch on kind casts the
 * target to the type that branch expects, then reads and changes that target's fields (adapters,
 * view bindings, flags) or calls its methods. Methods with no switch ignore kind and always cast
 * to one type. The kind a caller passes must match the target's real type, or the cast throws
 * ClassCastException when the callback fires.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BackgroundActivity;
import com.norriza.art.activities.BackgroundCategoryActivity;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.SaveImageActivity;
import com.norriza.art.activities.StickerCategoryActivity;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.craftyvideo.activities.SaveVideoActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.creation.activity.MyCreationActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;
import com.google.android.gms.tasks.OnFailureListener;

import app.access.DialogUtils;
import app.access.PermissionUtils;
import app.actions.CloseAction;
import app.adapter.CategoryAdapter2;
import app.adapter.StickerAdapter;
import app.adapter.StickerAdapter2;
import app.adapter.PurchaseHistoryAdapter;
import app.ads.InterstitialAdManager;
import app.base.ImagePickerResultCallback;
import access.ItemChecker;
import app.callbacks.EditPosterPremiumCallback;
import app.callbacks.PremiumPurchaseCallback;
import app.callbacks3.ExportResultCallback;
import app.callbacks4.CallbackDispatcher3;
import app.content.loader.BitmapHolder;
import app.content.loader.CoinsListLoader;
import app.content.loader.ItemListLoader;
import app.content.loader.ItemListLoader2;
import app.content.loader.TemplatePageLoader;
import app.crop.TextLayer;
import app.dialogs.AlertDialogs;
import app.dispatch.TaskDispatcher;
import app.dispatch2.TaskRunnable;
import app.editor.model.PageLayer;
import app.editor.text.ElementStyleListener;
import app.editor.text.TextBgFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextStrokeFragment;
import app.listeners.ConfirmCallback2;
import app.files.FileUtils;
import app.host.ReadyHost;
import ka.ActivityLauncher;
import completion.CompletionListener;
import app.media.ImageQuery;
import app.model.DesignElement;
import app.model.DesignItem;
import app.model.TemplateDesign;
import app.model2.PurchaseRecord;
import app.access.NetworkUtils;
import app.pdf.adapter.ExportAdapter;
import app.pdf.ui.MediaListFragment;
import app.pdf.ui.PdfListFragment;
import app.pdf.ui.PdfLoadObserver;
import app.pdf.ui.PdfActionListener;
import app.ready.ReadyCallback;
import app.screens.ProfileFragment;
import app.util.ThreadUtils;
import callback.PositionListener;
import gallery.FolderItem;
import gallery.ImageItem;
import payment.WalletState;
import video.export.VideoExporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * One instance serves one callback registration; which interface method fires depends on where the
 * caller registers it, and kind then narrows the branch inside methods shared by several screens.
 */
public final class ListenerDispatcher implements WalletState.Callback, InterstitialAdManager.OnAdLoadedListener,
      ItemListLoader.ItemListCallback, TemplatePageLoader.TemplatePageCallback, PermissionUtils.PermissionCallback,
      ConfirmCallback2, ItemListLoader2.ItemListCallback, SegmentedButtonGroup.b_2,
      CoinsListLoader.CoinsListCallback, ActivityLauncher.ResultCallback, OnFailureListener,
      TwoSideSeekBar.ValueChangeListener, Function, BitmapHolder.BitmapListener, ExportAdapter.ExportListener,
      PositionListener, ReadyCallback {
   /**
    * Read only by the switches; each method gives meaning to its own values (for example 3, 19,
    * 11, 13, 18, 23, 5, 20, 14, 15, 16, 2, 7), and every other value falls to that method's
    * default branch.
    */
   public final int kind;
   /**
    * Kept as Object and cast in each method, so its real type is checked only when a callback
    * runs.
    */
   public final Object target;

   public ListenerDispatcher(Object obj, int i) {
      this.kind = i;
      this.target = obj;
   }

   /**
    * Paged list result for two category screens: kind 3 is the background category screen, every
    * other kind is the sticker category screen; failed shows an error and leaves the list
    * unchanged.
    */
   @Override
   public final void onLoaded(ArrayList list, boolean failed, boolean hasMore, Exception error) {
      switch (this.kind) {
         case 3: {
            BackgroundCategoryActivity activity = (BackgroundCategoryActivity) this.target;
            activity.dismissDialog();
            if (failed) {
               nj.CanvasMath.showErrorLayout(activity.activity, activity.binding.emptyState, error, activity.getString(com.norriza.art.R.string.error_msg_bg));
            } else {
               // hasMore is stored here so the screen can tell whether to ask for another page.
               activity.isRefreshing = hasMore;
               StickerAdapter stickerAdapter = activity.adapter;
               // Rows are appended one at a time with a notify per row; for example 3 items added
               // to 10 existing rows notify positions 10, 11 and 12 in turn.
               for (int i = 0; i < list.size(); i++) {
                  DesignItem designItem = (DesignItem) list.get(i);
                  ArrayList<DesignItem> stickers = stickerAdapter.stickers;
                  stickers.add(designItem);
                  stickerAdapter.notifyItemInserted(stickers.size() - 1);
               }
            }
            return;
         }
         default: {
            StickerCategoryActivity activity = (StickerCategoryActivity) this.target;
            if (failed) {
               StickerAdapter2 stickerAdapter2 = activity.adapter;
               Boolean showRetry = Boolean.TRUE;
               stickerAdapter2.showError(NetworkUtils.getErrorMessage(activity), showRetry);
            } else {
               // Clears the loaded flag and the adapter's footer flag with the same Boolean before
               // the new page goes in.
               Boolean loaded = activity.hasLoaded = Boolean.FALSE;
               StickerAdapter2 stickerAdapter2 = activity.adapter;
               stickerAdapter2.showFooter = loaded;
               ArrayList<DesignElement> items = stickerAdapter2.items;
               // The trailing row is removed before appending when it is not null; with an empty
               // list last is -1 and nothing is removed.
               int last = items.size() - 1;
               if (last >= 0 && (DesignElement) items.get(last) != null) {
                  items.remove(last);
                  stickerAdapter2.notifyItemRemoved(last);
               }
               // The sticker screen keeps hasMore in isBusy rather than a refresh flag.
               activity.isBusy = hasMore;
               StickerAdapter2 adapter = activity.adapter;
               for (int i = 0; i < list.size(); i++) {
                  DesignElement designElement = (DesignElement) list.get(i);
                  ArrayList<DesignElement> adapterItems = adapter.items;
                  adapterItems.add(designElement);
                  adapter.notifyItemInserted(adapterItems.size() - 1);
               }
            }
            return;
         }
      }
   }

   /**
    * Rx mapping step: kind 19 scans the device image store into folders on the gallery screen;
    * every other kind loads one folder's images into the media list fragment.
    */
   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 19: {
            ImagesSelectorActivity activity = (ImagesSelectorActivity) this.target;
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Sorted by date_added descending, so images arrive newest first and the first kept
            // image supplies the uri given to each new folder.
            Cursor cursor = activity.getContentResolver().query(uri, activity.mediaColumns, null, null, "date_added DESC");
            try {
               // A null cursor or an empty result skips the scan; the finally block still closes
               // any cursor that was opened.
               if (cursor != null && cursor.moveToFirst()) {
                  int idColumn = cursor.getColumnIndex("_id");
                  int dataColumn = cursor.getColumnIndex("_data");
                  int nameColumn = cursor.getColumnIndex("_display_name");
                  int dateColumn = cursor.getColumnIndex("date_added");
                  FolderItem allImagesFolder = null;
                  do {
                     int id = cursor.getInt(idColumn);
                     String path = cursor.getString(dataColumn);
                     Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                     String folderName = "";
                     // The content uri is the image table uri with the row id appended, for
                     // example id 42 gives that uri followed by "/42".
                     String imageUri = String.valueOf(Uri.withAppendedPath(contentUri, "" + id));
                     String displayName = cursor.getString(nameColumn);
                     long dateAdded = cursor.getLong(dateColumn);
                     // Rows whose file is gone from disk are skipped, and imagePaths stops the
                     // same path from being added twice across calls.
                     if (new File(path).exists()) {
                        ArrayList<String> imagePaths = activity.imagePaths;
                        if (!imagePaths.contains(path)) {
                           imagePaths.add(path);
                           ImageItem imageItem = new ImageItem(displayName, imageUri, dateAdded);
                           // The "all images" folder is made only when the folder manager has no
                           // folders yet, so allImagesFolder is non-null, and collects images,
                           // only when this call created it.
                           if (activity.folderManager.folders.size() == 0) {
                              activity.folderManager.currentIndex = 0;
                              String allImagesName = activity.getString(com.norriza.art.R.string.all_images);
                              String allImagesPath = activity.getString(com.norriza.art.R.string.all_images);
                              allImagesFolder = new FolderItem(allImagesName, allImagesPath, imageUri);
                              activity.folderManager.addFolder(allImagesFolder);
                           }
                           if (allImagesFolder != null) {
                              allImagesFolder.images.add(imageItem);
                           }
                           // Folders are keyed by the parent directory's absolute path; a new
                           // folder is named by its last path segment, for example
                           // "/storage/emulated/0/DCIM/Camera" gives "Camera".
                           String absolutePath = new File(path).getParentFile().getAbsolutePath();
                           HashMap folderMap = activity.folderManager.folderMap;
                           FolderItem folderItem;
                           if (folderMap.containsKey(absolutePath)) {
                              folderItem = (FolderItem) folderMap.get(absolutePath);
                           } else {
                              folderItem = null;
                           }
                           if (folderItem == null) {
                              if (absolutePath != null && absolutePath.length() != 0) {
                                 String[] split = absolutePath.split("/");
                                 if (split.length > 0) {
                                    folderName = split[split.length - 1];
                                 }
                              }
                              folderItem = new FolderItem(folderName, absolutePath, imageUri);
                              activity.folderManager.addFolder(folderItem);
                           }
                           folderItem.images.add(imageItem);
                        }
                     }
                  } while (cursor.moveToNext());
               }
            } finally {
               if (cursor != null) {
                  cursor.close();
               }
            }
            // Returns an empty Observable; the scan's result lives in the activity's folder
            // manager and path list, not in the emitted items.
            ArrayList list = new ArrayList<>();
            return Observable.fromIterable(list);
         }
         default: {
            MediaListFragment fragment = (MediaListFragment) this.target;
            Observable result;
            // Success replaces mediaList and emits "Success"; any exception shows the empty view
            // and emits "fail" instead of passing the error downstream.
            try {
               fragment.mediaList = ImageQuery.queryImages(fragment.activity, fragment.folderPath);
               result = Observable.just("Success");
            } catch (Exception e) {
               e.printStackTrace();
               fragment.emptyView.setVisibility(0);
               result = Observable.just("fail");
            }
            return result;
         }
      }
   }

   /**
    * Activity-result handler; -1 is Activity.RESULT_OK, and kinds 11, 13 and 18 ignore other codes
    * and a null data Intent.
    */
   @Override
   public final void onResult(Object obj) {
      switch (this.kind) {
         case 11: {
            TemplateCategoryActivity activity = (TemplateCategoryActivity) this.target;
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               if (data != null) {
                  // When useRef is 1 the chosen page layer goes back to the caller under "design";
                  // otherwise the "templateModel" extra is returned when source is "custom" and
                  // opened on this screen for any other source.
                  if (activity.useRef == 1) {
                     PageLayer pageLayer = (PageLayer) data.getSerializableExtra("design");
                     Intent intent = new Intent();
                     intent.putExtra("design", pageLayer);
                     activity.setResult(-1, intent);
                     activity.finish();
                  } else {
                     TemplateDesign templateDesign = (TemplateDesign) data.getSerializableExtra("templateModel");
                     if (activity.source.equals("custom")) {
                        Intent intent = new Intent();
                        intent.putExtra("templateModel", templateDesign);
                        activity.setResult(-1, intent);
                        activity.finish();
                        // The same do_nothing animation is set for enter and exit right after
                        // finish.
                        activity.overridePendingTransition(com.norriza.art.R.anim.do_nothing,
                              com.norriza.art.R.anim.do_nothing);
                     } else {
                        activity.openTemplate(templateDesign);
                     }
                  }
               }
            }
            return;
         }
         case 13: {
            StickerModelListener listener = (StickerModelListener) this.target;
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               if (data != null) {
                  listener.onStickerSelected((DesignElement) data.getSerializableExtra("stickerModel"));
               }
            }
            return;
         }
         case 18: {
            CategoryAdapter2 adapter = (CategoryAdapter2) this.target;
            ActivityResult result = (ActivityResult) obj;
            if (result.getResultCode() == -1) {
               Intent data = result.getData();
               if (data != null) {
                  TemplateDesign templateDesign = (TemplateDesign) data.getSerializableExtra("templateModel");
                  adapter.listener.onTemplateSelected(templateDesign);
               }
            }
            return;
         }
         case 23: {
            SaveVideoActivity activity = (SaveVideoActivity) this.target;
            ActivityResult result = (ActivityResult) obj;
            // Only an OK result marks the video model as modified and saves it to the gallery
            // again.
            if (result.getResultCode() == -1) {
               activity.videoModel.modified = true;
               activity.saveVideoToGallery();
            }
            return;
         }
         // Every other kind calls onSignedIn for any result, cancel included; obj is not read.
         default: {
            ((CompletionListener) this.target).onSignedIn();
            return;
         }
      }
   }

   /**
    * position indexes pdfList. The sheet shows the options in the array's order, and PdfActionListener
    * receives the same uri, name and position.
    */
   @Override
   public final void showItemMenu(int position) {
      PdfListFragment fragment = ((PdfLoadObserver) this.target).listFragment;
      Uri uri = fragment.pdfList.get(position).uri;
      String name = fragment.pdfList.get(position).name;
      String[] options = {"View", "Share", "Delete", "Close"};
      DialogUtils.showActionSheet(fragment.activity, options, null, new PdfActionListener(fragment, uri, name, position));
   }

   /**
    * Segment 0 shows the current-plan layout and hides history; any other index does the reverse.
    */
   @Override
   public final void d(int position) {
      SubsHistoryActivity activity = (SubsHistoryActivity) this.target;
      if (position == 0) {
         activity.binding.lyCurrent.setVisibility(View.VISIBLE);
         activity.binding.lyHistory.setVisibility(View.GONE);
      } else {
         activity.binding.lyCurrent.setVisibility(View.GONE);
         activity.binding.lyHistory.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Runs after the permission request is granted; kind 5 saves a poster, kind 20 opens the image
    * picker, every other kind exports a video.
    */
   @Override
   public final void onGranted() {
      switch (this.kind) {
         case 5: {
            EditPosterActivity editPosterActivity = (EditPosterActivity) this.target;
            // From the editor the poster is exported at once; otherwise the watermark dialog is
            // shown only when ItemChecker.contains finds stringId in the application's entries,
            // ThreadUtils.isConnected returns false and the watermark layout is not GONE, and
            // checkPremiumAndSave runs in every other case.
            if (editPosterActivity.fromEditor) {
               editPosterActivity.exportPoster(true, true, true);
            } else {
               Context context = editPosterActivity.activity;
               ArrayList<PurchaseRecord> entries = ((CraftyApp) context.getApplicationContext()).entries;
               if (ItemChecker.contains(editPosterActivity.stringId, entries) && !ThreadUtils.isConnected(editPosterActivity.activity)
                     && ((LinearLayout) editPosterActivity.getBinding().layoutBottomController.loutWaterMark).getVisibility() != View.GONE) {
                  AlertDialogs.showWatermarkDialog(editPosterActivity.activity, new EditPosterPremiumCallback(editPosterActivity));
               } else {
                  editPosterActivity.checkPremiumAndSave(true, true);
               }
            }
            return;
         }
         case 20: {
            PlaceCustomOrderActivity activity = (PlaceCustomOrderActivity) this.target;
            Intent intent = new Intent(activity, ImagesSelectorActivity.class);
            // The picker may return only the slots left out of 5, for example 2 images already
            // held give min(5, 3) = 3.
            intent.putExtra("selectionLimit", Math.min(5, 5 - activity.imageAdapter.images.size()));
            intent.putExtra("isSelectionLimit", true);
            intent.putExtra("fixLimit", true);
            intent.putExtra("sizeLimit", 2000000L);
            // The picked images come back through an ImagePickerResultCallback of kind 1 for this
            // activity.
            ImagePickerResultCallback callback = new ImagePickerResultCallback(activity, 1);
            activity.launcher.launch(intent, callback);
            return;
         }
         default: {
            VideoCreateActivity activity = (VideoCreateActivity) this.target;
            // Playback is stopped and the cancelled flag cleared before export, so a cancel from
            // an earlier export does not carry over.
            activity.playerController.stop();
            VideoExporter videoExporter = activity.renderController;
            ExportResultCallback exportResultCallback = new ExportResultCallback(activity);
            videoExporter.cancelled = false;
            Context context = videoExporter.activity;
            // Output goes to filesDir/<app_name_dir>/<app_name_dir>_<millis>.mp4; the millisecond
            // time keeps each export's name distinct, and if the folder can neither be found nor
            // made a toast shows and no export starts.
            File file = new File(context.getFilesDir(), context.getString(com.norriza.art.R.string.app_name_dir));
            File file2 = new File(file,
                  context.getString(com.norriza.art.R.string.app_name_dir) + "_" + System.currentTimeMillis()
                  + ".mp4");
            if (file.exists() || file.mkdirs()) {
               videoExporter.startExport(file2, exportResultCallback);
            } else {
               FileUtils.showToast(context, "Something went wrong!");
            }
            return;
         }
      }
   }

   /**
    * Coin history result: loading and error views are hidden and the coin count is shown even when
    * the load failed.
    */
   @Override
   public final void onLoaded(boolean failed, long coins, boolean hasMore, ArrayList list, Throwable error) {
      ReferAndEarnActivity referAndEarnActivity = (ReferAndEarnActivity) this.target;
      referAndEarnActivity.binding.loadingView.setVisibility(8);
      referAndEarnActivity.binding.errorView.setVisibility(8);
      referAndEarnActivity.binding.coinsText.setText(String.valueOf(coins));
      if (failed) {
         BaseActivity baseActivity = referAndEarnActivity.activity;
         String message = referAndEarnActivity.getString(com.norriza.art.R.string.error_msg_ct);
         // The error layout gets a null exception, so only the fixed message is shown.
         nj.CanvasMath.showErrorLayout(baseActivity, referAndEarnActivity.binding.lyError, null, message);
      } else {
         referAndEarnActivity.coinTransAdapter.addItems(list);
         // 0 is View.VISIBLE; the empty view appears only when a successful load returns no rows.
         if (list.isEmpty()) {
            referAndEarnActivity.binding.emptyView.setVisibility(0);
         }
      }
   }

   /**
    * Slider handlers for text effects: kind 14 sets the background x, 15 the echo angle, 16 the
    * splice tilt and every other kind the stroke size; each does nothing when no text layer is
    * set, and each invalidates the canvas so the change is redrawn.
    */
   @Override
   public final void onValueChanged(double value) {
      Object obj = this.target;
      switch (this.kind) {
         case 14: {
            TextBgFragment fragment = (TextBgFragment) obj;
            TextLayer textLayer = fragment.textBackground;
            if (textLayer != null) {
               textLayer.textBgModel.x = value;
               TextBgFragment.setDoubleText(fragment.binding.valueText, value);
               fragment.activity.templateFragment.binding.canvasView.invalidate();
            }
            return;
         }
         case 15: {
            TextEchoFragment fragment = (TextEchoFragment) obj;
            TextLayer textLayer = fragment.textItem;
            if (textLayer != null) {
               textLayer.echoModel.angle = value;
               // The angle is shown rounded, for example 44.6 shows as "45".
               fragment.echoLayoutBinding.directionText.setText(String.valueOf(Math.round(value)));
               fragment.activity.templateFragment.binding.canvasView.invalidate();
            }
            return;
         }
         case 16: {
            ElementStyleListener listener = (ElementStyleListener) obj;
            TextLayer textLayer = listener.textItem;
            if (textLayer != null) {
               textLayer.spliceModel.tilt = value;
               ElementStyleListener.setDoubleText(listener.binding.tiltText, value);
               listener.activity.templateFragment.binding.canvasView.invalidate();
            }
            return;
         }
         default: {
            TextStrokeFragment fragment = (TextStrokeFragment) obj;
            TextLayer textLayer = fragment.textItem;
            if (textLayer != null) {
               textLayer.strokeModel.size = value;
               ((TextView) fragment.strokeLayoutBinding.glowAlphaText).setText(String.valueOf(Math.round(value)));
               fragment.activity.templateFragment.binding.canvasView.invalidate();
            }
            return;
         }
      }
   }

   /**
    * Purchase history page: the progress dialog is dismissed first so it closes on both outcomes,
    * and a failure shows a generic alert whose button runs CloseAction 10.
    */
   @Override
   public final void onResult(boolean failed, String message, ArrayList list, boolean showAd) {
      TempHistoryActivity activity = (TempHistoryActivity) this.target;
      activity.activity.dismissDialog();
      if (failed) {
         AlertDialogs.showAlertDialog(activity, null, "Something went wrong!", "Close", null, new CloseAction(10));
      } else {
         PurchaseHistoryAdapter adapter = activity.adapter;
         // New rows are appended and the whole list is refreshed, because canLoadMore decides
         // whether the loading row shows.
         adapter.items.addAll(list);
         // The last parameter, showAd, is stored as canLoadMore.
         adapter.canLoadMore = showAd;
         adapter.notifyDataSetChanged();
      }
   }

   /**
    * Both branches read the current bitmap before prepare() and then work on it on a new thread;
    * position 0 uses TaskRunnable 18, every other position TaskDispatcher 21.
    */
   @Override
   public final void onPositionChanged(int position) {
      PrintPhotoActivity printPhotoActivity = (PrintPhotoActivity) this.target;
      if (position == 0) {
         Bitmap bitmap = printPhotoActivity.bitmap;
         printPhotoActivity.prepare();
         new Thread(new TaskRunnable(18, printPhotoActivity, bitmap)).start();
      } else {
         Bitmap bitmap = printPhotoActivity.bitmap;
         printPhotoActivity.prepare();
         new Thread(new TaskDispatcher(21, bitmap, printPhotoActivity)).start();
      }
   }

   /**
    * Runs once the ad callback fires: kind 2 closes the background screen, kind 7 shares the saved
    * images, and every other kind opens the creations screen with the config name as "referUrl".
    */
   @Override
   public final void onAdLoaded() {
      Object target = this.target;
      switch (this.kind) {
         case 2:
            BackgroundActivity.closeActivity((BackgroundActivity) target);
            return;
         case 7: {
            SaveImageActivity activity = (SaveImageActivity) target;
            BaseActivity baseActivity = activity.activity;
            ArrayList<String> paths = activity.imagePaths;
            String shareText = baseActivity.helper.getImgShareMsg() + CraftyApp.getConfigName(activity);
            // The first path must exist in the list; whether its file exists decides for every
            // path whether it is wrapped through the FileProvider or parsed as a uri string.
            File file = new File(paths.get(0));
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            ArrayList uris = new ArrayList<>();
            boolean exists = file.exists();
            for (int i = 0; i < paths.size(); i++) {
               Uri uri;
               if (exists) {
                  Context applicationContext = baseActivity.getApplicationContext();
                  File imageFile = new File(paths.get(i));
                  uri = FileProvider.getUriForFile(applicationContext, "com.norriza.art.provider", imageFile);
               } else {
                  uri = Uri.parse(paths.get(i));
               }
               uris.add(uri);
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // shared content uris.
            intent.addFlags(1);
            baseActivity.startActivity(Intent.createChooser(intent, "Choose an app"));
            return;
         }
         default: {
            ProfileFragment profileFragment = (ProfileFragment) target;
            Intent intent = new Intent(profileFragment.activity, MyCreationActivity.class);
            intent.putExtra("referUrl", CraftyApp.getConfigName(profileFragment.activity));
            profileFragment.startActivity(intent);
            return;
         }
      }
   }

   /**
    * Shows the free-template toast and passes a CallbackDispatcher3 of kind 19 built on the same
    * purchase callback.
    */
   @Override
   public final void onClick() {
      PremiumPurchaseCallback premiumPurchaseCallback = (PremiumPurchaseCallback) this.target;
      ThreadUtils.showToast(premiumPurchaseCallback.activity.activity, "Congrats you got this template for free.", new CallbackDispatcher3(premiumPurchaseCallback, 19));
   }

   /**
    * Every failure, whatever the exception, is shown to the user as a wrong password.
    */
   @Override
   public final void onFailure(Exception exc) {
      EmailLoginActivity activity = (EmailLoginActivity) this.target;
      FileUtils.showToast(activity, "Wrong password.");
   }

   @Override
   public final void onReady() {
      // Only refreshes the host; kind is not used.
      ReadyHost readyHost = (ReadyHost) this.target;
      readyHost.refresh();
   }

   /**
    * The background-removal upload's result for the eraser screen (kind 4): the returned cut-out
    * replaces the image and its history; a failed upload (null) leaves the image as it was.
    */
   public final void onBitmap(Bitmap bitmap) {
      com.norriza.art.activities.BgRemoverActivity activity = (com.norriza.art.activities.BgRemoverActivity) this.target;
      // The dialog is dismissed before the null check so it closes whether or not a bitmap came
      // back.
      activity.dismissDialog();
      if (bitmap != null) {
         activity.loadImage(bitmap, true);
      } else {
         android.widget.Toast.makeText(activity, activity.getString(com.norriza.art.R.string.error_msg_unknown), android.widget.Toast.LENGTH_SHORT).show();
      }
   }
}

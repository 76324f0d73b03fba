/*
 * Routes a tap to one of fifteen behaviours, chosen by the integer action given at construction.
 * The target and extra fields carry the two objects that behaviour works on. onClick casts both to
 * the types the chosen case expects, so each action code must be paired with matching objects, or
 * a ClassCastException is thrown at tap time. Actions 0 to 13 each have their own case, and any
 * other value falls to the default branch, which opens the app's page in system settings. The
 * listener keeps fixed references and reads positions from the holder only when tapped, so it acts
 * on the list as it is at that moment.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CustomOrderCallback;
import app.allevex.Labels;
import app.allevex.PlayerController;
import app.allevex.ResultCallback;
import app.callback.CallbackDispatcher3;
import app.listeners.ConfirmCallback2;
import app.profile.ProfileCallback;
import app.dialog.LoadingDialog;
import app.dialogs.ViewUtils;
import app.editor.picker.TextListAdapter;
import app.editor.text.GradientTextFragment;
import app.editor.text.TextGlitchNoOpListener;
import app.font.FontAdapter;
import app.model.TemplateDesign;
import app.models.SizeOption;
import app.pdf.data.PdfEntry;
import app.pdf.data.TileInfo;
import app.screens.ProfileCallbackAdapter;
import app.screens.ProfileFragment;
import app.screens.SizePickerFragment;
import app.splash.SplashDialogFragment;
import app.util.ThreadUtils;
import app.ui.adapters.ColorAdapter;
import app.callbacks4.CallbackDispatcher;
import ui.shadow.AlignmentTextView;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.craftyvideo.music_picker.MusicAdapter;
import com.norriza.craftyvideo.music_picker.MusicSelectionActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the case in onClick; any value outside 0 to 13 takes the default branch.
    */
   public final int action;
   /**
    * First object the case acts on, usually an adapter, dialog or activity; case 11 expects the
    * view holder itself here.
    */
   public final Object target;
   /**
    * Second object, usually the tapped view holder or a callback; case 11 never reads it.
    */
   public final Object extra;

   public ActionClickListener(int action, Object target, Object extra) {
      this.action = action;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.action;
      Object extraValue = this.extra;
      Object targetValue = this.target;
      switch (kind) {
         case 0: {
            TemplateSectionAdapter adapter = (TemplateSectionAdapter)targetValue;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extraValue;
            // The "view all" work is wrapped in a dispatcher with code 10 and handed to
            // ThreadUtils.run with the adapter's activity; that dispatcher decides what actually
            // runs.
            CallbackDispatcher3 callback = new CallbackDispatcher3(10, adapter, holder);
            ThreadUtils.run(adapter.activity, callback);
            return;
         }
         case 1: {
            ColorAdapter2 adapter = (ColorAdapter2)targetValue;
            ColorAdapter2.ColorViewHolder holder = (ColorAdapter2.ColorViewHolder) extraValue;
            int selected = adapter.selectedIndex;
            int pos = holder.getAdapterPosition();
            ColorAdapter2.ColorListener listener = adapter.listener;
            // Tapping the colour that is already selected deletes it from the text gradient. Undo
            // state is pushed before the change, and the colour is removed from both the layer's
            // gradient model and the fragment's colour adapter at the same index, so the two lists
            // must keep the same order.
            if (selected == pos) {
               adapter.notifyItemChanged(adapter.selectedIndex);
               adapter.selectedIndex = -1;
               adapter.notifyItemChanged(-1);
               int position = holder.getAdapterPosition();
               GradientTextFragment fragment = ((TextGlitchNoOpListener)listener).fragment;
               fragment.activity.templateFragment.binding.canvasView.pushUndoState();
               fragment.textLayer.getGradientModel().colors.remove(position);
               ColorAdapter2 colorAdapter = fragment.colorAdapter;
               colorAdapter.colors.remove(position);
               colorAdapter.notifyItemRemoved(position);
               // Redraw so the canvas shows the gradient without the removed colour.
               fragment.activity.templateFragment.binding.canvasView.invalidate();
            } else {
               // Tapping a different colour clears any earlier highlight, then opens the edit
               // panel for this colour.
               int previous = adapter.selectedIndex;
               if (previous != -1) {
                  adapter.notifyItemChanged(previous);
                  adapter.selectedIndex = -1;
                  adapter.notifyItemChanged(-1);
               }

               String s = adapter.colors.get(holder.getAdapterPosition());
               int position = holder.getAdapterPosition();
               GradientTextFragment fragment = ((TextGlitchNoOpListener)listener).fragment;
               // Records which gradient entry the edit panel will change.
               fragment.selectedIndex = position;
               ViewUtils.hideLayout(fragment.activity, (RelativeLayout)fragment.layoutBinding.listLayout, true);
               ViewUtils.showLayout(fragment.activity, (RelativeLayout)fragment.layoutBinding.editLayout, true);
               app.adapter.ColorAdapter gradientAdapter = fragment.gradientAdapter;
               // With no gradient adapter, only the panels switch and no colour is preselected.
               if (gradientAdapter != null) {
                  gradientAdapter.selectColor(s);
               }
            }
            return;
         }
         case 2: {
            LayerListAdapter adapter = (LayerListAdapter)targetValue;
            LayerListAdapter.LayerViewHolder holder = (LayerListAdapter.LayerViewHolder) extraValue;
            // The sticker spec is read before the row is removed, because after removal the same
            // position points at the next row.
            try {
               PdfEntry entry = adapter.getItemList().get(holder.getAdapterPosition()).second;
               adapter.getItemList().remove(holder.getAdapterPosition());
               adapter.notifyItemRemoved(holder.getAdapterPosition());
               adapter.canvas.removeSticker(entry.spec);
               // Once the last layer is gone, a simulated click on the container hands control to
               // that view's own listener.
               if (adapter.getItemCount() == 0) {
                  adapter.container.performClick();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
         case 3: {
            SizeAdapter sizeAdapter = (SizeAdapter)targetValue;
            TileInfo tile = (TileInfo)extraValue;
            int width = tile.width;
            // The picker is reached through the adapter's callback, which must be a
            // CallbackDispatcher whose target is the SizePickerFragment.
            SizePickerFragment picker = (SizePickerFragment) ((CallbackDispatcher) sizeAdapter.callback).target;
            int initialPosition = SizePickerFragment.initialPosition;
            picker.showAd(width, tile.height, true);
            return;
         }
         case 4: {
            TemplateListAdapter adapter = (TemplateListAdapter)targetValue;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extraValue;
            Activity activity;
            // Opens the editor on a blank design sized like the tapped template. CLEAR_TOP with
            // SINGLE_TOP reuses an editor already in the task and drops the activities above it.
            Intent intent = new Intent(activity = adapter.activity, EditPosterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fromScratch", true);
            int position = holder.getAdapterPosition();
            ArrayList<TemplateDesign> designs = adapter.items;
            intent.putExtra("templateWidth", designs.get(position).width);
            intent.putExtra("templateHeight", designs.get(holder.getAdapterPosition()).height);
            activity.startActivity(intent);
            return;
         }
         case 5: {
            CustomOrderCallback adapter = (CustomOrderCallback)targetValue;
            CustomOrderCallback.OptionViewHolder holder = (CustomOrderCallback.OptionViewHolder) extraValue;
            CustomOrderCallback.OptionClickListener listener = adapter.listener;
            // The listener is optional; with none set, the tap does nothing. Otherwise it receives
            // the value and label of the option at the current position.
            if (listener != null) {
               ArrayList<SizeOption> options = adapter.options;
               listener.onOptionClick(options.get(holder.getAdapterPosition()).value, options.get(holder.getAdapterPosition()).label);
            }
            return;
         }
         case 6: {
            Dialog dialog = (Dialog)targetValue;
            ConfirmCallback2 callback = (ConfirmCallback2) extraValue;
            // The dialog is closed before the confirm callback runs.
            dialog.dismiss();
            callback.onClick();
            return;
         }
         case 7: {
            BottomSheetDialog sheet = (BottomSheetDialog)targetValue;
            ProfileCallback callback = (ProfileCallback) extraValue;
            // The sheet closes before the upload call, which keeps the user's name and drops the photo.
            sheet.dismiss();
            ProfileFragment fragment = ((ProfileCallbackAdapter)callback).screen;
            fragment.uploadPicture(null, fragment.user.name, true);
            return;
         }
         case 8: {
            TextListAdapter adapter = (TextListAdapter)targetValue;
            TextListAdapter.TextViewHolder holder = (TextListAdapter.TextViewHolder) extraValue;
            // Focus is requested first so the keyboard opened next types into this field; 2 is
            // InputMethodManager.SHOW_FORCED and 0 means no hide flags.
            holder.editText.requestFocus();
            IBinder applicationWindowToken = holder.editText.getApplicationWindowToken();
            adapter.inputMethodManager.toggleSoftInputFromWindow(applicationWindowToken, 2, 0);
            return;
         }
         case 9: {
            MusicAdapter adapter = (MusicAdapter)targetValue;
            Labels labels = (Labels) extraValue;
            // The player is found through the adapter's listener, a ResultCallback whose target is
            // the music screen; when that player is null, nothing is loaded.
            PlayerController player = ((MusicSelectionActivity)((ResultCallback)adapter.listener).target).player;
            if (player != null) {
               player.load(labels.artist, labels.uri);
            }
            return;
         }
         case 10: {
            SplashDialogFragment splash = (SplashDialogFragment)targetValue;
            AlertDialog dialog = (AlertDialog)extraValue;
            // isSplash decides which one-time hint flag is cleared; both flags live in the same
            // private preferences file, and the dialog closes in either case.
            if (splash.isSplash) {
               SharedPreferences.Editor editor = splash.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
               editor.putBoolean("first_draw_splash", false);
               editor.apply();
            } else {
               SharedPreferences.Editor editor = splash.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
               editor.putBoolean("first_draw_blur", false);
               editor.apply();
            }

            dialog.dismiss();
            return;
         }
         case 11: {
            FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder)targetValue;
            // Here the target is the holder itself, and the adapter is reached through it.
            int positionKey = FontAdapter.FontViewHolder.positionKey;
            int position = holder.getAdapterPosition();
            FontAdapter adapter = holder.adapter;
            // The selection is stored before the listener check, so the highlight moves even when
            // no listener is set.
            adapter.selectedPosition = position;
            FontAdapter.FontListener listener = adapter.listener;
            if (listener != null) {
               // The listener must be an AlignmentTextView; the chosen font's path and index are
               // written into its textConfig.
               AlignmentTextView alignmentView = (AlignmentTextView)listener;
               Context context = alignmentView.getContext();
               Objects.requireNonNull(context);
               String s = adapter.fonts.get(position);
               context.getAssets();
               alignmentView.textConfig.fontPath = adapter.fonts.get(position);
               alignmentView.textConfig.fontIndex = position;
            }

            // The whole list is rebound so that both the old and the new selection redraw.
            adapter.notifyDataSetChanged();
            return;
         }
         case 12: {
            ColorAdapter colorAdapter = (ColorAdapter)targetValue;
            ColorAdapter.ColorViewHolder holder = (ColorAdapter.ColorViewHolder) extraValue;
            // The binding position is stored as the selection and then used to look up the colour
            // string sent to the listener.
            int position = colorAdapter.selectedPosition = holder.getBindingAdapterPosition();
            String s = (String) colorAdapter.colors.get(position);
            colorAdapter.listener.onColorSelected(s);
            colorAdapter.notifyDataSetChanged();
            return;
         }
         case 13: {
            View shown = (RelativeLayout)targetValue;
            View hidden = (LinearLayout)extraValue;
            // The target becomes visible (0) and the extra is removed from layout (8).
            shown.setVisibility(0);
            hidden.setVisibility(8);
            return;
         }
         default: {
            Activity activity = (Activity)targetValue;
            LoadingDialog dialog = (LoadingDialog)extraValue;
            // Builds a "package:" URI from this app's package name so the settings screen opens on
            // this app's details page.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // The loading dialog closes before launch; the result comes back to the activity with
            // request code 1010.
            dialog.dismiss();
            activity.startActivityForResult(intent, 1010);
         }
      }
   }

}

/*
 * Gathers the views of a media list item under one set of names. One constructor serves a form
 * with an error layout and a list, the other a form with a video player.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.utils.views.AspectRatioRelativeLayout;
import com.google.android.material.button.MaterialButton;

public final class MediaItemBinding {
  public final ImageView icon;

  /**
   * Holds an ImageView in the first form and a MaterialButton in the second.
   */
  public final View actionView;

  /**
   * This field is an Object because one constructor stores an ErrorLayoutBinding and the other a
   * StyledPlayerView; check the type before casting.
   */
  public final Object player;

  /**
   * The view to hold the content display view.
   */
  public final ViewGroup container;

  /**
   * The content title view.
   */
  public final TextView titleView;

  /**
   * The form with an ErrorLayoutBinding as player and a RecyclerView as container.
   */
  public MediaItemBinding(@NonNull RelativeLayout rootView,
                          @NonNull ImageView icon,
                          @NonNull ImageView action_view,
                          @NonNull ErrorLayoutBinding player,
                          @NonNull RecyclerView container,
                          @NonNull TextView titleView) {
    this.icon = icon;
    this.actionView = action_view;
    this.player = player;
    this.container = container;
    this.titleView = titleView;
  }

  /**
   * The player form: player holds a StyledPlayerView, container an AspectRatioRelativeLayout, and
   * titleView an AppCompatTextView.
   */
  public MediaItemBinding(@NonNull RelativeLayout rootView,
                          @NonNull MaterialButton actionView,
                          @NonNull ImageView icon,
                          @NonNull StyledPlayerView player,
                          @NonNull AspectRatioRelativeLayout container,
                          @NonNull AppCompatTextView titleView) {
    this.actionView = actionView;
    this.icon = icon;
    this.player = player;
    this.container = container;
    this.titleView = titleView;
  }
}

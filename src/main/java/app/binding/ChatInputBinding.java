/*
 * Gathers the views of a chat-style input panel into one holder. Two constructors accept different
 * concrete widget types for the same roles. Fields are typed as View, ViewGroup or Object so
 * either set of widgets fits. Each constructor fills every field, and root and pageLayout point to
 * the same layout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.views.ChatRecyclerView;

public final class ChatInputBinding {
  @NonNull public final View attachButton;

  @NonNull public final View sendButton;

  @NonNull public final ViewGroup messageList;

  @NonNull public final View inputField;

  @NonNull public final View emojiButton;

  @NonNull public final RelativeLayout autoLoadingContainer;

  @NonNull public final RelativeLayout sideContainer;

  /**
   * Declared as Object because the first constructor passes a RecyclerView and the second an
   * ErrorLayoutBinding; check the type before casting.
   */
  @NonNull public final Object header;

  @NonNull public final View footer;

  /** The root view; in the poster editor's page panel form it is that panel (also pageLayout). */
  public final RelativeLayout root;
  public final RelativeLayout pageLayout;

  /**
   * The form built from plain LinearLayouts. Here the RelativeLayout passed as emojiButtonExt ends
   * up in autoLoadingContainer, not in emojiButton.
   */
  public ChatInputBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachButton,
      @NonNull LinearLayout sendButton,
      @NonNull LinearLayout messageList,
      @NonNull LinearLayout inputField,
      @NonNull LinearLayout emojiButton,
      @NonNull RelativeLayout emojiButtonExt,
      @NonNull RelativeLayout sideContainer,
      @NonNull RecyclerView header,
      @NonNull RelativeLayout footer) {
    this.root = rootView;
    this.pageLayout = rootView;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.messageList = messageList;
    this.inputField = inputField;
    this.emojiButton = emojiButton;
    this.autoLoadingContainer = emojiButtonExt;
    this.sideContainer = sideContainer;
    this.header = header;
    this.footer = footer;
  }

  /**
   * The form with typed widgets: messageList is a ChatRecyclerView and inputField an EditText, so
   * callers may cast those fields when this form was used. Here footer is a TextView rather than a
   * RelativeLayout.
   */
  public ChatInputBinding(@NonNull RelativeLayout rootView,
                          @NonNull AppCompatImageView attachButton,
                          @NonNull AppCompatImageView sendButton,
                          @NonNull ChatRecyclerView messageList,
                          @NonNull EditText inputField,
                          @NonNull RelativeLayout emojiButtonExt,
                          @NonNull ImageView emojiButton,
                          @NonNull RelativeLayout sideContainer,
                          @NonNull ErrorLayoutBinding header,
                          @NonNull TextView footer) {
    this.root = rootView;
    this.pageLayout = rootView;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.messageList = messageList;
    this.inputField = inputField;
    this.autoLoadingContainer = emojiButtonExt;
    this.emojiButton = emojiButton;
    this.sideContainer = sideContainer;
    this.header = header;
    this.footer = footer;
  }
}

/*
 * Holds the views of an editor panel that comes in two layouts: a seek-bar panel with a colour
 * palette (mode 1) and a panel with a BrushView overlay over a TouchImageView (mode 0). Both
 * constructors write every field and store views under shared generic names. In mode 0 the
 * text-shadow aliases are set to null. Callers read mode first to know which widgets the generic
 * fields hold.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norriza.art.views.TwoSideSeekBar;
import com.norriza.art.views.bgremover.BrushView;
import com.norriza.art.views.bgremover.TouchImageView;

public final class EditorPanelBinding {
  /**
   * Set to 1 by the seek-bar constructor and to 0 by the brush constructor. It is the one field
   * that tells which widget types the View fields hold.
   */
  public final int mode;
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View overlay;

  @NonNull
  public final View sizeSlider;
  public final RelativeLayout toolbar;
  /**
   * Declared as Object because mode 1 stores a ColorPaletteBinding here and mode 0 a
   * TouchImageView.
   */
  @NonNull
  public final Object imageView;
  public final ImageView redoButton;
  public final View labelOne;
  public final View labelTwo;
  public final View labelThree;
  public final View labelFour;
  @NonNull
  public final RelativeLayout panel;
  @NonNull public final ImageView undoButton;

  public final View opacitySlider;

  public final View hardnessSlider;

  public final View spacingSlider;

  /** Mode 1 (text shadow): the colour panel (layoutColor) and the value panel (layoutControl); null in mode 0. */
  public final RelativeLayout colorLayout;
  public final RelativeLayout valueLayout;
  /**
   * Mode 1 (text shadow) names used by the text panel: colorCard is the colour card (overlay);
   * x is the offset, y the direction, scale the blur and radius the alpha row, each a seek bar and
   * its label; controlLayout is valueLayout. All null in mode 0.
   */
  public final View colorCard;
  public final View xSeekBar;
  public final View ySeekBar;
  public final View scaleSeekBar;
  public final View radiusSeekBar;
  public final TextView xText;
  public final TextView yText;
  public final TextView scaleText;
  public final TextView radiusText;
  public final RelativeLayout controlLayout;

  /**
   * Mode 1 constructor. Several fields do not match the parameter of the same name: sizeSlider
   * gets the hardnessSlider argument, opacitySlider gets sizeSlider, and hardnessSlider gets
   * opacitySlider. Likewise toolbar gets container and panel gets the toolbar argument. The alias
   * fields then map the four seek bars and labels in reverse order; for example, xSeekBar and
   * xText take spacingSlider and labelFour.
   */
  public EditorPanelBinding(
    @NonNull RelativeLayout rootView,
    @NonNull CardView _overlay,
    @NonNull RelativeLayout container,
    @NonNull ColorPaletteBinding imageView,
    @NonNull RelativeLayout toolbar,
    @NonNull ImageView undoButton,
    @NonNull ImageView redoButton,
    @NonNull TwoSideSeekBar hardnessSlider,
    @NonNull TwoSideSeekBar sizeSlider,
    @NonNull TwoSideSeekBar opacitySlider,
    @NonNull TwoSideSeekBar spacingSlider,
      @NonNull TextView labelOne,
      @NonNull TextView labelTwo,
      @NonNull TextView labelThree,
      @NonNull TextView labelFour
  ) {
    this.mode = 1;
    this.colorLayout = container;
    this.valueLayout = toolbar;
    this.root = rootView;
    this.overlay = _overlay;
    this.toolbar = container;
    this.imageView = imageView;
    this.panel = toolbar;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.sizeSlider = hardnessSlider;
    this.opacitySlider = sizeSlider;
    this.hardnessSlider = opacitySlider;
    this.spacingSlider = spacingSlider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.colorCard = _overlay;
    this.xSeekBar = spacingSlider;
    this.ySeekBar = opacitySlider;
    this.scaleSeekBar = sizeSlider;
    this.radiusSeekBar = hardnessSlider;
    this.xText = labelFour;
    this.yText = labelThree;
    this.scaleText = labelTwo;
    this.radiusText = labelOne;
    this.controlLayout = toolbar;
  }

  /**
   * Mode 0 constructor. The generic fields again hold other types than their names suggest. For
   * example, opacitySlider holds the ImageView hardnessSlider2, spacingSlider holds the
   * LinearLayout opacitySlider, and labelThree and labelFour hold the two SeekBars. Cast by mode
   * and position, not by field name.
   */
  public EditorPanelBinding(
      @NonNull RelativeLayout rootView,
      @NonNull BrushView _overlay,
      @NonNull TouchImageView imageView,
      @NonNull RelativeLayout container,
      @NonNull ImageView undoButton,
      @NonNull ImageView redoButton,
      @NonNull LinearLayout hardnessSlider,
      @NonNull ImageView sizeSlider,
      @NonNull LinearLayout opacitySlider,
      @NonNull LinearLayout labelClose,
      @NonNull RelativeLayout panel,
      @NonNull LinearLayout labelSelect,
      @NonNull ImageView hardnessSlider2,
      @NonNull SeekBar sizeSlider2,
      @NonNull SeekBar opacitySlider2) {
    this.mode = 0;
    this.colorLayout = null;
    this.valueLayout = null;
    this.root = rootView;
    this.overlay = _overlay;
    this.imageView = imageView;
    this.toolbar = container;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.sizeSlider = sizeSlider;
    this.opacitySlider = hardnessSlider2;
    this.hardnessSlider = hardnessSlider;
    this.spacingSlider = opacitySlider;
    this.labelTwo = labelSelect;
    this.panel = panel;
    this.labelOne = labelClose;
    this.labelThree = sizeSlider2;
    this.labelFour = opacitySlider2;
    this.colorCard = null;
    this.xSeekBar = null;
    this.ySeekBar = null;
    this.scaleSeekBar = null;
    this.radiusSeekBar = null;
    this.xText = null;
    this.yText = null;
    this.scaleText = null;
    this.radiusText = null;
    this.controlLayout = null;
  }
}

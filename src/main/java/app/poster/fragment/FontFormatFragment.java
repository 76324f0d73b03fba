/*
 * Builds and runs the font-format panel of the poster editor. It inflates the layout, checks every
 * required view, wraps them in a FontFormatBinding and connects each toggle to a listener. The
 * host must be an EditPosterActivity, and its text-controller binding is kept as viewModel.
 * editItem is the text layer being formatted; it is never set in this class and may be null.
 * Listeners change the layer through the canvas and then call updateNudgeButtons, which paints
 * each toggle filled or outlined from that layer's format flags.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.binding.EditorPanelBinding2;
import app.binding.FontFormatBinding;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;
import app.click.ButtonClickListener;
import app.crop.TextLayer;
import app.listeners.CallbackAdapter;
import app.files.FileUtils;

public class FontFormatFragment extends Fragment {
    /**
     * Host activity, set in onCreateView. Listeners reach the canvas through its templateFragment.
     */
    public EditPosterActivity activity;
    /**
     * Text-controller layout from the activity binding. It holds the containers that the close
     * action hides and shows.
     */
    public EditorPanelBinding2 viewModel;
    public FontFormatBinding binding;

    /**
     * Layer whose format the toggles show and change. Null means no layer, and every read in this
     * class checks for null first.
     */
    public TextLayer editItem;

    /**
     * Gives each toggle the filled drawable when its flag in the layer's format is true and the
     * plain border otherwise, then passes alignPos to the alignment group. For example, a bold,
     * non-italic layer gets nudge_border_fill on closeIcon and nudge_border on italic.
     */
    public final void updateNudgeButtons() {
        TextLayer textLayer = this.editItem;
        // Returns without touching any view when no layer is being edited.
        if (textLayer != null) {
            ((ImageView) this.binding.closeIcon).setBackgroundResource(textLayer.getLayer().format.bold ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((ImageView) this.binding.italic).setBackgroundResource(textLayer.getLayer().format.italic ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((ImageView) this.binding.numeric).setBackgroundResource(textLayer.getLayer().format.underline ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((ImageView) this.binding.caseIcon).setBackgroundResource(textLayer.getLayer().format.capital ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((ImageView) this.binding.underline).setBackgroundResource(textLayer.getLayer().format.bulletSpan ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((ImageView) this.binding.bullet).setBackgroundResource(textLayer.getLayer().format.numericSpan ? R.drawable.nudge_border_fill : R.drawable.nudge_border);
            ((SegmentedButtonGroup) this.binding.buttonGroup).d(textLayer.getLayer().format.alignPos, false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and attachToRoot false; the fragment host attaches the returned
        // root itself.
        View view = layoutInflater.inflate(R.layout.layout_font_format, null, false);
        // missingId always holds the ID about to be looked up, so the first lookup that returns
        // null leaves its ID here for the exception at the end. For example, if loutFontCase is
        // absent, the chain stops with missingId equal to R.id.loutFontCase.
        int missingId = R.id.buttonGroup_fontAlign;
        SegmentedButtonGroup fontAlignGroup = (SegmentedButtonGroup) FileUtils.findChildViewById(view, R.id.buttonGroup_fontAlign);
        if (fontAlignGroup != null) {
            missingId = R.id.loutFontBold;
            ImageView fontBoldView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontBold);
            if (fontBoldView != null) {
                missingId = R.id.loutFontBullet;
                ImageView fontBulletView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontBullet);
                if (fontBulletView != null) {
                    missingId = R.id.loutFontCase;
                    ImageView fontCaseView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontCase);
                    if (fontCaseView != null) {
                        missingId = R.id.loutFontFormatClose;
                        ImageView fontFormatCloseView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontFormatClose);
                        if (fontFormatCloseView != null) {
                            // The inflated root must be a RelativeLayout, and it fills two slots
                            // of the binding.
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            missingId = R.id.loutFontItalic;
                            ImageView fontItalicView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontItalic);
                            if (fontItalicView != null) {
                                missingId = R.id.loutFontNumeric;
                                ImageView fontNumericView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontNumeric);
                                if (fontNumericView != null) {
                                    missingId = R.id.loutFontUnderline;
                                    ImageView fontUnderlineView = (ImageView) FileUtils.findChildViewById(view, R.id.loutFontUnderline);
                                    if (fontUnderlineView != null) {
                                        this.binding = new FontFormatBinding(rootLayout, fontAlignGroup, fontBoldView, fontBulletView, fontCaseView, fontFormatCloseView, rootLayout, fontItalicView, fontNumericView, fontUnderlineView);
                                        // requireActivity throws if the fragment is not attached,
                                        // and the cast fails unless the host is an
                                        // EditPosterActivity.
                                        EditPosterActivity editPosterActivity = (EditPosterActivity) requireActivity();
                                        this.activity = editPosterActivity;
                                        // The listeners wired next hold this fragment and read its
                                        // fields only when they are clicked.
                                        this.viewModel = editPosterActivity.binding.layoutTextController;
                                        ((ImageView) this.binding.bold).setOnClickListener(new FontFormatClickListener(this, 0));
                                        ((ImageView) this.binding.closeIcon).setOnClickListener(new ClickDispatcher(this, 15));
                                        ((ImageView) this.binding.italic).setOnClickListener(new ActivityClickListener(this, 12));
                                        ((ImageView) this.binding.numeric).setOnClickListener(new ButtonClickListener(this, 17));
                                        ((ImageView) this.binding.caseIcon).setOnClickListener(new ClickHandler(this, 20));
                                        ((SegmentedButtonGroup) this.binding.buttonGroup).setOnPositionChangedListener(new CallbackAdapter(this, 24));
                                        ((ImageView) this.binding.underline).setOnClickListener(new ClickDispatcher2(this, 24));
                                        ((ImageView) this.binding.bullet).setOnClickListener(new FontFormatClickListener(this, 1));
                                        return this.binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message gives the resource name of that ID
        // rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

/*
 * Builds the poster editor's text-effect panel. It inflates the layout, checks that every required
 * child view exists, wraps them in a FontEffectBinding, and fills each settings container with its
 * own effect fragment. A horizontal RecyclerView lists the effects through an EffectListAdapter,
 * which receives the effectViews array and an EffectItemClickListener for this fragment.
 * setEffectViewsEnabled and selectEffectView switch which containers and which effect icon appear
 * active. The activity, its fragment manager and the effect views are set only in onCreateView, so
 * the helpers below depend on that call having run first.
 */
package app.poster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.ColorPaletteView;

import actions.ActionDispatcher;
import app.adapter.EffectListAdapter;
import app.binding.EditorPanelBinding2;
import app.binding.FontEffectBinding;
import app.callbacks4.CallbackDispatcher2;
import app.click.ButtonClickListener;
import app.click.ClickDispatcher;
import app.click.ClickHandler;
import app.dialogs.ViewUtils;
import app.editor.text.ColorTextFragment;
import app.editor.text.CurveTextFragment;
import app.editor.text.ElementStyleListener;
import app.editor.text.GradientTextFragment;
import app.editor.text.HollowTextFragment;
import app.editor.text.LiftTextFragment;
import app.editor.text.NeonTextFragment;
import app.editor.text.TextBgFragment;
import app.editor.text.TextColorFragment;
import app.editor.text.TextEchoFragment;
import app.editor.text.TextGlitchFragment;
import app.editor.text.TextShadowFragment;
import app.editor.text.TextStrokeFragment;
import app.crop.TextLayer;
import app.files.FileUtils;

public class FontEffectFragment extends Fragment {

    /**
     * Never assigned within this class, so it stays null unless another class sets it.
     */
    public TextLayer textItem;

    /**
     * Set in onCreateView only after every lookup succeeds, so it is still null before that call
     * or when the lookup throws.
     */
    public FontEffectBinding binding;

    public EditorPanelBinding2 editorState;
    public EditPosterActivity activity;

    /**
     * This is the activity-level support FragmentManager, which addEffectFragment uses. The effect
     * fragments are therefore registered with the activity, not as child fragments of this one.
     */
    public FragmentManager fragmentManager;

    public EffectListAdapter effectAdapter;

    /**
     * One fragment per effect container. Several field names differ from the class or container
     * they hold: innerSpliceFragment is a TextEchoFragment placed in the echo container,
     * innerGlowFragment is a ColorTextFragment, and outerGlowFragment is a TextColorFragment.
     */
    public GradientTextFragment gradientFragment;

    public TextShadowFragment shadowFragment;
    public TextEchoFragment innerSpliceFragment;
    public LiftTextFragment liftFragment;
    public TextStrokeFragment strokeFragment;
    public HollowTextFragment hollowFragment;
    public TextGlitchFragment glitchFragment;
    public ColorTextFragment innerGlowFragment;
    public TextColorFragment outerGlowFragment;
    public NeonTextFragment neonFragment;
    public ElementStyleListener spliceFragment;
    public TextBgFragment bgFragment;
    public CurveTextFragment curveFragment;

    /**
     * Settings containers in effect-list order, built in onCreateView. It has thirteen entries:
     * position 1 is the gradient container, position 12 is the curve container, and null entries
     * are skipped by setEffectViewsEnabled.
     */
    public View[] effectViews;

    @Override
    public final void onCreate(Bundle bundle) {
        // Only delegates; all view and fragment setup happens in onCreateView.
        super.onCreate(bundle);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attach set to false, so the container's layout params
        // are not applied here and the framework attaches the returned root itself.
        View view = inflater.inflate(R.layout.layout_font_effect, null, false);
        int id;
        // Each lookup stores its id before searching. On a null result, break leaves the block
        // with id naming the missing view, and the code after the block turns that id into a
        // NullPointerException with its resource name.
        missingId: {
            id = R.id.buttonGroup_fontEffectType;
            SegmentedButtonGroup buttonGroup = (SegmentedButtonGroup) FileUtils.findChildViewById(view, id);
            if (buttonGroup == null) break missingId;
            id = R.id.effectRv;
            RecyclerView effectRv = (RecyclerView) FileUtils.findChildViewById(view, id);
            if (effectRv == null) break missingId;
            id = R.id.fontEffectColorPaletteView;
            // Some views are only checked for presence and are not passed to the binding: this
            // palette view, and the back, type, palette-layout and title views below.
            if ((ColorPaletteView) FileUtils.findChildViewById(view, id) == null) break missingId;
            id = R.id.frame_text_bg_container;
            FragmentContainerView bgContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (bgContainer == null) break missingId;
            id = R.id.frame_text_curve_container;
            FragmentContainerView curveContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (curveContainer == null) break missingId;
            id = R.id.frame_text_echo_container;
            FragmentContainerView echoContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (echoContainer == null) break missingId;
            id = R.id.frame_text_glitch_container;
            FragmentContainerView glitchContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (glitchContainer == null) break missingId;
            id = R.id.frameTextGradientContainer;
            FragmentContainerView gradientContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (gradientContainer == null) break missingId;
            id = R.id.frame_text_hollow_container;
            FragmentContainerView hollowContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (hollowContainer == null) break missingId;
            id = R.id.frameTextInnerGlowContainer;
            FragmentContainerView innerGlowContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (innerGlowContainer == null) break missingId;
            id = R.id.frame_text_lift_container;
            FragmentContainerView liftContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (liftContainer == null) break missingId;
            id = R.id.frame_text_neon_container;
            FragmentContainerView neonContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (neonContainer == null) break missingId;
            id = R.id.frameTextOuterGlowContainer;
            FragmentContainerView outerGlowContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (outerGlowContainer == null) break missingId;
            id = R.id.frame_text_shadow_container;
            FragmentContainerView shadowContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (shadowContainer == null) break missingId;
            id = R.id.frame_text_splice_container;
            FragmentContainerView spliceContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (spliceContainer == null) break missingId;
            id = R.id.frame_text_stroke_container;
            FragmentContainerView strokeContainer = (FragmentContainerView) FileUtils.findChildViewById(view, id);
            if (strokeContainer == null) break missingId;
            id = R.id.ivFontEffectCurve;
            ImageView curveIcon = (ImageView) FileUtils.findChildViewById(view, id);
            if (curveIcon == null) break missingId;
            id = R.id.ivFontEffectCurveSetting;
            ImageView curveSettingIcon = (ImageView) FileUtils.findChildViewById(view, id);
            if (curveSettingIcon == null) break missingId;
            id = R.id.ivFontEffectNormal;
            ImageView normalIcon = (ImageView) FileUtils.findChildViewById(view, id);
            if (normalIcon == null) break missingId;
            id = R.id.layoutFontShape;
            LinearLayout fontShapeLayout = (LinearLayout) FileUtils.findChildViewById(view, id);
            if (fontShapeLayout == null) break missingId;
            id = R.id.layoutFontStyle;
            LinearLayout fontStyleLayout = (LinearLayout) FileUtils.findChildViewById(view, id);
            if (fontStyleLayout == null) break missingId;
            id = R.id.loutFontEffectBack;
            if ((ImageView) FileUtils.findChildViewById(view, id) == null) break missingId;
            id = R.id.loutFontEffectClose;
            ImageView closeButton = (ImageView) FileUtils.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.loutFontEffectCurve;
            LinearLayout curveLayout = (LinearLayout) FileUtils.findChildViewById(view, id);
            if (curveLayout == null) break missingId;
            id = R.id.loutFontEffectNormal;
            LinearLayout normalLayout = (LinearLayout) FileUtils.findChildViewById(view, id);
            if (normalLayout == null) break missingId;
            id = R.id.loutFontEffectType;
            if ((LinearLayout) FileUtils.findChildViewById(view, id) == null) break missingId;
            id = R.id.loutTextEffectColorPaletteView;
            if ((RelativeLayout) FileUtils.findChildViewById(view, id) == null) break missingId;
            id = R.id.loutTextEffectContainer;
            RelativeLayout effectContainer = (RelativeLayout) FileUtils.findChildViewById(view, id);
            if (effectContainer == null) break missingId;
            id = R.id.tvFontEffectTitle;
            if ((TextView) FileUtils.findChildViewById(view, id) == null) break missingId;

            // The root is cast to RelativeLayout, so the inflated layout's root must be one; any
            // other root type throws ClassCastException here.
            this.binding = new FontEffectBinding((RelativeLayout) view, buttonGroup, effectRv, bgContainer,
                    curveContainer, echoContainer, glitchContainer, gradientContainer, hollowContainer,
                    innerGlowContainer, liftContainer, neonContainer, outerGlowContainer, shadowContainer,
                    spliceContainer, strokeContainer, curveIcon, curveSettingIcon, normalIcon, fontShapeLayout,
                    fontStyleLayout, closeButton, curveLayout, normalLayout, effectContainer);

            // requireActivity throws if the fragment is not attached, and the cast requires the
            // host to be an EditPosterActivity.
            activity = (EditPosterActivity) requireActivity();

            fragmentManager = activity.getSupportFragmentManager();

            editorState = activity.binding.layoutTextController;

            // Index 0 of the effect list has no settings container
            effectViews = new View[]{
                    null,
                    binding.frameTextGradientContainer,
                    binding.frameTextShadowContainer,
                    binding.frameTextLiftContainer,
                    binding.frameTextStrokeContainer,
                    binding.frameTextHollowContainer,
                    binding.frameTextSpliceContainer,
                    binding.frameTextEchoContainer,
                    binding.frameTextGlitchContainer,
                    binding.frameTextOuterGlowContainer,
                    binding.frameTextNeonContainer,
                    binding.frameTextBgContainer,
                    binding.frameTextCurveContainer};


            // Fresh instances are made on every onCreateView. Because addEffectFragment uses
            // replace, a recreated view puts these new fragments into the containers in place of
            // any earlier ones.
            this.gradientFragment = new GradientTextFragment();
            this.shadowFragment = new TextShadowFragment();
            this.liftFragment = new LiftTextFragment();
            this.strokeFragment = new TextStrokeFragment();
            this.hollowFragment = new HollowTextFragment();
            this.spliceFragment = new ElementStyleListener();
            this.innerSpliceFragment = new TextEchoFragment();
            this.glitchFragment = new TextGlitchFragment();
            this.innerGlowFragment = new ColorTextFragment();
            this.outerGlowFragment = new TextColorFragment();
            this.neonFragment = new NeonTextFragment();
            this.bgFragment = new TextBgFragment();
            this.curveFragment = new CurveTextFragment();

            // Each effect goes in its own transaction. Since commit is queued rather than run at
            // once, none of these fragments is attached yet when onCreateView returns.
            addEffectFragment(this.binding.frameTextGradientContainer.getId(), this.gradientFragment, "textGradientEffectFragment");

            addEffectFragment(this.binding.frameTextShadowContainer.getId(), this.shadowFragment, "textShadowEffectFragment");

            addEffectFragment(this.binding.frameTextLiftContainer.getId(), this.liftFragment, "textLiftEffectFragment");

            addEffectFragment(this.binding.frameTextStrokeContainer.getId(), this.strokeFragment, "textStrokeEffectFragment");

            addEffectFragment(this.binding.frameTextHollowContainer.getId(), this.hollowFragment, "textHollowEffectFragment");

            addEffectFragment(this.binding.frameTextSpliceContainer.getId(), this.spliceFragment, "textSpliceEffectFragment");

            addEffectFragment(this.binding.frameTextEchoContainer.getId(), this.innerSpliceFragment, "textSpliceEffectFragment");

            addEffectFragment(this.binding.frameTextGlitchContainer.getId(), this.glitchFragment, "textGlitchEffectFragment");

            // The inner glow container is filled here but has no entry in effectViews, so
            // setEffectViewsEnabled never passes it to hideView.
            addEffectFragment(this.binding.frameTextInnerGlowContainer.getId(), this.innerGlowFragment, "textInnerGlowEffectFragment");

            addEffectFragment(this.binding.frameTextOuterGlowContainer.getId(), this.outerGlowFragment, "textOuterGlowEffectFragment");

            addEffectFragment(this.binding.frameTextNeonContainer.getId(), this.neonFragment, "textNeonEffectFragment");

            addEffectFragment(this.binding.frameTextBgContainer.getId(), this.bgFragment, "textBgEffectFragment");

            addEffectFragment(this.binding.frameTextCurveContainer.getId(), this.curveFragment, "textCurveEffectFragment");

            // Each listener class gets this fragment plus an integer code. The curve row and its
            // settings icon both pass 19, to two different listener classes.
            this.binding.loutFontEffectClose.setOnClickListener(new ClickDispatcher(this, 14));

            // Reacts to a change of the selected segment in the effect-type button group rather
            // than to plain clicks.
            this.binding.buttonGroupFontEffectType.setOnPositionChangedListener(new CallbackDispatcher2(this, 20));

            binding.loutFontEffectNormal.setOnClickListener(new ButtonClickListener(this, 15));

            binding.loutFontEffectCurve.setOnClickListener(new ClickHandler(this, 19));

            binding.ivFontEffectCurveSetting.setOnClickListener(new ActionDispatcher(this, 19));

            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in
            // non-reversed order.
            binding.effectRv.setLayoutManager(new LinearLayoutManager(activity, 0, false));

            // The adapter gets the same effectViews array object, not a copy, so any later change
            // to its entries is visible to the adapter too.
            effectAdapter = new EffectListAdapter(this.activity, effectViews, new EffectItemClickListener(this));
            binding.effectRv.setAdapter(effectAdapter);

            return binding.root;
        }
        // Reached only when a lookup returned null; id still holds that view's id, and
        // getResourceName supplies its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes every non-null entry of effectViews to ViewUtils.hideView with the activity. Then,
     * only when z is true, it passes the outer effect container to ViewUtils.showView. With z
     * false, the outer container is left as it was. Calling this before onCreateView fails on the
     * null effectViews array.
     */
    public final void setEffectViewsEnabled(boolean z) {
        for (View view : effectViews) {
            if (view != null) {
                ViewUtils.hideView(activity, view, false);
            }
        }
        if (z) {
            ViewUtils.showView(activity, binding.loutTextEffectContainer, false);
        }
    }

    /**
     * Resets both the normal and curve icons to the unselected border, then gives the passed icon
     * the selected border, so exactly one of the two ends up highlighted. The reset has to come
     * first, or the highlight would be overwritten. z only decides whether the curve settings icon
     * is VISIBLE or GONE.
     */
    public final void selectEffectView(ImageView imageView, boolean z) {
        binding.ivFontEffectNormal.setBackgroundResource(R.drawable.unselected_effect_border);
        binding.ivFontEffectCurve.setBackgroundResource(R.drawable.unselected_effect_border);
        binding.ivFontEffectCurveSetting.setVisibility(z ? View.VISIBLE : View.GONE);
        imageView.setBackgroundResource(R.drawable.selected_effect_border);
    }

    /**
     * Each call builds its own transaction on the stored manager. A null fragmentManager fails
     * here.
     */
    public final void addEffectFragment(final int i, Fragment fragment, String str) {
        FragmentManager fragmentManager2 = this.fragmentManager;
        final FragmentTransaction transaction = fragmentManager2.beginTransaction();
        // replace removes any fragment already in container i before adding this one, so calling
        // again with the same container swaps its content.
        transaction.replace(i, fragment, str);
        // commit is scheduled, not run immediately, and throws IllegalStateException if the
        // activity has already saved its state.
        transaction.commit();
    }
}

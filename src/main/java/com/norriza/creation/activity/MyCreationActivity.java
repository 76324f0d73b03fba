/*
 * Shows saved creations as five swipeable list pages, with a horizontal radio group acting as
 * their tabs. onCreate inflates the layout, checks each required view, builds the binding and only
 * then calls buildViewPager and initializeSelection, because both read views through the binding.
 * Swiping to a page checks the matching radio button, and changes in the radio group go to
 * CreationRadioListener. Back presses are handed to ThreadUtils, and invokeSuperBackPressed gives
 * outside code a way to run the platform's default back handling.
 */
package com.norriza.creation.activity;

import app.pdf.ui.MediaListFragment;
import app.pdf.ui.PdfListFragment;
import app.pdf.ui.CreationRadioListener;

import pager.TabPagerAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.editor.text.ClickActionListener;
import app.editor.text.TaskDispatcher;

import bindings.CreationActivityBinding;

import com.norriza.art.R;

import androidx.viewbinding.ViewBindings;

import app.util.ThreadUtils;

import com.norriza.art.activities.BaseActivity;

public class MyCreationActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned once in onCreate and then read by both setup helpers and the page listener; it
     * stays null if any view lookup fails.
     */
    public CreationActivityBinding binding;

    /**
     * Null when the launching intent lacks the referUrl extra.
     */
    public String referUrl;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        View view = getLayoutInflater().inflate(R.layout.activity_creation, null, false);
        // Each lookup records its id so that a missing view can be reported by name
        int missingId = R.id.groupLayout;
        HorizontalScrollView groupLayout = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.groupLayout);
        if (groupLayout != null) {
            missingId = R.id.imgCropBack;
            AppCompatImageView imgCropBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgCropBack);
            if (imgCropBack != null) {
                missingId = R.id.radioCollage;
                RadioButton radioCollage = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioCollage);
                if (radioCollage != null) {
                    missingId = R.id.radioEditor;
                    RadioButton radioEditor = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioEditor);
                    if (radioEditor != null) {
                        missingId = R.id.radioGroupLayout;
                        RadioGroup radioGroupLayout = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroupLayout);
                        if (radioGroupLayout != null) {
                            missingId = R.id.radioPDF;
                            RadioButton radioPDF = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioPDF);
                            if (radioPDF != null) {
                                missingId = R.id.radioPassport;
                                RadioButton radioPassport = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioPassport);
                                if (radioPassport != null) {
                                    missingId = R.id.radioTemplates;
                                    RadioButton radioTemplates = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioTemplates);
                                    if (radioTemplates != null) {
                                        missingId = R.id.rlToolbar;
                                        // The toolbar and the size label must exist, but neither
                                        // is stored in the binding.
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlToolbar) != null) {
                                            missingId = R.id.tvSelectedSize;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSelectedSize) != null) {
                                                missingId = R.id.viewPager;
                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                if (viewPager != null) {
                                                    // The layout root must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    binding = new CreationActivityBinding(root, groupLayout, imgCropBack,
                                                            radioCollage, radioEditor, radioGroupLayout, radioPDF,
                                                            radioPassport, radioTemplates, viewPager);
                                                    setContentView(root);

                                                    referUrl = getIntent().getStringExtra("referUrl");
                                                    binding.imgCropBack.setOnClickListener(new ClickActionListener(this, 12));

                                                    // Both helpers dereference binding, so they must run
                                                    // after it is assigned.
                                                    buildViewPager();
                                                    initializeSelection();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, and
        // getResourceName turns it into a package:type/entry name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private void buildViewPager() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(supportFragmentManager);
        // The order of these calls fixes page positions 0 to 4, which onPageSelected maps back to
        // radio buttons, so reordering pages needs the same change in that switch.
        adapter.addFragment(MediaListFragment.newInstance(0), "Templates");
        adapter.addFragment(new PdfListFragment(), "PDF");
        adapter.addFragment(MediaListFragment.newInstance(1), "Editor");
        adapter.addFragment(MediaListFragment.newInstance(2), "Collage");
        adapter.addFragment(MediaListFragment.newInstance(3), "PassPort");
        binding.viewPager.setAdapter(adapter);
    }

    private void initializeSelection() {

        // This button is checked before the group's listener is attached below, so the initial
        // selection does not reach CreationRadioListener.
        binding.radioGroupLayout.check(R.id.radioTemplates);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Scroll progress and scroll state are ignored; only a settled page selection updates
            // the radio group.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the radio buttons in step with the shown page
            @Override
            public void onPageSelected(int position) {
                // Positions follow the adapter's order, and any other position leaves the group
                // unchanged; a button that becomes checked here also fires the group's
                // checked-change listener.
                switch (position) {
                    case 0:
                        binding.radioTemplates.setChecked(true);
                        break;
                    case 1:
                        binding.radioPDF.setChecked(true);
                        break;
                    case 2:
                        binding.radioEditor.setChecked(true);
                        break;
                    case 3:
                        binding.radioCollage.setChecked(true);
                        break;
                    case 4:
                        binding.radioPassport.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.radioGroupLayout.setOnCheckedChangeListener(new CreationRadioListener(this));
    }

    /**
     * Static entry point that lets other classes run the default back behavior, which only a super
     * call from inside this class can reach.
     */
    public static void invokeSuperBackPressed(MyCreationActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling is not run here; ThreadUtils receives a TaskDispatcher
        // instead, and the platform behavior stays reachable through invokeSuperBackPressed.
        ThreadUtils.runBackPressed(activity, new TaskDispatcher(this, 11));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}

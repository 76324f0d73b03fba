/*
 * Screen for adding or editing one text string. It reads the text, an edit flag and an optional
 * font file path from the launching intent, sets the header label from the flag, and puts the text
 * into the reader field with that font when the file exists. The keyboard opens once the field is
 * ready, and it is hidden again when back is pressed. The two buttons get click handlers numbered
 * 10 and 8.
 */
package com.norriza.art.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import app.binding.TextActivityBinding;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;

import java.io.File;

public class TextActivity extends BaseActivity {

    public InputMethodManager imm;

    public TextActivityBinding binding;
    public String text;
    public boolean editMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        binding = TextActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        text = getIntent().getStringExtra("text");
        editMode = getIntent().getBooleanExtra("edit", false);
        String fontPath = getIntent().getStringExtra("font");
        if (editMode) binding.shortCache.setText("Edit Text");
        else binding.shortCache.setText("Add Text");

        binding.reader.setText(text);
        // A missing or empty path, or a file not on disk, leaves the default typeface.
        if (fontPath != null && !fontPath.equals("")) {
            File fontFile = new File(fontPath);
            if (fontFile.exists()) {
                Typeface face = Typeface.createFromFile(fontPath);
                binding.reader.setTypeface(face);
            }
        }

        // Posting defers focus and keyboard until the field is attached; showSoftInput has no
        // effect on a view that is not yet ready.
        binding.reader.post(this::showKeyboard);

        binding.phoneCache.setOnClickListener(new ActionClickListener(this, 10));
        binding.shortMetadataPath.setOnClickListener(new ClickDispatcher(this, 8));
    }

    public void showKeyboard() {
        // Focus field and request keyboard
        binding.reader.requestFocus();
        // In edit mode the cursor goes to the end, so "Hello" puts it at index 5.
        if (editMode) binding.reader.setSelection(text.length());
        imm.showSoftInput(binding.reader, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final void onBackPressed() {
        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        imm.hideSoftInputFromWindow(binding.reader.getApplicationWindowToken(), 0);
        super.onBackPressed();
    }

}

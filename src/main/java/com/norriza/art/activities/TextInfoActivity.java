/*
 * Shows one text view and passes the string list from the "stringArrayList" extra, which is null
 * when that extra is absent, to a PreviewCallback with code 6. The callback runs on a new
 * background thread started in onCreate.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.norriza.art.R;

import base.PreviewCallback;

import java.util.ArrayList;

public class TextInfoActivity extends BaseActivity {

    public TextView textView;

    public String label = "";
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_info);

        textView = findViewById(R.id.textView);

        ArrayList<String> filePaths = getIntent().getStringArrayListExtra("stringArrayList");

        Thread thread = new Thread(new PreviewCallback(6, this, filePaths));
        thread.start();

    }
}

package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ka.ActivityLauncher;
import ui.activity.BaseActivity;

/**
 * Base of the single-photo editor screens: the loading dialog of BaseActivity, and the launcher
 * for screens whose result comes back to the editor.
 */
public class BaseEditorActivity extends BaseActivity {
    public final ActivityLauncher<Intent, ActivityResult> resultLauncher = launcher;
}

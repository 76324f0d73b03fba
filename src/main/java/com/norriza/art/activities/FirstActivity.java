/*
 * Entry screen that secures the notification permission, then chooses where to send the user. On
 * Android versions below 13 (TIRAMISU), or when POST_NOTIFICATIONS is already granted, the
 * dispatcher's onGranted runs at once; otherwise Dexter asks and forwards the answer to the same
 * dispatcher. routeToNextScreen reads an encrypted maintenance flag, then checks the network, the
 * app session and a first-run preference, choosing between an alert dialog, the sign-in screen,
 * the template list and an offline task. onActivityResult reacts to a cancelled update flow under
 * request code 530.
 */
package com.norriza.art.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.auth.SignInActivity;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.sanojpunchihewa.updatemanager.InAppUpdateManager;

import app.access.NetworkUtils;
import app.access.SecureText;
import app.access.SinglePermissionListener;
import app.callbacks2.CallbackDispatcher;
import app.dialogs.DialogUtils;
import app.dialogs.SuccessListener;
import app.drm.TaskRunnable;
import app.editor.text.TaskDispatcher;
import app.listeners.CallbackAdapter;

import app.shared.PermissionErrorListener;

public class FirstActivity extends BaseActivity implements InAppUpdateManager.a_2 {

  public static final int DEFAULT_FLAG = 0;
  public static final int REQUEST_CODE = 0;
  // the app's version code, as the manifest gives it
  public final int versionCode = 51;
  public int launchAttempts = 0;
  /**
   * Read in onActivityResult, so it must be set before a 530 result arrives.
   */
  public InAppUpdateManager updateManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first);

    // The permission listener gets this same dispatcher, so the granted, pre-13 and prompt paths
    // all end in one handler.
    CallbackDispatcher result = new CallbackDispatcher(this,9);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      result.onGranted();
    }
    else {
      if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        Dexter.withContext(this)
        .withPermission(Manifest.permission.POST_NOTIFICATIONS)
        .withListener(new SinglePermissionListener(result))
        .withErrorListener(new PermissionErrorListener(12))
        .check();
      }
      else {
        result.onGranted();
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  public void routeToNextScreen() {
    // the stored values are encrypted; a missing value counts as "1"
    String maintenance = SecureText.decrypt(helper.keyToDecryption,
    helper.prefs.getString("underMaintenance", "")).text;
    // The check ignores case, and closing the dialog finishes the activity.
    if ((maintenance == null ? "1" : maintenance).equalsIgnoreCase("1")) {
      String msg = SecureText.decrypt(helper.keyToDecryption,
      helper.prefs.getString("underMaintenanceMsg", "")).text;
      // A message that fails to decrypt falls back to "1".
      DialogUtils.showAlertDialog(this, null, msg != null ? msg : "1", "Close", null, () -> {finish();});
    }
    else if (NetworkUtils.isNetworkAvailable(this)) {
      // An existing session skips sign-in whatever the firstTime preference says.
      if (((CraftyApp)getApplicationContext()).session != null) {
        openTempList();
      }
      else if (helper.prefs.getBoolean("firstTime", true)) {
        Intent signInIntent = new Intent(getApplicationContext(), SignInActivity.class);
        signInIntent.putExtra("showToast",false);
        CallbackAdapter result = new CallbackAdapter(this,11);
        resultLauncher.launch(signInIntent,result);
      }
      else {
        openTempList();
      }
    }
    else {
      // The offline case is handed to a task run on the UI thread.
      runOnUiThread(new TaskRunnable(this, 6));
    }
  }

  public void openTempList() {
    int flag = getIntent().getIntExtra("openType",-1);
    Intent intent = new Intent(getApplicationContext(), FixedTempListActivity.class);
    intent.putExtra("from_where", "first");
    // Only openType 1 or 5 is forwarded; the default -1 and any other value are dropped.
    if (flag == 1 || flag == 5) {
      intent.putExtra("openType", flag);
    }
    startActivity(intent);
    // Finishing removes this screen, so back from the list does not return here.
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a cancelled result for code 530 re-queries the update manager; every result still
    // reaches super.
    if (requestCode == 530 && resultCode == RESULT_CANCELED) {
      InAppUpdateManager manager = this.updateManager;
      Task task = manager.c.c();
      task.addOnSuccessListener(new SuccessListener(manager, false));
      task.addOnFailureListener(new TaskDispatcher(manager,22));
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}

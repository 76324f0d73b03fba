package com.norriza.art;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norriza.art.activities.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the program on Robolectric (not a test: the name keeps it out of surefire's run): the back end,
 * the app from its launcher activity with the notification permission allowed, then each screen the app
 * starts, built from the intent it starts, until none starts. Prints where it lands and the texts on screen.
 * Run: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 8765));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
            System.out.println("Started " + FirstActivity.class.getName());
            Intent next;
            while ((next = startedScreen(controller.get())) != null) {
                System.out.println("It starts " + next);
                if (next.getComponent() == null) {
                    break;
                }
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(screen, next).setup();
            }
            Activity landed = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Landed on " + landed.getClass().getName());
            System.out.println("Texts on screen: " + texts(landed.getWindow().getDecorView(), new ArrayList<>()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog texts: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for up to 10 s and returns the next screen the app starts, or null. */
    private static Intent startedScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && !((TextView) view).getText().toString().trim().isEmpty()) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}

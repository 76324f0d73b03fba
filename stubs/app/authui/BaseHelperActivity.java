// Stands in for FirebaseUI Auth's HelperActivityBase (firebase-ui-auth is not served): the base of its
// screens; createIntent starts one of them with the flow's parameters.
package app.authui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseHelperActivity extends AppCompatActivity {
    public static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    public static Intent createIntent(Context context, Class<?> target, Object flowParams) {
        Intent intent = new Intent(context, target);
        if (flowParams instanceof java.io.Serializable) {
            intent.putExtra(EXTRA_FLOW_PARAMS, (java.io.Serializable) flowParams);
        }
        return intent;
    }

    /** Ends the screen with the given result code and data. */
    public void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}

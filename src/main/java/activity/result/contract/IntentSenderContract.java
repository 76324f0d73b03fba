/*
 * Launches an IntentSenderRequest by wrapping it inside a plain Intent, and hands back whatever
 * comes back as an ActivityResult.
 */
package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;

public final class IntentSenderContract extends ActivityContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        IntentSenderRequest input = (IntentSenderRequest) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The IntentSenderRequest travels as an extra under a fixed action instead of being the launched
        // intent itself.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        // putExtra returns the same intent it was called on, so the check only asserts non-null;
        // the intent returned below already carries the extra.
        Intrinsics.checkNotNullExpressionValue(intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input), "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The result code and intent are wrapped as given, with no test on the code, so cancels
        // and failures reach the caller too.
        return new ActivityResult(resultCode, intent);
    }
}

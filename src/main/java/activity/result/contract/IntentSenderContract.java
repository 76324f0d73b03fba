package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.i_2;

import nj.j_2;

public final class IntentSenderContract extends ActivityContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        i_2 input = (i_2) o;
        j_2.f(context, "context");
        j_2.f(input, "input");
        // The i_2 request travels as an extra under a fixed action instead of being the launched
        // intent itself.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        j_2.e(intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input), "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Result code and data come back unparsed, so telling success from cancel is left to the
        // caller.
        return new androidx.activity.result.a_2(resultCode, intent);
    }
}

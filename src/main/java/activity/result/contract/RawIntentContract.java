package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import nj.j_2;

public final class RawIntentContract extends ActivityContract {

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        Intent input = (Intent) o;
        j_2.f(context, "context");
        j_2.f(input, "input");
        // The caller's intent is launched as is, with no action or extras added.
        return input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The code and intent are wrapped unchanged, whatever the result code.
        return new androidx.activity.result.a_2(resultCode, intent);
    }
}

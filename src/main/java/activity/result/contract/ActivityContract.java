/*
 * Base for typed launch contracts. Subclasses turn an input into an Intent, and a result code plus
 * Intent into an output. getSynchronousResult returns null unless overridden, and ResultHolder
 * carries a value that is known at once.
 */
package activity.result.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityContract<I, O> {
    public abstract Intent createIntent(ComponentActivity activity, Object input);

    public abstract O parseResult(int resultCode, Intent intent);

    public ResultHolder getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public static final class ResultHolder<T> {
        public final T value;

        public ResultHolder(T value) {
            this.value = value;
        }
    }
}

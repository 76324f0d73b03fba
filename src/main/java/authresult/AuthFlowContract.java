package authresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import authdata.DataRepository;

/**
 * Starts the sign-in flow intent as given and turns its result into an AuthFlowResult.
 */
public final class AuthFlowContract extends ActivityResultContract<Intent, AuthFlowResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public AuthFlowResult parseResult(int resultCode, Intent intent) {
        return new AuthFlowResult(resultCode, DataRepository.fromResultIntent(intent));
    }
}

package authresult;

import authdata.DataRepository;

/**
 * What the sign-in flow returns to SignInActivity: the activity result code and the reply read
 * from the result intent (null when the flow returned no intent).
 */
public final class AuthFlowResult {
    public final Integer resultCode;
    public final DataRepository data;

    public AuthFlowResult(Integer resultCode, DataRepository data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}

// Stands in for FirebaseUI Auth's FlowParameters (firebase-ui-auth is not served), under the name the
// start-up lambda uses; the same options as authdata.AuthCredentialHolder.
package app.authdata;

public class FlowParams extends authdata.AuthCredentialHolder {
}

// Stands in for FirebaseUI Auth's State (firebase-ui-auth is not served): the state of a Resource.
package authdata;

public enum AuthState {
    SUCCESS, FAILURE, LOADING
}

// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not served): a phone
// number and the code typed for it; FirebaseAuth checks the code against the one sent.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String phoneNumber, String smsCode) {
        super("phone", phoneNumber, null, phoneNumber);
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}

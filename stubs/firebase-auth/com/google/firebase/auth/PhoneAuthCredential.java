/*
 * Stand-in for Firebase Auth's phone credential (com.google.firebase.auth.PhoneAuthCredential):
 * the verification id from onCodeSent and the code the user typed.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}

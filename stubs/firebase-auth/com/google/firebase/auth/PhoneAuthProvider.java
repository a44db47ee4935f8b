/*
 * Stand-in for Firebase Auth's phone provider (com.google.firebase.auth.PhoneAuthProvider). No SMS
 * is sent: verifyPhoneNumber answers onCodeSent on the main thread with a verification id for the
 * number, and a credential with that id and any code signs in (FirebaseAuth.signInWithCredential).
 * A number that is not in international form ("+" and digits) gets onVerificationFailed.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";
    private static final String ID_PREFIX = "standin-verification:";

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(final PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (callbacks == null) {
            return;
        }
        final String phone = options.phoneNumber;
        Handler main = new Handler(Looper.getMainLooper());
        // The failure is a plain FirebaseException decided by this pattern alone, where Firebase's
        // servers judge the number and report FirebaseAuthInvalidCredentialsException.
        if (phone == null || !phone.matches("\\+[0-9]{6,15}")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseException(
                            "The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        // The id is built from the number alone, so repeat requests for a number get the same id
        // and a resend token changes nothing; Firebase hands out a new opaque id for each request.
        final String verificationId = ID_PREFIX + phone;
        main.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, options.timeoutMillis);
    }

    static String phoneOf(String verificationId) {
        if (verificationId == null || !verificationId.startsWith(ID_PREFIX)) {
            return null;
        }
        return verificationId.substring(ID_PREFIX.length());
    }
}

/*
 * Stand-in for Firebase Auth's phone verification request (com.google.firebase.auth
 * .PhoneAuthOptions).
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {

    final String phoneNumber;
    final long timeoutMillis;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private PhoneAuthOptions(Builder builder) {
        phoneNumber = builder.phoneNumber;
        timeoutMillis = builder.timeoutMillis;
        activity = builder.activity;
        callbacks = builder.callbacks;
        forceResendingToken = builder.forceResendingToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String phoneNumber;
        long timeoutMillis;
        Activity activity;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        PhoneAuthProvider.ForceResendingToken forceResendingToken;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            // Any duration is kept here, and an unset timeout stays 0; Firebase accepts only 0 to
            // 120 seconds and throws for values outside that range.
            timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            forceResendingToken = token;
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}

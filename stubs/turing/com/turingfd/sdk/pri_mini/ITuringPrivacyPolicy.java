/*
 * Stand-in for the Turing anti-fraud SDK's consent check, asked before the SDK may collect.
 */
package com.turingfd.sdk.pri_mini;

public interface ITuringPrivacyPolicy {
    boolean userAgreement();
}

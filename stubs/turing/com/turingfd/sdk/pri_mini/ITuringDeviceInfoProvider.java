/*
 * Stand-in for the Turing anti-fraud SDK's device identifiers source
 * (com.turingfd.sdk.pri_mini.ITuringDeviceInfoProvider).
 */
package com.turingfd.sdk.pri_mini;

public interface ITuringDeviceInfoProvider {
    String getImei();

    String getImsi();

    String getAndroidId();
}

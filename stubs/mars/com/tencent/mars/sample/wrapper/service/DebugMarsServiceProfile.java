/*
 * Stand-in for the Mars sample wrapper's default profile (DebugMarsServiceProfile): a local long
 * link with nothing to identify. The app's profile overrides all of it.
 */
package com.tencent.mars.sample.wrapper.service;

public class DebugMarsServiceProfile implements MarsServiceProfile {

    @Override
    public String longLinkHost() {
        return "127.0.0.1";
    }

    @Override
    public int[] longLinkPorts() {
        return new int[]{9001};
    }

    @Override
    public byte[] identifyReqBufByte() {
        return new byte[0];
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String host(String host) {
        return host;
    }
}

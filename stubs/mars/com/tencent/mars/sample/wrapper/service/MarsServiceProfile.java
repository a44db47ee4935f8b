/*
 * Stand-in for the Mars sample wrapper's service profile: where the long link connects and what it
 * sends to identify itself after each connect.
 */
package com.tencent.mars.sample.wrapper.service;

public interface MarsServiceProfile {

    String longLinkHost();

    int[] longLinkPorts();

    /** The body of the identify packet; an empty one is not sent. */
    byte[] identifyReqBufByte();

    boolean isDebug();

    /** The host actually dialled for longLinkHost(). */
    String host(String host);
}

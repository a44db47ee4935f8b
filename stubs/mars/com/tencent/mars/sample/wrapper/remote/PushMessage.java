/*
 * Stand-in for the Mars sample wrapper's PushMessage (com.tencent.mars.sample.wrapper.remote): one
 * packet that arrived on the long link, by command id, with its body.
 */
package com.tencent.mars.sample.wrapper.remote;

public class PushMessage {

    public final int cmdId;
    public final byte[] buffer;

    public PushMessage(int cmdId, byte[] buffer) {
        this.cmdId = cmdId;
        this.buffer = buffer;
    }
}

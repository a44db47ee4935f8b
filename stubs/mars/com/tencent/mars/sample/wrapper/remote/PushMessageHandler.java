/*
 * Stand-in for the Mars sample wrapper's PushMessageHandler: receives every packet of the long
 * link, on the link's reader thread.
 */
package com.tencent.mars.sample.wrapper.remote;

public interface PushMessageHandler {
    void process(PushMessage message);
}

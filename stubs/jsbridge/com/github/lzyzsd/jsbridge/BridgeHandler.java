/*
 * Stand-in for JsBridge's handler (com.github.lzyzsd.jsbridge.BridgeHandler): handles one message
 * from the page and may answer it through the function.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

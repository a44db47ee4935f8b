/*
 * Stand-in for JsBridge's default handler (com.github.lzyzsd.jsbridge.DefaultHandler): takes the
 * page's messages that name no handler and answers each with an empty string.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}

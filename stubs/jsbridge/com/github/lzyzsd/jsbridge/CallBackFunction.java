/*
 * Stand-in for JsBridge's reply function (com.github.lzyzsd.jsbridge.CallBackFunction): carries an
 * answer back to whoever sent the message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

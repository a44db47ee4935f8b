/*
 * Stand-in for Tencent Mars's STN entry points (com.tencent.mars.stn.StnLogic) that the app calls
 * directly: point the long link at another address, make sure it is connected, drop pending
 * tasks. They act on the one LongLink that MarsServiceProxy.init starts.
 */
package com.tencent.mars.stn;

public class StnLogic {

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        LongLink.get().setAddress(host, ports);
    }

    public static void makesureLongLinkConnected() {
        LongLink.get().makesureConnected();
    }

    public static void clearTask() {
        LongLink.get().clearTasks();
    }
}

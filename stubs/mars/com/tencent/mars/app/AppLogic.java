/*
 * Stand-in for Tencent Mars's AppLogic (com.tencent.mars.app.AppLogic), of which the app uses only
 * the account record it hands to MarsServiceProxy.
 */
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo() {
        }

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }
}

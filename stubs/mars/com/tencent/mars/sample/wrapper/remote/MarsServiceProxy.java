/*
 * Stand-in for the Mars sample wrapper's MarsServiceProxy: init starts the long link with the
 * profile from MarsServiceNative's factory, send puts a task on it, and every incoming packet
 * goes to the one PushMessageHandler. See LongLink for the wire format.
 */
package com.tencent.mars.sample.wrapper.remote;

import android.content.Context;
import android.os.Looper;

import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sample.wrapper.service.MarsServiceNative;
import com.tencent.mars.sample.wrapper.service.MarsServiceProfile;
import com.tencent.mars.stn.LongLink;

public class MarsServiceProxy {

    public static MarsServiceProxy inst;

    public AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo();

    private final Context context;

    private MarsServiceProxy(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context, Looper looper, String packageName) {
        if (inst != null) {
            return;
        }
        inst = new MarsServiceProxy(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        MarsServiceProfile profile = MarsServiceNative.createProfile();
        LongLink.get().start(profile);
    }

    public static void setOnPushMessageListener(PushMessageHandler handler) {
        LongLink.get().setPushHandler(handler);
    }

    public static void send(AbstractTaskWrapper task) {
        LongLink.get().send(task);
    }

    public void setForeground(boolean foreground) {
        LongLink.get().setForeground(foreground);
    }
}

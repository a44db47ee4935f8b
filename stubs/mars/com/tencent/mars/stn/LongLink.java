/*
 * Stand-in for Tencent Mars STN's long link, which is native code in the real library: one TCP
 * connection, kept up by a background thread.
 *
 * Wire format (both directions; the stand-in server speaks the same):
 *   a 12-byte header of three big-endian int32: command id, sequence number, body length;
 *   then the body, body-length bytes.
 * After each connect the client sends the profile's identifyReqBufByte() as command IDENTIFY_CMDID
 * (1001), when it is not empty. Every KEEPALIVE_SECONDS it sends a keep-alive, command NOOP_CMDID
 * (6) with an empty body, which the server echoes; the echo is consumed here. Tasks go out with a
 * fresh sequence number; an answer carrying that number ends the task. The server's own pushes use
 * sequence 0. A task sent while the link is down waits for it at most TASK_TIMEOUT_SECONDS, like
 * an answer does. Every packet but the keep-alive echo also goes to the PushMessageHandler. When
 * nothing arrives for READ_TIMEOUT_SECONDS, or the socket fails, the link reconnects after a
 * growing pause (2 s up to 30 s). Connection changes are also reported to the handler as command
 * 10003 with the UTF-8 JSON {"status":n,"longlinkstatus":n}: 1 connecting, 2 connected,
 * 3 disconnected.
 */
package com.tencent.mars.stn;

import android.util.Log;

import com.tencent.mars.sample.wrapper.remote.AbstractTaskWrapper;
import com.tencent.mars.sample.wrapper.remote.PushMessage;
import com.tencent.mars.sample.wrapper.remote.PushMessageHandler;
import com.tencent.mars.sample.wrapper.service.MarsServiceProfile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class LongLink {

    public static final int IDENTIFY_CMDID = 1001;
    public static final int NOOP_CMDID = 6;
    public static final int CONNECT_INFO_CMDID = 10003;
    public static final int KEEPALIVE_SECONDS = 30;
    public static final int READ_TIMEOUT_SECONDS = 75;
    public static final int TASK_TIMEOUT_SECONDS = 15;
    private static final int HEADER_LENGTH = 12;
    private static final int MAX_BODY_LENGTH = 8 * 1024 * 1024;
    private static final String TAG = "LongLink";

    private static final LongLink INSTANCE = new LongLink();

    public static LongLink get() {
        return INSTANCE;
    }

    private final Object lock = new Object();
    private final AtomicInteger nextSeq = new AtomicInteger(1);
    private final Map<Integer, AbstractTaskWrapper> waiting = new ConcurrentHashMap<>();
    private final Map<Integer, ScheduledFuture<?>> timeouts = new ConcurrentHashMap<>();
    private final List<AbstractTaskWrapper> queued = new ArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "mars-longlink-timer");
        t.setDaemon(true);
        return t;
    });

    private volatile MarsServiceProfile profile;
    private volatile PushMessageHandler pushHandler;
    private volatile String host;
    private volatile int[] ports;
    private Thread worker;
    private Socket socket;
    private DataOutputStream out;
    private boolean wakeUp;
    private ScheduledFuture<?> keepAlive;

    private LongLink() {
    }

    public void start(MarsServiceProfile profile) {
        synchronized (lock) {
            this.profile = profile;
            if (host == null) {
                host = profile.longLinkHost();
                ports = profile.longLinkPorts();
            }
            if (worker == null) {
                worker = new Thread(this::run, "mars-longlink");
                worker.setDaemon(true);
                worker.start();
            }
        }
    }

    public void setPushHandler(PushMessageHandler handler) {
        pushHandler = handler;
    }

    public void setAddress(String host, int[] ports) {
        synchronized (lock) {
            this.host = host;
            this.ports = ports;
        }
        closeSocket();
    }

    public void makesureConnected() {
        synchronized (lock) {
            wakeUp = true;
            lock.notifyAll();
        }
    }

    /** Coming to the foreground reconnects at once instead of waiting out the pause. */
    public void setForeground(boolean foreground) {
        if (foreground) {
            makesureConnected();
        }
    }

    /** Ends every queued and waiting task with ERR_CANCELED. */
    public void clearTasks() {
        List<AbstractTaskWrapper> dropped;
        synchronized (lock) {
            dropped = new ArrayList<>(queued);
            queued.clear();
        }
        for (Integer seq : new ArrayList<>(waiting.keySet())) {
            AbstractTaskWrapper task = removeWaiting(seq);
            if (task != null) dropped.add(task);
        }
        for (AbstractTaskWrapper task : dropped) {
            endTask(task, AbstractTaskWrapper.ERR_CANCELED, -1);
        }
    }

    public void send(AbstractTaskWrapper task) {
        if (!task.isLongChannelSupport()) {
            endTask(task, AbstractTaskWrapper.ERR_NETWORK, -1);
            return;
        }
        byte[] body;
        try {
            body = task.req2buf();
        } catch (RuntimeException e) {
            Log.w(TAG, "req2buf failed for cmd " + task.getCmdID(), e);
            endTask(task, AbstractTaskWrapper.ERR_NETWORK, -2);
            return;
        }
        synchronized (lock) {
            if (out == null) {
                queued.add(task);
                wakeUp = true;
                lock.notifyAll();
                timer.schedule(() -> {
                    boolean expired;
                    synchronized (lock) {
                        expired = queued.remove(task);
                    }
                    if (expired) endTask(task, AbstractTaskWrapper.ERR_TIMEOUT, -1);
                }, TASK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                return;
            }
        }
        write(task, body);
    }

    private void write(AbstractTaskWrapper task, byte[] body) {
        int seq = nextSeq.getAndIncrement();
        if (!task.isSendOnly()) {
            waiting.put(seq, task);
            timeouts.put(seq, timer.schedule(() -> {
                AbstractTaskWrapper late = removeWaiting(seq);
                if (late != null) endTask(late, AbstractTaskWrapper.ERR_TIMEOUT, -1);
            }, TASK_TIMEOUT_SECONDS, TimeUnit.SECONDS));
        }
        if (writePacket(task.getCmdID(), seq, body)) {
            if (task.isSendOnly()) endTask(task, AbstractTaskWrapper.ERR_NONE, 0);
        } else {
            AbstractTaskWrapper failed = task.isSendOnly() ? task : removeWaiting(seq);
            if (failed != null) endTask(failed, AbstractTaskWrapper.ERR_NETWORK, -1);
        }
    }

    private AbstractTaskWrapper removeWaiting(int seq) {
        ScheduledFuture<?> timeout = timeouts.remove(seq);
        if (timeout != null) timeout.cancel(false);
        return waiting.remove(seq);
    }

    private static void endTask(AbstractTaskWrapper task, int errType, int errCode) {
        try {
            task.onTaskEnd(errType, errCode);
        } catch (RuntimeException e) {
            Log.w(TAG, "onTaskEnd failed for cmd " + task.getCmdID(), e);
        }
    }

    private boolean writePacket(int cmdId, int seq, byte[] body) {
        byte[] payload = body == null ? new byte[0] : body;
        DataOutputStream stream;
        synchronized (lock) {
            stream = out;
        }
        if (stream == null) return false;
        try {
            synchronized (stream) {
                // Each packet starts with a 12-byte header of command id, sequence number and body
                // length. The Mars sample's packer uses a 20-byte header that also carries the
                // header length and a client version, so these two framings do not match.
                stream.writeInt(cmdId);
                stream.writeInt(seq);
                stream.writeInt(payload.length);
                stream.write(payload);
                stream.flush();
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "write failed: " + e);
            closeSocket();
            return false;
        }
    }

    private void run() {
        long pause = 2000;
        while (true) {
            String dialHost;
            int[] dialPorts;
            synchronized (lock) {
                dialHost = host;
                dialPorts = ports;
            }
            report(1);
            boolean connected = false;
            if (dialHost != null && dialPorts != null) {
                String target = profile.host(dialHost);
                for (int port : dialPorts) {
                    if (connect(target == null || target.isEmpty() ? dialHost : target, port)) {
                        connected = true;
                        break;
                    }
                }
            }
            if (connected) {
                pause = 2000;
                readLoop();
            }
            report(3);
            synchronized (lock) {
                if (!wakeUp) {
                    try {
                        lock.wait(pause);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                wakeUp = false;
            }
            pause = Math.min(pause * 2, 30000);
        }
    }

    private boolean connect(String dialHost, int port) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(dialHost, port), 10000);
            s.setSoTimeout(READ_TIMEOUT_SECONDS * 1000);
            s.setTcpNoDelay(true);
            OutputStream raw = s.getOutputStream();
            List<AbstractTaskWrapper> pending;
            synchronized (lock) {
                socket = s;
                out = new DataOutputStream(raw);
                pending = new ArrayList<>(queued);
                queued.clear();
            }
            Log.i(TAG, "connected to " + dialHost + ":" + port);
            report(2);
            byte[] identify = profile.identifyReqBufByte();
            if (identify != null && identify.length > 0) {
                writePacket(IDENTIFY_CMDID, nextSeq.getAndIncrement(), identify);
            }
            keepAlive = timer.scheduleWithFixedDelay(
                    () -> writePacket(NOOP_CMDID, nextSeq.getAndIncrement(), new byte[0]),
                    KEEPALIVE_SECONDS, KEEPALIVE_SECONDS, TimeUnit.SECONDS);
            for (AbstractTaskWrapper task : pending) {
                send(task);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "connect " + dialHost + ":" + port + " failed: " + e);
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    private void readLoop() {
        Socket s;
        synchronized (lock) {
            s = socket;
        }
        if (s == null) return;
        try {
            InputStream raw = s.getInputStream();
            DataInputStream in = new DataInputStream(raw);
            while (true) {
                int cmdId = in.readInt();
                int seq = in.readInt();
                int length = in.readInt();
                if (length < 0 || length > MAX_BODY_LENGTH) {
                    throw new IOException("bad body length " + length);
                }
                byte[] body = new byte[length];
                in.readFully(body);
                dispatch(cmdId, seq, body);
            }
        } catch (IOException e) {
            Log.w(TAG, "link closed: " + e);
        } finally {
            closeSocket();
        }
    }

    private void dispatch(int cmdId, int seq, byte[] body) {
        if (cmdId == NOOP_CMDID) {
            return;
        }
        if (seq != 0) {
            AbstractTaskWrapper task = removeWaiting(seq);
            if (task != null) {
                int result;
                try {
                    result = task.buf2resp(body);
                } catch (RuntimeException e) {
                    Log.w(TAG, "buf2resp failed for cmd " + cmdId, e);
                    result = -1;
                }
                endTask(task, AbstractTaskWrapper.ERR_NONE, result);
            }
        }
        deliver(new PushMessage(cmdId, body));
    }

    private void report(int linkStatus) {
        String json = "{\"status\":" + linkStatus + ",\"longlinkstatus\":" + linkStatus + "}";
        deliver(new PushMessage(CONNECT_INFO_CMDID, json.getBytes(StandardCharsets.UTF_8)));
    }

    private void deliver(PushMessage message) {
        PushMessageHandler handler = pushHandler;
        if (handler == null) return;
        try {
            handler.process(message);
        } catch (RuntimeException e) {
            Log.w(TAG, "push handler failed for cmd " + message.cmdId, e);
        }
    }

    private void closeSocket() {
        Socket s;
        synchronized (lock) {
            s = socket;
            socket = null;
            out = null;
            if (keepAlive != null) {
                keepAlive.cancel(false);
                keepAlive = null;
            }
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}

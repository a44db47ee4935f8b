/*
 * Stand-in for the app's backend (stubs/server): the long link (what Mars STN talks to), one TCP
 * connection a client, on loopback. Framing, as the Mars stand-in in stubs/mars speaks it: a
 * 12-byte header of three big-endian int32 (command id, sequence number, body length), then the
 * body.
 *   6     keep-alive: echoed with the same sequence number and an empty body
 *   1001  identify, a BrarimexProtoBase.Login: its header's fromUid and token are checked; the
 *         answer is 1002 ResponseAck with the same sequence number, code 0, or code 2 for an unknown
 *         token (which makes the app sign in again). A non-empty header.roomID puts the user in
 *         that room.
 *   1005  ClientRecvAck: the receipt of a push sent with responseAck; an unacknowledged push is
 *         sent again (same msgId, which the app drops if it has it) up to 3 times, 10 s apart.
 *   other the heartbeat (MarsAuthTask): answered with push 1004 HeartAck carrying the same
 *         sequence number; a header in field 1 with a valid token marks the user as alive, one
 *         naming a uid with a token the server does not know (signed out, deleted) is answered
 *         1002 ResponseAck code 3 instead (the app signs out).
 * Pushes use sequence number 0, and their body starts with MsgHeader as field 1: a unique,
 * non-zero msgId, roomID set to the target room for room pushes.
 */
package standin.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class LongLinkServer {

    public static final int NOOP = 6;
    public static final int IDENTIFY = 1001;
    public static final int IDENTIFY_ACK = 1002;
    public static final int HEART_ACK = 1004;
    public static final int RECV_ACK = 1005;
    private static final int MAX_BODY = 8 * 1024 * 1024;
    private static final long RESEND_MILLIS = 10_000;
    private static final int MAX_SENDS = 4;

    private final Store store;
    private final boolean verbose;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile boolean down;
    private final AtomicLong nextMsgId = new AtomicLong(System.currentTimeMillis() * 1000);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-link-resend");
        t.setDaemon(true);
        return t;
    });

    private static final class Pending {
        final int cmd;
        final byte[] body;
        long sentAt;
        int sends = 1;

        Pending(int cmd, byte[] body) {
            this.cmd = cmd;
            this.body = body;
            this.sentAt = System.currentTimeMillis();
        }
    }

    final class Connection {
        final Socket socket;
        final DataOutputStream out;
        volatile String uid;
        final Map<Long, Pending> unacked = new ConcurrentHashMap<>();

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        boolean send(int cmd, int seq, byte[] body) {
            try {
                synchronized (out) {
                    out.writeInt(cmd);
                    out.writeInt(seq);
                    out.writeInt(body.length);
                    out.write(body);
                    out.flush();
                }
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    LongLinkServer(Store store, boolean verbose) {
        this.store = store;
        this.verbose = verbose;
        timer.scheduleWithFixedDelay(this::resend, 5, 5, TimeUnit.SECONDS);
    }

    /** Serves one accepted connection until it closes; in is the socket's stream (maybe read ahead). */
    void serve(Socket socket, InputStream in) {
        Connection conn;
        try {
            socket.setTcpNoDelay(true);
            conn = new Connection(socket);
        } catch (IOException e) {
            return;
        }
        connections.add(conn);
        try {
            DataInputStream data = new DataInputStream(in);
            while (!down) {
                int cmd = data.readInt();
                int seq = data.readInt();
                int length = data.readInt();
                if (length < 0 || length > MAX_BODY) throw new IOException("bad body length " + length);
                byte[] body = new byte[length];
                data.readFully(body);
                if (!down) handle(conn, cmd, seq, body);
            }
        } catch (IOException e) {
            // closed by the client or broken
        } finally {
            connections.remove(conn);
            conn.close();
            if (verbose) System.out.println("[stand-in] link closed" + (conn.uid == null ? "" : " (uid " + conn.uid + ")"));
        }
    }

    private void handle(Connection conn, int cmd, int seq, byte[] body) throws IOException {
        if (verbose) System.out.println("[stand-in] link <- cmd " + cmd + " seq " + seq + " " + body.length + " bytes");
        switch (cmd) {
            case NOOP:
                conn.send(NOOP, seq, new byte[0]);
                return;
            case IDENTIFY:
                identify(conn, seq, body);
                return;
            case RECV_ACK: {
                long[] ack = Proto.decodeRecvAck(body);
                conn.unacked.remove(ack[0]);
                if (conn.uid != null) store.seen(conn.uid);
                return;
            }
            default:
                heartbeat(conn, seq, body);
        }
    }

    private Proto.Header header() {
        Proto.Header h = new Proto.Header();
        h.msgId = nextMsgId.incrementAndGet();
        h.requestTime = System.currentTimeMillis();
        return h;
    }

    private void identify(Connection conn, int seq, byte[] body) throws IOException {
        Proto.Login login = Proto.decodeLogin(body);
        Store.User user;
        synchronized (store) {
            user = store.byToken(login.header.fromUid, login.header.token);
            if (user != null) {
                conn.uid = user.uid;
                store.seen(user.uid);
                if (login.slang != 0) user.slang = login.slang;
                String roomId = login.header.roomId;
                if (!roomId.isEmpty() && store.data.rooms.containsKey(roomId)) store.setCurrentRoom(user.uid, roomId);
            }
        }
        if (user == null) {
            conn.uid = null;
            conn.send(IDENTIFY_ACK, seq, Proto.responseAck(header(), 2, "Your session has expired, please log in again"));
        } else {
            conn.send(IDENTIFY_ACK, seq, Proto.responseAck(header(), 0, ""));
        }
    }

    private void heartbeat(Connection conn, int seq, byte[] body) {
        try {
            Proto.Login beat = Proto.decodeLogin(body);
            synchronized (store) {
                Store.User user = store.byToken(beat.header.fromUid, beat.header.token);
                if (user != null) conn.uid = user.uid;
                if (user == null && !beat.header.fromUid.isEmpty()) {
                    conn.uid = null;
                    conn.send(IDENTIFY_ACK, seq, Proto.responseAck(header(), 3, "Your session has expired, please log in again"));
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // a heartbeat that is not a header-first message is still answered
        }
        if (conn.uid != null) store.seen(conn.uid);
        conn.send(HEART_ACK, seq, Proto.heartAck(header()));
    }

    private void resend() {
        long now = System.currentTimeMillis();
        for (Connection conn : connections) {
            Iterator<Pending> it = conn.unacked.values().iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                if (now - p.sentAt < RESEND_MILLIS) continue;
                if (p.sends >= MAX_SENDS) {
                    it.remove();
                    continue;
                }
                p.sends++;
                p.sentAt = now;
                conn.send(p.cmd, 0, p.body);
            }
        }
    }

    private int deliver(List<Connection> targets, int cmd, Proto.Header header, byte[] rest) {
        byte[] body = Proto.withHeader(header, rest);
        int sent = 0;
        for (Connection conn : targets) {
            if (header.responseAck) conn.unacked.put(header.msgId, new Pending(cmd, body));
            if (conn.send(cmd, 0, body)) sent++;
        }
        if (verbose) System.out.println("[stand-in] link -> cmd " + cmd + " msgId " + header.msgId + " to " + sent + " connection(s)");
        return sent;
    }

    /**
     * Pushes a message to every connection of a user. rest is the message serialized without its
     * header (fields the caller sets in a header of its own override the server's). Returns the
     * number of connections it went to.
     */
    public int pushToUser(String uid, int cmd, byte[] rest, boolean responseAck) {
        List<Connection> targets = new ArrayList<>();
        for (Connection conn : connections) if (uid.equals(conn.uid)) targets.add(conn);
        Proto.Header h = header();
        h.responseAck = responseAck;
        return deliver(targets, cmd, h, rest);
    }

    /** Pushes a message to everyone now in the room, except exceptUid (may be null). */
    public int pushToRoom(String roomId, int cmd, byte[] rest, boolean responseAck, String exceptUid) {
        return pushToRoom(roomId, cmd, rest, responseAck, exceptUid, null);
    }

    /** The same, with the header's fromUid set to the user the push is about (may be null). */
    public int pushToRoom(String roomId, int cmd, byte[] rest, boolean responseAck, String exceptUid, String fromUid) {
        List<Connection> targets = new ArrayList<>();
        for (Connection conn : connections) {
            String uid = conn.uid;
            if (uid == null || uid.equals(exceptUid)) continue;
            if (roomId.equals(store.currentRoom(uid))) targets.add(conn);
        }
        Proto.Header h = header();
        h.roomId = roomId;
        h.responseAck = responseAck;
        if (fromUid != null) h.fromUid = fromUid;
        return deliver(targets, cmd, h, rest);
    }

    /** Whether the user has a long-link connection that identified. */
    public boolean connected(String uid) {
        for (Connection conn : connections) if (uid.equals(conn.uid)) return true;
        return false;
    }

    /**
     * The link out of reach (down) or back, as in a loss of the network: the open connections close,
     * and one made while down closes unanswered.
     */
    public void down(boolean down) {
        this.down = down;
        if (down) for (Connection conn : connections) conn.close();
    }

    void stop() {
        timer.shutdownNow();
        for (Connection conn : connections) conn.close();
        connections.clear();
    }
}

/*
 * Stand-in for the app's backend (stubs/server), which cannot be had: one program serving the
 * app's HTTP API and its long link on loopback only, from a small working state (Store) that it
 * may keep in a file between runs.
 *
 * HTTP: every answer is {"code":0,"msg":"","data":...} (HTTP 200), or {"code":n,"msg":"...",
 * "data":{}} for a business error (ApiError); a path with no handler is HTTP 404 with code 40.
 * Requests come as the app sends them: common parameters (uid, token, ...) in the query, the
 * request itself as a JSON body, a query or a form (Call).
 *
 * Ports: the HTTP port also takes long-link connections (a connection whose first byte is not an
 * ASCII letter, which every HTTP request starts with, is a long link), so one loopback address
 * and port serve both; the long link is also served alone on linkPort. Port 0 picks a free port
 * (see httpPort() and linkPort()); a negative linkPort serves the long link on the HTTP port only.
 *
 * Start: new StandInServer(httpPort, linkPort).start(), or main [httpPort [linkPort
 * [stateFile]]], which falls back to the system properties standin.httpPort, standin.linkPort and
 * standin.state (defaults 8080 and 8081, state in memory only).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** A handler computes the data of the answer from the call and the state. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    private final int requestedHttpPort;
    private final int requestedLinkPort;
    private final Path stateFile;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private volatile boolean verbose;

    private Store store;
    private LongLinkServer link;
    private HttpServer http;
    private ServerSocket front;
    private ServerSocket linkSocket;
    private ExecutorService threads;

    public StandInServer(int httpPort, int linkPort) {
        this(httpPort, linkPort, null);
    }

    public StandInServer(int httpPort, int linkPort, Path stateFile) {
        this.requestedHttpPort = httpPort;
        this.requestedLinkPort = linkPort;
        this.stateFile = stateFile;
        SessionApi.register(this);
        RoomListApi.register(this);
        HomeApi.register(this);
        UserApi.register(this);
        FriendApi.register(this);
        MessageApi.register(this);
        DiscoveryApi.register(this);
        RoomApi.register(this);
        GiftApi.register(this);
        FamilyApi.register(this);
        RoomLikeApi.register(this);
        AccountApi.register(this);
        VipApi.register(this);
        SettingsApi.register(this);
        MomentApi.register(this);
        TopicApi.register(this);
        StoreApi.register(this);
        RoomExtrasApi.register(this);
        RoomChatExtrasApi.register(this);
        HomeDiscoverApi.register(this);
        ObjectStoreApi.register(this);
        RoomPictureApi.register(this);
        ProfileApi.register(this);
        LuckyGameApi.register(this);
        GameApi.register(this);
        PkApi.register(this);
        MessageExtrasApi.register(this);
        RoomVideoApi.register(this);
        RoomBackgroundApi.register(this);
        RoomExtrasApi.registerLevels(this);
        GatheringApi.register(this);
        RocketApi.register(this);
        GuardApi.register(this);
        UniqueIdApi.register(this);
        TruthDareApi.register(this);
        FlashPhotoApi.register(this);
        WebPageApi.register(this);
        ShareFriendsApi.register(this);
        InfoRewardApi.register(this);
        LabelApi.register(this);
        GameRoomApi.register(this);
    }

    public StandInServer verbose(boolean on) {
        verbose = on;
        return this;
    }

    /** Adds or replaces the handler of a path (e.g. "/user_info/actor/me"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler of a path, or null. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    public synchronized StandInServer start() throws IOException {
        if (front != null) return this;
        store = new Store(stateFile);
        link = new LongLinkServer(store, verbose);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        http.createContext("/", this::exchange);
        http.createContext("/effect/", StoreApi::effectFile);
        http.createContext("/h5/task_center/", ex -> TaskApi.page(store, link, ex));
        http.createContext("/h5/", WebPageApi::page);
        // HttpUrls.WEB_REPORT_URL's pages (report, feedback, rocket); other /report/ paths are the API's (UP_LOG)
        http.createContext("/report/", ex -> { if (ex.getRequestURI().getPath().endsWith(".html")) WebPageApi.page(ex); else exchange(ex); });
        http.setExecutor(threads);
        http.start();
        front = new ServerSocket(requestedHttpPort, 50, LOOPBACK);
        threads.execute(() -> acceptLoop(front, true));
        StoreApi.EFFECT_BASE = "http://" + host() + ":" + httpPort();
        GameApi.PAGE_BASE = StoreApi.EFFECT_BASE;
        if (requestedLinkPort >= 0 && requestedLinkPort != requestedHttpPort) {
            linkSocket = new ServerSocket(requestedLinkPort, 50, LOOPBACK);
            threads.execute(() -> acceptLoop(linkSocket, false));
        }
        return this;
    }

    public synchronized void stop() {
        closeQuietly(front);
        closeQuietly(linkSocket);
        if (http != null) http.stop(0);
        if (link != null) link.stop();
        if (threads != null) threads.shutdownNow();
        if (store != null) store.save();
        front = null;
        linkSocket = null;
    }

    public String host() {
        return LOOPBACK.getHostAddress();
    }

    public int httpPort() {
        return front.getLocalPort();
    }

    /** The port serving the long link alone, or the HTTP port when there is none. */
    public int linkPort() {
        return linkSocket != null ? linkSocket.getLocalPort() : httpPort();
    }

    /** Every port the long link is served on, its own port first. */
    public List<Integer> linkPorts() {
        List<Integer> ports = new ArrayList<>();
        if (linkSocket != null) ports.add(linkSocket.getLocalPort());
        ports.add(httpPort());
        return ports;
    }

    public Store store() {
        return store;
    }

    public LongLinkServer link() {
        return link;
    }

    // ---- connections

    private void acceptLoop(ServerSocket server, boolean sniff) {
        while (!server.isClosed()) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            threads.execute(() -> {
                try {
                    if (!sniff) {
                        link.serve(socket, socket.getInputStream());
                        return;
                    }
                    PushbackInputStream in = new PushbackInputStream(socket.getInputStream(), 1);
                    int first = in.read();
                    if (first < 0) {
                        socket.close();
                        return;
                    }
                    in.unread(first);
                    if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
                        pipeToHttp(socket, in);
                    } else {
                        link.serve(socket, in);
                    }
                } catch (IOException e) {
                    closeQuietly(socket);
                }
            });
        }
    }

    /** Hands an HTTP connection of the shared port to the HTTP server, byte for byte both ways. */
    private void pipeToHttp(Socket client, InputStream clientIn) throws IOException {
        Socket inner = new Socket(LOOPBACK, http.getAddress().getPort());
        inner.setTcpNoDelay(true);
        client.setTcpNoDelay(true);
        threads.execute(() -> copy(clientIn, inner, client));
        try {
            copy(inner.getInputStream(), client, inner);
        } catch (IOException e) {
            closeQuietly(client);
            closeQuietly(inner);
        }
    }

    private static void copy(InputStream from, Socket to, Socket other) {
        byte[] buffer = new byte[16 * 1024];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = from.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side went away
        } finally {
            closeQuietly(to);
            closeQuietly(other);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    // ---- HTTP

    private static String normalize(String path) {
        String p = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        if (ObjectStoreApi.serve(store, ex)) return;
        if (GraphApi.serve(store, ex)) return;
        String path = normalize(ex.getRequestURI().getRawPath());
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                answer.addProperty("code", ApiError.ERROR);
                answer.addProperty("msg", "No such endpoint: " + path);
                answer.add("data", new JsonObject());
                System.err.println("[stand-in] no handler for " + ex.getRequestMethod() + " " + path);
            } else {
                JsonElement data;
                String msg = "";
                JsonObject top = null;
                try {
                    synchronized (store) {
                        Call call = new Call(store, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                                ex.getRequestHeaders().getFirst("Content-Type"), body);
                        call.link = link;
                        data = handler.handle(call);
                        msg = call.msg;
                        top = call.top;
                    }
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", msg);
                    answer.add("data", data == null ? JsonNull.INSTANCE : data);
                    for (Map.Entry<String, JsonElement> e : top.entrySet()) answer.add(e.getKey(), e.getValue());
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("msg", e.getMessage());
                    answer.add("data", e.data == null ? new JsonObject() : e.data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer.addProperty("code", ApiError.ERROR);
                    answer.addProperty("msg", "Server error");
                    answer.add("data", new JsonObject());
                    status = 500;
                }
            }
            if (verbose) {
                System.out.println("[stand-in] " + ex.getRequestMethod() + " " + path
                        + (body.isEmpty() ? "" : " " + body) + " -> " + answer.get("code"));
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.httpPort", "8080"));
        int linkPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("standin.linkPort", "8081"));
        String statePath = args.length > 2 ? args[2] : System.getProperty("standin.state", "");
        Path state = statePath.isEmpty() ? null : Paths.get(statePath);
        StandInServer server = new StandInServer(httpPort, linkPort, state).verbose(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[stand-in] backend stand-in on http://" + server.host() + ":" + server.httpPort()
                + " (HTTP and long link), long link also on port " + server.linkPort()
                + (state == null ? ", state in memory" : ", state in " + state.toAbsolutePath()));
        System.out.println("[stand-in] point the app at it with -Dliveher.host.switch=" + server.host() + ":" + server.httpPort());
        // The server's threads are daemons, so the program runs as long as main waits.
        Thread.currentThread().join();
    }
}

/*
 * Stand-in for the network between the app and an https host of its SDKs (stubs/server, test only):
 * the hosts under DOMAIN reach this machine through an HTTP proxy on loopback. The proxy answers
 * CONNECT, ends the TLS itself with a certificate made at start (keytool) for graph.DOMAIN, and hands
 * the plain requests to the stand-in server's HTTP port. install() points the JVM's ProxySelector at it
 * for DOMAIN alone and makes HttpsURLConnection trust that one certificate; close() undoes both.
 * It also installs AndroidHttps, which stays.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class TlsFront implements AutoCloseable {

    /** The domain whose hosts this front stands for (a reserved test domain). */
    public static final String DOMAIN = "standin.test";
    private static final char[] PASSWORD = "standin".toCharArray();

    private final int httpPort;
    private final ServerSocket socket;
    private final SSLContext server;
    private final SSLContext client;
    private ProxySelector previousSelector;
    private SSLSocketFactory previousFactory;
    private boolean installed;

    private TlsFront(int httpPort) throws Exception {
        this.httpPort = httpPort;
        File store = File.createTempFile("standin-tls", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "front", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=graph." + DOMAIN, "-ext", "SAN=dns:graph." + DOMAIN,
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool: " + out);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        // TLS of the JVM's first provider: under Robolectric that is Conscrypt, as on Android, and
        // the JDK's own TLS cannot start there (its EC groups are refused by Conscrypt's EC parameters).
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("front", keys.getCertificate("front"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "standin-tls");
        accept.setDaemon(true);
        accept.start();
    }

    /** A front for the stand-in server's hosts under DOMAIN. */
    public static TlsFront start(StandInServer target) throws Exception {
        return new TlsFront(target.httpPort());
    }

    /** Routes DOMAIN through this front and trusts its certificate, for this JVM until close(); https as on Android. */
    public TlsFront install() throws IOException {
        AndroidHttps.install();
        previousSelector = ProxySelector.getDefault();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        InetSocketAddress proxy = new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host != null && host.endsWith("." + DOMAIN)) return List.of(new Proxy(Proxy.Type.HTTP, proxy));
                return previousSelector != null ? previousSelector.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        installed = true;
        return this;
    }

    @Override
    public void close() throws IOException {
        if (installed) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
            ProxySelector.setDefault(previousSelector);
        }
        socket.close();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket raw = socket.accept();
                Thread t = new Thread(() -> tunnel(raw), "standin-tls");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT, then TLS ended here, then the plain bytes to and from the stand-in's HTTP port. */
    private void tunnel(Socket raw) {
        try {
            InputStream in = raw.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("closed");
                head.write(b);
            }
            OutputStream out = raw.getOutputStream();
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                raw.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket tls = (SSLSocket) server.getSocketFactory().createSocket(raw, null, raw.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            Thread up = new Thread(() -> copy(tls, inner), "standin-tls");
            up.setDaemon(true);
            up.start();
            copy(inner, tls);
        } catch (IOException e) {
            try {
                raw.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[16 * 1024];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side went away
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }
}

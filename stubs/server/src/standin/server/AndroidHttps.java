/*
 * Stand-in for Android's own https connection (stubs/server, test only). On Android, an
 * HttpURLConnection given setChunkedStreamingMode writes nothing when the request has no body; the
 * JDK's, which Robolectric leaves in its place, turns such a GET into a write and refuses it
 * (ProtocolException: cannot write to a URLConnection if doOutput=false). The Facebook SDK sets the
 * chunked mode on every Graph request. install() gives this JVM an https handler (once: the JDK
 * takes a single factory) whose connections keep their settings and open the JDK's connection when
 * first used, handing on the chunked mode only where the request writes a body, as Android does.
 */
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;

public final class AndroidHttps extends HttpsURLConnection {

    /** An https address made before the handler is installed: it carries the JDK's own handler. */
    private static URL jdk;
    private HttpsURLConnection real;

    private AndroidHttps(URL url) {
        super(url);
    }

    /** Installs the handler for https in this JVM, unless a test has done so already. */
    static synchronized void install() throws IOException {
        if (System.getProperty("standin.androidHttps") != null) return;
        jdk = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) {
                return new AndroidHttps(u);
            }

            @Override
            protected int getDefaultPort() {
                return 443;
            }
        });
        System.setProperty("standin.androidHttps", "installed");
    }

    /** The JDK's connection with this one's settings, made at first use. */
    private HttpsURLConnection real() {
        if (real != null) return real;
        try {
            real = (HttpsURLConnection) new URL(jdk, url.toExternalForm()).openConnection();
            real.setRequestMethod(method);
            real.setDoInput(doInput);
            real.setDoOutput(doOutput);
            if (doOutput && chunkLength != -1) real.setChunkedStreamingMode(chunkLength);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        real.setConnectTimeout(getConnectTimeout());
        real.setReadTimeout(getReadTimeout());
        real.setUseCaches(useCaches);
        real.setInstanceFollowRedirects(instanceFollowRedirects);
        real.setSSLSocketFactory(getSSLSocketFactory());
        real.setHostnameVerifier(getHostnameVerifier());
        for (Map.Entry<String, List<String>> header : getRequestProperties().entrySet()) {
            for (String value : header.getValue()) real.addRequestProperty(header.getKey(), value);
        }
        return real;
    }

    @Override
    public void connect() throws IOException {
        real().connect();
    }

    @Override
    public void disconnect() {
        if (real != null) real.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return real != null && real.usingProxy();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return real().getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return real().getOutputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return real == null ? null : real.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return real().getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return real().getResponseMessage();
    }

    @Override
    public String getHeaderField(String name) {
        return real().getHeaderField(name);
    }

    @Override
    public String getHeaderField(int n) {
        return real().getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return real().getHeaderFieldKey(n);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return real().getHeaderFields();
    }

    @Override
    public String getCipherSuite() {
        return real().getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return real().getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws javax.net.ssl.SSLPeerUnverifiedException {
        return real().getServerCertificates();
    }
}

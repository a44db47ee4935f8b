/*
 * Stand-in for the app's object store (Aliyun OSS, which cannot be had) and for the backend's
 * upload credentials (stubs/server).
 *   /sundry/app/oss/get_access_token  (HttpUrls.ALIYUN_OSS) a signed-in user gets short-lived
 *                                     credentials: {accessKeyId, accessKeySecret, securityToken,
 *                                     expiration (ISO 8601, UTC)}
 *   PUT /<object key>                 the OSS SDK's PutObject, after the app's host switch moved the
 *                                     bucket's host here: kept when it carries an unexpired security
 *                                     token (x-oss-security-token) and its access key id in the
 *                                     Authorization header; otherwise 403 with OSS's XML error
 *   GET /<object key>                 the object's bytes and type; a path that names no object goes
 *                                     on to the API's routes
 * A fresh store holds the preset avatars (preset_head/female_n.png, male_n.png), plain squares.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Base64;

public final class ObjectStoreApi {

    /** The bucket's public address (the app's OssManager.HOST), where the backend's object urls point. */
    static final String BUCKET_URL = "https://liveher-media.oss-ap-southeast-1.aliyuncs.com/";

    /** Where the preset avatars lie in the bucket. */
    static final String PRESET_HEADS = "preset_head/";

    /** Seconds a set of credentials lasts. */
    static final long TOKEN_SECONDS = 3600;

    /** Credentials handed to a user. */
    public static final class Credentials {
        public String uid;
        public String accessKeyId;
        public String accessKeySecret;
        public long expiresAt;
    }

    /** One object kept: its bytes (Base64), type, uploader and time. */
    public static final class StoredObject {
        public String data = "";
        public String type = "";
        public String uid = "";
        public long at;

        public byte[] bytes() {
            return Base64.getDecoder().decode(data);
        }
    }

    private ObjectStoreApi() {
    }

    static void register(StandInServer server) {
        server.route("/sundry/app/oss/get_access_token", ObjectStoreApi::token);
    }

    static JsonElement token(Call c) {
        Store.User u = c.requireUser();
        Credentials cred = new Credentials();
        cred.uid = u.uid;
        cred.accessKeyId = "STS." + c.store.newToken().substring(0, 16);
        cred.accessKeySecret = c.store.newToken();
        cred.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        String securityToken = c.store.newToken();
        c.store.data.ossTokens.values().removeIf(t -> t.expiresAt < System.currentTimeMillis());
        c.store.data.ossTokens.put(securityToken, cred);
        c.store.save();
        JsonObject data = new JsonObject();
        data.addProperty("accessKeyId", cred.accessKeyId);
        data.addProperty("accessKeySecret", cred.accessKeySecret);
        data.addProperty("securityToken", securityToken);
        data.addProperty("expiration", Instant.ofEpochMilli(cred.expiresAt).toString().replaceAll("\\.\\d+Z$", "Z"));
        return data;
    }

    /** Keeps a 96 x 96 PNG of one colour (rgb) under key, as the store's own. */
    static void putPicture(Store store, String key, int rgb) {
        putPicture(store, key, rgb, 0);
    }

    /** The same, a ring of that width round a clear middle when ring is above 0. */
    static void putPicture(Store store, String key, int rgb, int ring) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) {
            boolean clear = ring > 0 && Math.min(Math.min(x, y), Math.min(95 - x, 95 - y)) >= ring;
            image.setRGB(x, y, clear ? 0 : 0xFF000000 | rgb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        keep(store, key, png.toByteArray(), "image/png", "");
    }

    /** Keeps bytes of a type under key, as uid's ("" the store's own). */
    private static void keep(Store store, String key, byte[] bytes, String type, String uid) {
        StoredObject o = new StoredObject();
        o.data = Base64.getEncoder().encodeToString(bytes);
        o.type = type;
        o.uid = uid;
        o.at = System.currentTimeMillis();
        store.data.objects.put(key, o);
    }

    /** The addresses of the objects whose keys start with prefix, in the order they were kept. */
    static com.google.gson.JsonArray urls(Store store, String prefix) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        synchronized (store) {
            for (String key : store.data.objects.keySet()) if (key.startsWith(prefix)) out.add(BUCKET_URL + key);
        }
        return out;
    }

    /** The object a key names, or null. */
    static StoredObject object(Store store, String key) {
        synchronized (store) {
            return store.data.objects.get(key.startsWith("/") ? key.substring(1) : key);
        }
    }

    /**
     * Answers a PUT (always) or a GET of a stored object; returns false when the exchange is the API's.
     */
    static boolean serve(Store store, HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String key = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(method)) {
            StoredObject o = object(store, key);
            if (o == null) return false;
            byte[] bytes = o.bytes();
            ex.getResponseHeaders().set("Content-Type", o.type);
            ex.getResponseHeaders().set("ETag", etag(bytes));
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return true;
        }
        if (!"PUT".equals(method)) return false;
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String securityToken = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String error = null;
        synchronized (store) {
            Credentials cred = securityToken == null ? null : store.data.ossTokens.get(securityToken);
            if (cred == null || auth == null || !auth.startsWith("OSS " + cred.accessKeyId + ":")) {
                error = "InvalidAccessKeyId";
            } else if (cred.expiresAt < System.currentTimeMillis()) {
                error = "SecurityTokenExpired";
            } else if (key.isEmpty()) {
                error = "InvalidObjectName";
            } else {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                keep(store, key, body, type == null ? "application/octet-stream" : type, cred.uid);
                store.save();
            }
        }
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (error == null) {
            ex.getResponseHeaders().set("ETag", etag(body));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return true;
        }
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>"
                + error + "</Message><RequestId></RequestId><HostId></HostId></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(403, xml.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(xml);
        }
        return true;
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

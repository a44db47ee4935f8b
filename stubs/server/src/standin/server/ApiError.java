/*
 * Stand-in for the app's backend (stubs/server): a business error, answered as
 * {"code":code,"msg":msg,"data":{}} with HTTP 200. The app checks 40 (error with a message),
 * 45 (buy VIP), 50 and 55 (store; 55 = not enough coins), 72 (device banned) and 91 (kicked
 * from the room).
 */
package standin.server;

public final class ApiError extends RuntimeException {

    public static final int ERROR = 40;
    public static final int NEED_VIP = 45;
    public static final int STORE = 50;
    public static final int NOT_ENOUGH_COINS = 55;
    public static final int BANNED = 72;
    public static final int KICKED = 91;

    public final int code;
    /** The data the answer carries with the error (e.g. the fee to pay), or null for {}. */
    public final com.google.gson.JsonElement data;

    public ApiError(int code, String msg) {
        this(code, msg, null);
    }

    public ApiError(int code, String msg, com.google.gson.JsonElement data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}

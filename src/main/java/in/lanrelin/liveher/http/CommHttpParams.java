/*
 * Holds one shared map of common string parameters that callers add, read and remove; entries keep
 * their insertion order.
 */
package in.lanrelin.liveher.http;

import java.util.LinkedHashMap;

public class CommHttpParams {

    public static CommHttpParams params;
    public final LinkedHashMap<String, String> urlParamsMap;

    /**
     * Only the first caller inside the lock creates the shared instance. The public constructor
     * can still make separate instances, each with its own map.
     */
    public static CommHttpParams getInstance() {
        if (params == null) {
            synchronized (CommHttpParams.class) {
                if (params == null) {
                    params = new CommHttpParams();
                }
            }
        }
        return params;
    }


    public CommHttpParams() {
        urlParamsMap = new LinkedHashMap<>();
    }

    public void addCommonParams(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public String getCommonParams(String key) {
        return urlParamsMap.get(key);
    }

    public void removeCommonParams(String key) {
        urlParamsMap.remove(key);
    }


    /**
     * Returns the live map, not a copy, so edits through it change the stored parameters.
     */
    public LinkedHashMap<String, String> getUrlParamsMap() {
        return urlParamsMap;
    }

}

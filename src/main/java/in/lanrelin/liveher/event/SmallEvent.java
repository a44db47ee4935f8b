/*
 * A small keyed event: key names what happened and data carries its values.
 */
package in.lanrelin.liveher.event;

import java.util.Map;

public class SmallEvent implements BaseEvent {
    private final String key;
    private final Map<String, Object> data;

    public SmallEvent(String key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Map<String, Object> getData() {
        return data;
    }
}

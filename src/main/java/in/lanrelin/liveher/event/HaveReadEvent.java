/*
 * Posted after messages were read: type names the list (2 system, 3 new friends, 5 activity), or
 * from_uid names the private chat.
 */
package in.lanrelin.liveher.event;

public class HaveReadEvent implements BaseEvent {
    private int type;
    private String from_uid = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }
}

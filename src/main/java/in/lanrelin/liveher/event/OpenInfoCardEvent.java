/*
 * Asks the room to open the info card of user aid; name, head, vip, level and badges fill the
 * card until the profile is loaded.
 */
package in.lanrelin.liveher.event;

import java.util.List;

public class OpenInfoCardEvent implements BaseEvent {
    private String aid;
    private String name;
    private String head;
    private int vip;
    private int ulvl;
    private List<String> badge;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getUlvl() {
        return ulvl;
    }

    public void setUlvl(int ulvl) {
        this.ulvl = ulvl;
    }

    public List<String> getBadge() {
        return badge;
    }

    public void setBadge(List<String> badge) {
        this.badge = badge;
    }
}

/*
 * The "joined the room" row: a room message that also carries the newcomer's level, VIP level and
 * badges; hasEllipsis turns 1 once the row's greeting button has been used.
 */
package in.lanrelin.liveher.model;

import java.util.ArrayList;
import java.util.List;

public class JoinedRoomMessage extends ZegoRoomMessage {
    public int level = 0;
    public int vipLevel = 0;
    public List<String> badge = new ArrayList<>();
    public int hasEllipsis = 0;

    @Override
    public String toString() {
        return "JoinedRoomMessage{" + super.toString() + ", level=" + level + ", vipLevel=" + vipLevel + "}";
    }
}

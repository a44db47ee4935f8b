/*
 * What the gift panel and the gift animations need to know of the place they run in: the user a
 * gift goes to by default, the room, where on the screen a user's mic seat is and how big it is,
 * where a sender's gift starts from, and the users on the mics.
 */
package in.lanrelin.liveher.gift_anim;

import in.lanrelin.liveher.model.RidData;
import java.util.List;

public interface RoomConfigAPI {
    String getSendAid();

    String getRoomId();

    RidData getRoomRid();

    /** screen position (x, y) of the mic seat of aid */
    int[] location(String aid, int size);

    /** screen position (x, y) a gift from send_aid starts from */
    int[] sendLocation(String send_aid, int size);

    /** width and height of the mic seat of aid */
    int[] micSize(String aid);

    /** the users on the mics, less from_aid */
    List<String> getMicAllAids(String from_aid);
}

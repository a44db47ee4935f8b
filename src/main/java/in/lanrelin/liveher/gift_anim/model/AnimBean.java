/*
 * One animation of the room: a gift that was sent (gift, sender, receivers, lucky-gift multiplier,
 * whether it went to all mics or to everyone) or, with isRide, a user's ride entering the room
 * with its entry effect.
 */
package in.lanrelin.liveher.gift_anim.model;

import java.util.ArrayList;
import java.util.List;

public class AnimBean {
    public GiftInfo g_gift_info = new GiftInfo();
    public SendInfo g_sendInfo = new SendInfo();
    public List<ReceiveInfo> g_recevInfo_list = new ArrayList<>();
    /** multiplier a lucky gift hit, 0 for other gifts */
    public int luckyGiftTimes;
    /** 0 to the chosen users, 1 to all mics, 2 to everyone in the room, 3 to the sender */
    public int send_type;
    private int isAllMic;
    public String entryEffectUrl = "";
    public boolean isRide;
    /** users in the room when the gift arrived */
    public int roomPeopleNum;

    public int isAllMic() {
        return isAllMic;
    }

    public void setAllMic(int isAllMic) {
        this.isAllMic = isAllMic;
    }
}

/*
 * One row of the room's public chat: who sent it, what kind of row it is (messageType picks the
 * holder) and its text. contentObj carries a parsed payload for rows built from a server or proto
 * object, mSpanned a ready-rendered line. Fields are public so Java holders read them directly.
 */
package in.lanrelin.liveher.model;

import android.text.Spanned;

public class ZegoRoomMessage {
    public String fromUserID = "";
    public String fromUserName = "";
    public String fromUserHead = "";
    public String content = "";
    public int messageType = 0;
    public int messageID = 0;
    /** 0 for a row whose action is still open, 1 once it has been used. */
    public int messageCategory = 0;
    public int messagePriority = 0;
    public int typeForCheck = 0;
    public Object contentObj = null;
    public Spanned mSpanned = null;
    public String other = "";
    public int age = 0;
    public int gender = 0;

    @Override
    public String toString() {
        return "ZegoRoomMessage{fromUserID='" + fromUserID + "', fromUserName='" + fromUserName
                + "', messageType=" + messageType + ", content='" + content + "'}";
    }
}

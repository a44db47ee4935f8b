/*
 * A system notification to show: its type t, title, body and icon, and the custom payload that
 * tells which chat or page a tap opens.
 */
package in.lanrelin.liveher.model;

public class NotificationInfo {
    public String t = "-1";
    public String title = "";
    public String body = "";
    public String icon = "";
    public Custom custom = null;

    public static class Custom {
        public String aid = "";
        public String name = "";
        public String head = "";
        public int vip_level = 0;
        public String to_uid = "";
        public String url = "";
        public String roomId = "";
    }
}

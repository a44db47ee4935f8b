/*
 * Share data of a room event: the server's link and room fields (from ShareBean) plus the event's
 * id, cover, name, ride data and start time.
 */
package in.lanrelin.liveher.model;

public class EventShareBean extends ShareBean {
    private String eventId = "";
    private String eventPic = "";
    private String eventName = "";
    private RidData ridInfo = new RidData();
    private long eventTime = 0L;

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getEventPic() { return eventPic; }
    public void setEventPic(String eventPic) { this.eventPic = eventPic; }
    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public RidData getRidInfo() { return ridInfo; }
    public void setRidInfo(RidData ridInfo) { this.ridInfo = ridInfo; }
    public long getEventTime() { return eventTime; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
}

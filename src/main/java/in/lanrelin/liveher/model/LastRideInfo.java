/*
 * The ride last shown for a user and when, kept in preferences.
 */
package in.lanrelin.liveher.model;

public class LastRideInfo {
    private long time = 0L;
    private int rid = 0;

    public LastRideInfo() {
    }

    public LastRideInfo(long time, int rid) {
        this.time = time;
        this.rid = rid;
    }

    public long getTime() { return time; }
    public int getRid() { return rid; }
}

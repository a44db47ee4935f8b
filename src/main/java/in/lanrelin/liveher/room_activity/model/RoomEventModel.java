/*
 * A room event as the calendar reminder needs it: its name, its start time and its duration in
 * hours.
 */
package in.lanrelin.liveher.room_activity.model;

public class RoomEventModel {
    private String name = "";
    private DisplayModel startTimeDisplayModel = new DisplayModel("", 0);
    private long duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public DisplayModel getStartTimeDisplayModel() {
        return startTimeDisplayModel;
    }

    public void setStartTimeDisplayModel(DisplayModel startTimeDisplayModel) {
        this.startTimeDisplayModel = startTimeDisplayModel;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

/*
 * The moments settings from the app config: level needed to create a topic, the nearby switch and
 * the like icons.
 */
package in.lanrelin.liveher.model;

public class MomentConfig {
    private int topicUserLevel = 10;
    private int nearbySwitch = 0;
    private String likeIcon = "";
    private String likeShowIcon = "";

    public int getTopicUserLevel() { return topicUserLevel; }
    public int getNearbySwitch() { return nearbySwitch; }
    public String getLikeIcon() { return likeIcon; }
    public String getLikeShowIcon() { return likeShowIcon; }
}

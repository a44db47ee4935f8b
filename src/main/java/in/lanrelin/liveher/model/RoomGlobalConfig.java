/*
 * Room-wide settings from the app config; newUserGreet 1 turns on greeting new users.
 */
package in.lanrelin.liveher.model;

public class RoomGlobalConfig {
    private int newUserGreet = 0;

    public int getNewUserGreet() { return newUserGreet; }
}

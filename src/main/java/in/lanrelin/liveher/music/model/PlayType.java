/*
 * How the room music player goes on after a track: LOOP plays the list in order and starts over,
 * SINGLE repeats the current track, RANDOM picks the next track at random.
 */
package in.lanrelin.liveher.music.model;

public enum PlayType {
    LOOP,
    SINGLE,
    RANDOM
}

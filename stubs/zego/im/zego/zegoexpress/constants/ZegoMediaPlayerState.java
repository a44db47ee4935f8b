/*
 * Stand-in for Zego Express's media player state (im.zego.zegoexpress.constants
 * .ZegoMediaPlayerState).
 */
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY,
    PLAYING,
    PAUSING,
    PLAY_ENDED
}

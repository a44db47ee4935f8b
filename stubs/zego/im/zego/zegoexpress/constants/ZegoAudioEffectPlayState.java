/*
 * Stand-in for Zego Express's audio effect state (im.zego.zegoexpress.constants
 * .ZegoAudioEffectPlayState).
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioEffectPlayState {
    NO_PLAY,
    PLAYING,
    PAUSING,
    PLAY_ENDED
}

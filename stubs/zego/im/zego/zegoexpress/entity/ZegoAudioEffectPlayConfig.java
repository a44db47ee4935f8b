/*
 * Stand-in for Zego Express's audio effect settings (im.zego.zegoexpress.entity
 * .ZegoAudioEffectPlayConfig): how many times to play, and whether to mix into the published
 * stream.
 */
package im.zego.zegoexpress.entity;

public class ZegoAudioEffectPlayConfig {
    public int playCount = 1;
    public boolean isPublishOut = false;
}

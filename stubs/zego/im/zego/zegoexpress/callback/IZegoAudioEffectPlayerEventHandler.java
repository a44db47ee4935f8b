/*
 * Stand-in for Zego Express's audio effect events (im.zego.zegoexpress.callback
 * .IZegoAudioEffectPlayerEventHandler).
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;

/**
 * Audio effect state callbacks; subclasses override only what they need.
 */
public abstract class IZegoAudioEffectPlayerEventHandler {
    public void onAudioEffectPlayStateUpdate(ZegoAudioEffectPlayer audioEffectPlayer, int audioEffectID,
                                             ZegoAudioEffectPlayState state, int errorCode) {
    }
}

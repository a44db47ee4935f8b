/*
 * Stand-in for Zego Express's engine (im.zego.zegoexpress.ZegoExpressEngine), of which the app
 * uses only the audio effect player. How the engine is made is up to the app's own RTC code.
 */
package im.zego.zegoexpress;

public class ZegoExpressEngine {

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }
}

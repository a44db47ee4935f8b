/*
 * Stand-in for Zego Express's engine (im.zego.zegoexpress.ZegoExpressEngine), of which the app
 * uses the audio effect player and the media player. How the engine is made is up to the app's own RTC code.
 */
package im.zego.zegoexpress;

public class ZegoExpressEngine {

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.setEventHandler(null);
            mediaPlayer.stop();
        }
    }
}

/*
 * Stand-in for Zego Express's audio effect player (im.zego.zegoexpress.ZegoAudioEffectPlayer). It
 * plays no sound: start reports PLAYING, and after PLAY_MILLIS for each of the config's plays,
 * PLAY_ENDED; stop and stopAll report NO_PLAY for effects still playing. Events come on the main
 * thread.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

import java.util.HashMap;
import java.util.Map;

public class ZegoAudioEffectPlayer {

    public static final long PLAY_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> playing = new HashMap<>();
    private IZegoAudioEffectPlayerEventHandler eventHandler;

    ZegoAudioEffectPlayer() {
    }

    public void setEventHandler(IZegoAudioEffectPlayerEventHandler handler) {
        eventHandler = handler;
    }

    /**
     * The path is never read, isPublishOut is ignored and every state goes out with error code 0,
     * so a missing file still gives PLAYING and then PLAY_ENDED, unlike Zego Express, which plays
     * the file at the path.
     */
    public void start(final int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        stopQuietly(audioEffectID);
        // A count of zero or less plays once here, while Zego Express loops without end on a count
        // of zero.
        int plays = config == null || config.playCount <= 0 ? 1 : config.playCount;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                synchronized (playing) {
                    playing.remove(audioEffectID);
                }
                report(audioEffectID, ZegoAudioEffectPlayState.PLAY_ENDED);
            }
        };
        synchronized (playing) {
            playing.put(audioEffectID, end);
        }
        report(audioEffectID, ZegoAudioEffectPlayState.PLAYING);
        handler.postDelayed(end, PLAY_MILLIS * plays);
    }

    public void stop(int audioEffectID) {
        if (stopQuietly(audioEffectID)) {
            report(audioEffectID, ZegoAudioEffectPlayState.NO_PLAY);
        }
    }

    public void stopAll() {
        Integer[] ids;
        synchronized (playing) {
            ids = playing.keySet().toArray(new Integer[0]);
        }
        for (Integer id : ids) {
            stop(id);
        }
    }

    private boolean stopQuietly(int audioEffectID) {
        Runnable end;
        synchronized (playing) {
            end = playing.remove(audioEffectID);
        }
        if (end != null) {
            handler.removeCallbacks(end);
            return true;
        }
        return false;
    }

    private void report(final int audioEffectID, final ZegoAudioEffectPlayState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                IZegoAudioEffectPlayerEventHandler h = eventHandler;
                if (h != null) {
                    h.onAudioEffectPlayStateUpdate(ZegoAudioEffectPlayer.this, audioEffectID, state, 0);
                }
            }
        });
    }
}

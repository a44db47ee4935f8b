/*
 * Stand-in for Zego Express's media player (im.zego.zegoexpress.ZegoMediaPlayer). It plays no
 * sound: a resource loads when it is a readable file or an http(s) address (else error 1008005,
 * resource cannot be played); start reports PLAYING, progress once a second, and PLAY_ENDED
 * after PLAY_MILLIS; pause, resume and stop report PAUSING, PLAYING and NO_PLAY. With aux on, what
 * it plays goes into the user's published stream (getPublishedResource tells what the room hears
 * of it). Events come on the main thread.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

import java.io.File;

public class ZegoMediaPlayer {

    public static final long PLAY_MILLIS = 3000L;
    public static final int ERROR_RESOURCE = 1008005;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler eventHandler;
    private String resource = "";
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private boolean aux;
    private int volume = 60;
    private long progress;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != ZegoMediaPlayerState.PLAYING) return;
            progress = Math.min(progress + 1000L, PLAY_MILLIS);
            IZegoMediaPlayerEventHandler h = eventHandler;
            if (h != null) h.onMediaPlayerPlayingProgress(ZegoMediaPlayer.this, progress);
            if (progress >= PLAY_MILLIS) {
                report(ZegoMediaPlayerState.PLAY_ENDED, 0);
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    public void loadResource(String path, final IZegoMediaPlayerLoadResourceCallback callback) {
        stopQuietly();
        boolean ok = path != null && (path.startsWith("http://") || path.startsWith("https://")
                || new File(path).canRead());
        resource = ok ? path : "";
        final int code = ok ? 0 : ERROR_RESOURCE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onLoadResourceCallback(code);
            }
        });
    }

    public void start() {
        if (resource.isEmpty()) return;
        progress = 0;
        report(ZegoMediaPlayerState.PLAYING, 0);
        handler.postDelayed(tick, 1000L);
    }

    public void pause() {
        if (state != ZegoMediaPlayerState.PLAYING) return;
        handler.removeCallbacks(tick);
        report(ZegoMediaPlayerState.PAUSING, 0);
    }

    public void resume() {
        if (state != ZegoMediaPlayerState.PAUSING) return;
        report(ZegoMediaPlayerState.PLAYING, 0);
        handler.postDelayed(tick, 1000L);
    }

    public void stop() {
        if (stopQuietly()) report(ZegoMediaPlayerState.NO_PLAY, 0);
    }

    private boolean stopQuietly() {
        handler.removeCallbacks(tick);
        boolean was = state == ZegoMediaPlayerState.PLAYING || state == ZegoMediaPlayerState.PAUSING;
        state = ZegoMediaPlayerState.NO_PLAY;
        return was;
    }

    public void enableAux(boolean enable) {
        aux = enable;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volume, 200));
    }

    public int getPlayVolume() {
        return volume;
    }

    public long getTotalDuration() {
        return resource.isEmpty() ? 0 : PLAY_MILLIS;
    }

    public long getCurrentProgress() {
        return progress;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    /** The resource that goes into the published stream now, or "" (stand-in only). */
    public String getPublishedResource() {
        return aux && state == ZegoMediaPlayerState.PLAYING ? resource : "";
    }

    private void report(ZegoMediaPlayerState next, int errorCode) {
        state = next;
        IZegoMediaPlayerEventHandler h = eventHandler;
        if (h != null) h.onMediaPlayerStateUpdate(this, next, errorCode);
    }
}

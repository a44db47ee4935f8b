/*
 * Listener of the room music player as RoomMusicUtil reports it: the current and next song when
 * they change, the volume, the player's start, pause, stop, progress and errors.
 */
package in.lanrelin.liveher.music.model;

import in.lanrelin.liveher.live.LiveMusicPlayer;

public interface YSMediaPlayerEventHandler {
    void onStar(YSMusic current, YSMusic next);

    void volume(int volume);

    void onPlayerStart(LiveMusicPlayer player);

    void onPlayerPaused(LiveMusicPlayer player);

    void onPlayerStop(LiveMusicPlayer player, boolean finished);

    void onPlayerProgress(LiveMusicPlayer player, long progress, long total);

    void onPlyerError(int code);
}

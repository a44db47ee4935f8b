/*
 * Events of the room's music player. Every method has an empty default so a listener overrides
 * only what it needs.
 */
package `in`.lanrelin.liveher.live

abstract class LiveMusicPlayerCallback {
    open fun onPlayerStart(player: LiveMusicPlayer) {}
    open fun onPlayerPaused(player: LiveMusicPlayer) {}

    /** finished is true when the track played to its end, false when it was stopped. */
    open fun onPlayerStop(player: LiveMusicPlayer, finished: Boolean) {}
    open fun onPlayerProgress(player: LiveMusicPlayer, progress: Long, total: Long) {}
    open fun onPlyerError(i: Int) {}
}

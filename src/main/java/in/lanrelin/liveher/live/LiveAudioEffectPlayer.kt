/*
 * Plays short sound effects (gift and ride sounds) beside the room's audio. An effect started
 * with an id is stopped with the same id; stop() ends them all.
 */
package `in`.lanrelin.liveher.live

interface LiveAudioEffectPlayer {
    /** isRoom marks effects of the room, which play only while room sounds are on. */
    fun start(id: Int, path: String, isRoom: Boolean = false)
    fun stop()
    fun stop(id: Int)
}

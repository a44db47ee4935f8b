/*
 * Adds a read-only end_days and a mutable status to VoiceWaveBean, both starting at zero.
 */
package `in`.lanrelin.liveher.mall.model

class VoiceWaveMineBean: VoiceWaveBean() {
    val end_days: Int = 0
    var status: Int = 0
}

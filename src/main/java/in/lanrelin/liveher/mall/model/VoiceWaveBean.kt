/*
 * Open base with empty-string voice_icon and source_url, and voice_id defaulting to 1.
 */
package `in`.lanrelin.liveher.mall.model

open class VoiceWaveBean {
    val voice_icon: String = ""
    val voice_id: Int = 1
    val source_url: String = ""
}

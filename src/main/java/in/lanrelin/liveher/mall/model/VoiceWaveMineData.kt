/*
 * Pairs a VoiceWaveMineBean list with a nextUrl string, both empty by default.
 */
package `in`.lanrelin.liveher.mall.model

data class VoiceWaveMineData(
    val list: List<VoiceWaveMineBean> = emptyList(),
    val nextUrl: String = ""
)

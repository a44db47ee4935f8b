/*
 * Event payload carrying a voice URL string, empty by default, as a BaseEvent.
 */
package `in`.lanrelin.liveher.mall.event

import `in`.lanrelin.liveher.event.BaseEvent

data class VoiceWaveWearEvent(
    val voice_url: String = ""
):BaseEvent

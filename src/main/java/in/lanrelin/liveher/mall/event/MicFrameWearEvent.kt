/*
 * Event payload carrying a mic frame string, empty by default, as a BaseEvent.
 */
package `in`.lanrelin.liveher.mall.event

import `in`.lanrelin.liveher.event.BaseEvent

data class MicFrameWearEvent(
        val mic_frame: String = ""
):BaseEvent

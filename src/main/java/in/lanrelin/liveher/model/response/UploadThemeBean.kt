/*
 * An uploaded room background; also posted on the event bus once the room has taken it.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.event.BaseEvent

data class UploadThemeBean(
    val tid: Int = 0,
    val bgurl: String = "",
    val preview: String = ""
) : BaseEvent

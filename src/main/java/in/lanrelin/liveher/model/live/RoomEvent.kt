/*
 * A room event announced in the chat: id, name, cover, times (seconds), status (0 upcoming) and
 * whether the viewer subscribed.
 */
package `in`.lanrelin.liveher.model.live

import java.io.Serializable

data class RoomEvent(
    val eventId: Int = 0,
    val name: String = "",
    val eventCoverUrl: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val status: Int = 0,
    var isSubscribed: Int = 0
) : Serializable

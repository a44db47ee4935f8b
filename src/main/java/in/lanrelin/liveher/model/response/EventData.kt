/*
 * Holds one event's display, room and timing fields, each defaulting to an empty string, zero or a
 * fresh RidData, so any subset may be supplied. Being Serializable lets it travel whole, and
 * toEventShareBean copies part of it into a share bean.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.EventShareBean
import `in`.lanrelin.liveher.model.RidData
import java.io.Serializable

data class EventData(
    val eventCoverUrl: String = "",
    val eventId: Int = 0,
    val type: Int = 0,
    val status: Int = 0,
    val roomName: String = "",
    val typeIcon: String = "",
    val typeName: String = "",
    val typeNameAr: String = "",
    val roomId: String = "",
    val name: String = "",
    val description: String = "",
    val roomHead: String = "",
    val ridData: RidData = RidData(),
    val startTime: Long = 0,
    val endTime: Long = 0,
    var online: Int = 0,
    var isSubscribed: Int = 0
):Serializable{
    fun toEventShareBean(): EventShareBean {
        val eventShareBean = EventShareBean()
        // The integer id becomes text, so 42 is stored as "42".
        eventShareBean.setEventId(this.eventId.toString())
        eventShareBean.setEventPic(this.eventCoverUrl)
        eventShareBean.setEventName(this.name)
        eventShareBean.setRidInfo(this.ridData)
        eventShareBean.setEventTime(this.startTime)
        return eventShareBean
    }
}

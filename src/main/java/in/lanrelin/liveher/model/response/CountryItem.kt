/*
 * Holds one event entry with its room and type details; every value defaults to empty text or
 * zero.
 */
package `in`.lanrelin.liveher.model.response

/**
 * Every property has a default, so an instance can be created with no arguments.
 */
data class CountryItem(val eventCoverUrl: String = "",
                       val eventId: Int = 0,
                       val type: Int = 0,
                       val roomName: String = "",
                       val typeIcon: String = "",
                       val typeName: String = "",
                       val typeNameAr: String = "",
                       val roomId: String = "",
                       val name: String = "",
                       val startTime: Long = 0)

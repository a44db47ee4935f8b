/*
 * The room events' entry in the activity column, with the number of upcoming events.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomEventNumBean(var num: Int = 0) : RoomActivityIconBean(11)

/*
 * Posted when a room lottery message is tapped; url is the lottery page to open.
 */
package `in`.lanrelin.liveher.room_broadcast.event

import `in`.lanrelin.liveher.event.BaseEvent

class GoLotteryEvent(val url: String) : BaseEvent

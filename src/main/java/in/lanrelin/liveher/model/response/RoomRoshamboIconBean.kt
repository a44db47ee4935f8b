/*
 * This icon bean always passes 3 to RoomActivityIconBean and adds an integer number.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomRoshamboIconBean(
    var number: Int = 0
) : RoomActivityIconBean(3)

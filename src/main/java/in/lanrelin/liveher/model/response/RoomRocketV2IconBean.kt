/*
 * The room rocket's entry in the activity column: level and energy (0..1).
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

data class RoomRocketV2IconBean(
    var nowRocketLevel: Int = 0,
    var nowEnergyRate: Float = 0f
) : RoomActivityIconBean(14)

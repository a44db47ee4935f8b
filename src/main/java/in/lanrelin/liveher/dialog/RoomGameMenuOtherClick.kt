/*
 * Provides one shared no-op click callback that takes an icon list and a position.
 */
package `in`.lanrelin.liveher.dialog

import `in`.lanrelin.liveher.model.ActivityIconBean

/**
 * Implementing the function type lets this object be passed wherever such a lambda is expected.
 */
object RoomGameMenuOtherClick : (List<ActivityIconBean>, Int) -> Unit {
    override fun invoke(list: List<ActivityIconBean>, position: Int) {
        // Default click handler: does nothing.
    }
}

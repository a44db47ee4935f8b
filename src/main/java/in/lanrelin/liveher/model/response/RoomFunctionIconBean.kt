/*
 * The room functions' entry in the activity column: the mic theme shown and whether it has a
 * red dot.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomActivityIconBean

class RoomFunctionIconBean : RoomActivityIconBean(15) {
    var micTheme: Int = 0
    var showRed: Boolean = false

    fun setRed(red: Boolean) {
        showRed = red
    }
}

/*
 * Describes one room function entry. Every field has a default, so it can be built with no
 * arguments, and only isNew and isLoading can change.
 */
package `in`.lanrelin.liveher.model

import `in`.lanrelin.liveher.expansion.getGameMode

data class RoomFunctionBean(
    val key: String = "",
    val name: String = "",
    val icon: String = "",
    val type: Int = 0,
    val url: String = "",
    var isNew: Int = 0,
    var isLoading: Boolean = false,
){
    /**
     * A computed getter rather than a stored field, so it re-derives from url on each read and is
     * left out of equals and copy.
     */
    val gameMode: String
        get() = url.getGameMode()
}

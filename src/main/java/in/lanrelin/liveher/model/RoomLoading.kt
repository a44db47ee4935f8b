/*
 * Shows or hides the room's loading indicator; mLoadType says which kind, mLoadUrl the request it
 * waits for.
 */
package `in`.lanrelin.liveher.model

data class RoomLoading(
    val mIsVisible: Boolean = false,
    val mLoadType: Int = 0,
    val mLoadUrl: String = ""
)

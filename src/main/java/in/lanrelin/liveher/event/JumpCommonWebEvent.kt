/*
 * Asks the main screen to open webUrl: webType 0 as a full web page, other types in a web dialog
 * of the given size.
 */
package `in`.lanrelin.liveher.event

class JumpCommonWebEvent(
    val webUrl: String,
    val webType: Int,
    val width: Int = 0,
    val height: Int = 0
) : BaseEvent

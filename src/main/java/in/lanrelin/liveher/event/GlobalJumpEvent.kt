/*
 * Asks the main screen to open the page named key with the given extras.
 */
package `in`.lanrelin.liveher.event

import android.os.Bundle

class GlobalJumpEvent(
    val key: String,
    val bundle: Bundle
) : BaseEvent

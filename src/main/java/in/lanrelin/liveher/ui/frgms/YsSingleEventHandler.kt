/*
 * Handles one-off events by showing toast events and ignoring every other event kind.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.network.YsSingleEvent

object YsSingleEventHandler : (YsSingleEvent) -> Unit {

    override fun invoke(event: YsSingleEvent) {
        if (event is YsSingleEvent.ToastEvent) event.toastIn()
    }
}

/*
 * One-off events a view model sends to its screen, such as a toast to show once.
 */
package `in`.lanrelin.liveher.network

import `in`.lanrelin.liveher.expansion.toastShort

sealed class YsSingleEvent {

    data class ToastEvent(val msg: String?) : YsSingleEvent() {
        /**
         * Shows the message as a short toast; an empty message shows nothing.
         */
        fun toastIn() {
            toastShort(msg)
        }
    }
}

/*
 * A broadcast banner's view: rootView builds it, animViewId names the child that the animation
 * moves, destroy releases what the view holds once the animation ends. A fullscreen banner is
 * laid over the whole root instead of the banner strip.
 */
package `in`.lanrelin.liveher.room_broadcast.views

import android.view.View

interface AnimViewAPI {
    fun rootView(): View

    fun animViewId(): Int

    fun destroy(view: View)

    fun isFullscreenAnim(): Boolean = false
}

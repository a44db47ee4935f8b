/*
 * Contract for a broadcast animation that can be started and stopped.
 */
package `in`.lanrelin.liveher.room_broadcast.anims

import android.animation.Animator

interface AnimAPI {
    fun start(target: Any, endValues: Float, animListener: Animator.AnimatorListener)

    fun end()
}

/*
 * Hides the rocket launch view and clears mRocketV2AnimRunning before calling showRocketV2Anim, so
 * that call sees no animation running.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.RoomRocketV2LaunchViewBinding

suspend fun hideRocketLaunchOnVideoDestroy(binding: RoomRocketV2LaunchViewBinding, activity: RoomBase2Activity) {
    binding.root.visibility = View.GONE
    activity.mRocketV2AnimRunning = false
    activity.showRocketV2Anim()
}

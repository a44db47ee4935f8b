/*
 * Applies each emitted room background URL to the activity by storing it in the roomBg binding and
 * showing it in roomBgAnim, or a default drawable when the URL is empty. After a new intent, the
 * old image fades out while scaling to twice its size over one second, and the new image loads
 * only once that animation ends. mNewIntent is cleared after every emission, so only the first
 * background after a new intent is animated. The game room (YSGameRoomActivity) only loads each
 * background into its room background view.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.animation.Animator
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.simple.SimpleAnimatorListener
import kotlinx.coroutines.flow.FlowCollector

class RoomBgCollector private constructor(
  private val roomActivity: RoomBase2Activity?,
  private val gameActivity: YSGameRoomActivity?
) : FlowCollector<String> {

  constructor(activity: RoomBase2Activity) : this(activity, null)

  constructor(activity: YSGameRoomActivity) : this(null, activity)

  override suspend fun emit(s: String) {
    gameActivity?.let {
      it.binding.roomBg.loadImage(s, it.thisContext)
      return
    }
    roomActivity?.let { emitRoom(it, s) }
  }

  private fun emitRoom(activity: RoomBase2Activity, s: String) {
    Log.i("RoomBase2Activity", "collectUiState", "mRoomBg:$s")
    activity.binding.roomBg.setRoomBg(s)
    if (!activity.mNewIntent) {
      activity.binding.roomBgAnim.loadImage(s.ifEmpty { R.drawable.f_default_live }, activity)
    } else {
      activity.binding.roomBgAnim.run {
        // Resetting alpha and scale makes each animation start from a full-size, opaque view, even
        // if an earlier one was cut short.
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        animate().alpha(0f)
          .scaleX(2f)
          .scaleY(2f)
          .setDuration(1000L)
          .setInterpolator(LinearInterpolator())
          .setListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
              visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
              super.onAnimationEnd(animation)
              visibility = View.INVISIBLE
              if (activity.isBindingInitSuccess()) {
                activity.binding.roomBgAnim.loadImage(s.ifEmpty { R.drawable.f_default_live }, activity)
              }
            }

          // A cancelled animation only hides the view, and the new image is not loaded.
          override fun onAnimationCancel(animation: Animator) {
            visibility = View.INVISIBLE
          }
        })
        .start()
      }
    }
    activity.mNewIntent = false
  }

}

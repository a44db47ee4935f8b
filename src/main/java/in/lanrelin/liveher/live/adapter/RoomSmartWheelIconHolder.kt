/*
 * Binds the smart-wheel activity entry icon and spins the wheel image while a game is running.
 * Only RoomSmartWheelIconBean items are handled, and all other RoomActivityIconBean types return
 * early.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewSmartWheelLayoutBinding
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomSmartWheelIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomSmartWheelIconHolder(parent: ViewGroup) : BaseViewHolder<RoomActivityIconBean>(
    parent,
    R.layout.view_smart_wheel_layout
) {
    override fun setData(data: RoomActivityIconBean?) {
        Log.d("RoomBanner", "setData", "data:${data}")
        if (data !is RoomSmartWheelIconBean) return
        ViewSmartWheelLayoutBinding.bind(itemView).apply {
            // A fresh animation is loaded on every bind, and its interpolator is replaced with a
            // linear one so the spin keeps a constant speed.
            val rotate = AnimationUtils.loadAnimation(context, R.anim.wheel_rorate)
            rotate.interpolator = LinearInterpolator()
            // The rotation starts only when gameing is true; any running animation is cleared
            // when gameing is false.
            if (data.gameing) {
                ivSideSmartWheel.startAnimation(rotate)
            } else {
                ivSideSmartWheel.clearAnimation()
            }
        }

    }
}

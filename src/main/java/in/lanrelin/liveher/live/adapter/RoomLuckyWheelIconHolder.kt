/*
 * Renders the room's lucky wheel icon from a RoomLuckyWheelIconBean. It shows a num/max counter,
 * picks the wheel drawable and the visibility of the pointer and top images from status, and spins
 * the wheel with a decelerating rotation while gameing is true.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewLuckyWheelLayoutBinding
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomLuckyWheelIconHolder(parent: ViewGroup) :
    BaseViewHolder<RoomActivityIconBean>(parent, R.layout.view_lucky_wheel_layout) {

    override fun setData(data: RoomActivityIconBean?) {
        Log.d("RoomBanner", "setData", "data:$data")
        // Only this subtype is handled; any other RoomActivityIconBean leaves the recycled view
        // showing whatever its previous bind set.
        if (data is RoomLuckyWheelIconBean) {
            val mViewLuckyWheel = ViewLuckyWheelLayoutBinding.bind(itemView)
            // A new Animation is loaded on every bind, and the DecelerateInterpolator set below
            // replaces any interpolator the resource declares.
            val loadAnimation =
                AnimationUtils.loadAnimation(context, R.anim.anim_lucky_wheel_game_rotate)
            loadAnimation.interpolator = DecelerateInterpolator()
            // For num 3 and max 10 the label reads "3/10".
            mViewLuckyWheel.txtNum.text = "${data.num}/${data.max}"
            // Only status 2 gets the extra images and the alternate drawable; every other value,
            // including 0, goes to the else branch.
            if (data.status == 2) {
                mViewLuckyWheel.ivSideLuckyWheelPoint.visibility = View.VISIBLE
                mViewLuckyWheel.ivSideLuckyWheelTop.visibility = View.VISIBLE
                mViewLuckyWheel.ivSideLuckyWheel.setImageResource(R.drawable.ic_wheel_service_open)
                if (data.gameing) {
                    mViewLuckyWheel.ivSideLuckyWheel.startAnimation(loadAnimation)
                } else {
                    // The recycled view may still be spinning from an earlier bind, so the
                    // animation is cleared whenever gameing is false.
                    mViewLuckyWheel.ivSideLuckyWheel.clearAnimation()
                }
            } else {
                mViewLuckyWheel.ivSideLuckyWheelPoint.visibility = View.GONE
                mViewLuckyWheel.ivSideLuckyWheelTop.visibility = View.GONE
                mViewLuckyWheel.ivSideLuckyWheel.clearAnimation()
                mViewLuckyWheel.ivSideLuckyWheel.setImageResource(R.drawable.ic_wheel_service)
            }
        }
    }

}

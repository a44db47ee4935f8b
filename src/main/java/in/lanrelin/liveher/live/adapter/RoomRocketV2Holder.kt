/*
 * Binds one rocket banner item: an energy progress bar, an icon picked by level and progress, and
 * a level label. The bean's fractional energy rate is turned into a whole percentage once, and
 * that value drives both the bar and the icon lookup.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomRocketV2ItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.ui.rocket.RocketResManager
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomRocketV2Holder(parent: ViewGroup) : BaseViewHolder<RoomRocketV2IconBean>(
    parent,
    R.layout.view_room_rocket_v2_item,
) {
    override fun setData(data: RoomRocketV2IconBean) {
        val binder = ViewRoomRocketV2ItemBinding.bind(itemView)
        // The rate is scaled to a percentage and truncated, not rounded; for example, 0.456
        // becomes 45 and 0.999 becomes 99.
        val progress: Int = (data.nowEnergyRate * 100).toInt()
        binder.mProgressBar.toRoundRect(2.getDp())
        binder.mProgressBar.mProgress = progress
        // The new mProgress value is assigned directly, so the bar is redrawn explicitly here.
        binder.mProgressBar.invalidate()

        // The icon depends on the truncated percentage as well as the level, so it is computed
        // after progress.
        val icon =
            RocketResManager.getBannerIcon(data.nowRocketLevel, progress)
        binder.mImage.loadImage(icon, context)



        binder.apply {
            mLvNameTv.setText(
                when (data.nowRocketLevel) {
                    2 -> R.string.rocket_level_2
                    3 -> R.string.rocket_level_3
                    4 -> R.string.rocket_level_4
                    5 -> R.string.rocket_level_5
                    6 -> R.string.rocket_level_6
                    7 -> R.string.rocket_level_7
                    8 -> R.string.rocket_level_8
                    else -> R.string.rocket_level_1
                }
            )
        }
    }
}

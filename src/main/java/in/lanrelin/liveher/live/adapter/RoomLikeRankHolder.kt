/*
 * Binds one entry of the room like ranking: rank, rounded room cover, room name and like count.
 * Tapping posts a RoomParams for that room. Its callback reaches back to the enclosing
 * CommonAdapter and runs the function stored there under the tag "callback".
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.annotation.Keep

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomLikeRankItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.response.LikeRankData
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

@Keep
class RoomLikeRankHolder(val mContext: Context, val parent: ViewGroup) :
    BaseViewHolder<LikeRankData>(parent, R.layout.room_like_rank_item) {
    override fun setData(data: LikeRankData) {
        val binding = RoomLikeRankItemBinding.bind(itemView)
        binding.mLikeRankNum.text = data.rank.toString()
        binding.mRoomIcon.loadImage(data.roomHead, mContext) {
            // The placeholder drawable follows night mode, and the cover is clipped with 8dp
            // corners on all four sides.
            placeholder(if (NightModeUtil.getNightMode()) R.drawable.default_rounded_radius_8_round else R.drawable.default_rounded_radius_8)
            transform(RoundedCornersTransform(getDp(8), true, true, true, true))
        }
        binding.mRoomNameView.text = data.roomName
        binding.mLikeNumView.text = data.strLikesNum
        binding.root.setOnClickListenerDebounced {
            val params = RoomParams(data.roomId)
            // bindingAdapter is read when the callback runs, not when the row is tapped, so
            // nothing is invoked if by then the holder is no longer bound to a CommonAdapter.
            params.callback = {
                val adapter = bindingAdapter as? CommonAdapter<*>
                if (adapter != null) {
                    (adapter.getTag("callback") as () -> Unit).invoke()
                }
            }
            EventBus.getDefault().post(params)
        }

    }
}

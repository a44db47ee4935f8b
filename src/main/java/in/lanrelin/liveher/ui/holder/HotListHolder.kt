/*
 * Binds one live room card for the hot room list. It sets edge padding and loads the rounded
 * cover, with an optional frame, the VIP medal, tag views, the official badge, the lock icon, the
 * online count, the name with its flag and the announcement. recreationTag drives most of the tag
 * views. Because holders are recycled, every optional view is explicitly shown or hidden and
 * cleared on each bind, so a later item never inherits state from an earlier one.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutHotRoomListItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.utils.NightModeUtil.getNightMode
import `in`.lanrelin.liveher.utils.SystemUtils.isRTL
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

//热门列表
class HotListHolder(parent: ViewGroup) :
    BaseViewHolder<LiveBean>(LayoutHotRoomListItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false).root) {

    @SuppressLint("CheckResult")
    override fun setData(data: LiveBean) {
        val binding = LayoutHotRoomListItemBinding.bind(itemView)
        // Only one side gets a 12dp padding, chosen by gravityStart, so cards in adjacent columns
        // get their gap on their own edge.
        if (data.gravityStart)
            itemView.setPaddingRelative(12.getDp(), 0, 0, 0)
        else
            itemView.setPaddingRelative(0, 0, 12.getDp(), 0)

        binding.ivHead.loadImage(data.room_head, context) {
            placeholder(if (getNightMode()) R.drawable.ic_refresh_home_night else R.drawable.ic_refresh_home)
            transform(RoundedCornersTransform(12.getDp(), true, true, true, true))
        }

        // An empty room_frame hides the frame, and setImageResource(0) clears the old picture.
        if (data.room_frame.isNotEmpty()) {
            binding.imgFrame.visibility = View.VISIBLE
            binding.imgFrame.loadImage(data.room_frame, context)
        } else {
            binding.imgFrame.visibility = View.GONE
            binding.imgFrame.setImageResource(0)
        }
        //vip勋章和房间属性标签
        binding.ivVipbadge.setTycoon(data.vipMedal)
        // imgRoomTag shows for any non-zero tag, and tvRoomTag shows only for tag 0, so only one
        // of the two is visible at a time.
        binding.imgRoomTag.visibility = if (data.recreationTag != 0) VISIBLE else GONE
//             房间标签 气泡样式
        binding.tvRoomTag.visibility = if (data.recreationTag == 0) VISIBLE else GONE
        binding.tvRoomTag.text = data.tagName
        // For tag 5 the animated tag view starts, and for any other tag it stops, so no hidden
        // view keeps animating after recycling.
        if (data.recreationTag == 5) {
            binding.liveRoomTag.visibility = VISIBLE
            binding.liveRoomTag.start()
        } else {
            binding.liveRoomTag.visibility = GONE
            binding.liveRoomTag.stop()
        }
        // For tag 15 the activity text shows recreationValue.
        binding.mTxtActivityTag.let {
            //15 是活动标签
            it.visibility = if (data.recreationTag == 15) View.VISIBLE else View.GONE
            it.text = data.recreationValue
        }
        // Only isOfficial equal to 1 shows the badge, in the Arabic version for right-to-left
        // layouts. Any other value clears and hides it.
        if (data.isOfficial == 1) {//官方
            binding.imgOfficial.let {
                it.loadImage(
                    if (isRTL()) R.drawable.ic_newlable_ar else R.drawable.ic_newlable,
                    context
                )
                it.visibility = View.VISIBLE
            }

        } else {
            binding.imgOfficial.setImageResource(0)
            binding.imgOfficial.visibility = View.GONE
        }

        //房间原动力标签
        when (data.recreationTag) {
            // This picks the drawable for imgRoomTag. Tags without an entry, such as 0, 5 or 15,
            // give resource id 0.
            100 -> {
                R.drawable.ic_room_list_label_happy_bingo
            }
            17 -> {
                R.drawable.ic_room_list_label_birthday
            }
            13 -> {
                R.drawable.ic_room_list_family_activity
            }
            12 -> {
                R.drawable.ic_room_list_label_fam_voice
            }
            6 -> {
                R.drawable.ic_room_list_box_heart
            }
            14 -> {
                R.drawable.ic_room_list_icon_fish_desk
            }
            19 -> {
                R.drawable.ic_room_list_fish_player
            }
            1 -> {
                R.drawable.ic_room_list_friday
            }
            18 -> {
                R.drawable.ic_room_list_halloween
            }
            2 -> {
                R.drawable.ic_room_list_monday
            }
            3 -> {
                R.drawable.ic_room_list_pk_icon
            }
            4 -> {
                R.drawable.ic_room_list_saturday
            }
            else -> {
                0
            }

        }.run {
            // The chosen id is loaded with both disk and memory caching off.
            binding.imgRoomTag.loadImage(
                this,
                context
            ) {
//                标签图不做磁盘和内存缓存
                diskCacheStrategy(DiskCacheStrategy.NONE)
                skipMemoryCache(true)
            }
        }

        // Any non-zero pwd shows the lock icon.
        binding.ivRoomLock.visibility = if (data.pwd == 0) GONE else VISIBLE

        binding.tvNum.text = data.online.toString()
        binding.ftvFlagRoomName.text = data.room_name
        binding.ftvFlagRoomName.setFlag(data.country)
        // An empty announce falls back to the the_title_is_empty string.
        binding.tvDesc.text =
            data.announce.ifEmpty { context.resources.getString(R.string.the_title_is_empty) }

    }

}

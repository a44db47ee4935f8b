/*
 * Binds one room-list entry to a recycled row. It shows up to five mic-user avatars, the online
 * count, a round-cornered cover, the announcement or a fallback text, the room name with its
 * country flag, a tag icon, an official badge, a lock icon and an animated entry guide. Every view
 * is either reset or set on each call, because the holder is reused across rooms and any view left
 * alone would keep the previous room's state.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderPopularRoomBinding
import `in`.lanrelin.liveher.expansion.createHelveticaNeueMediumFont
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@SuppressLint("CheckResult", "SetTextI18n")
class PopularRoomHolder(
    viewGroup: ViewGroup
) : BaseViewHolder<RoomListBean>(viewGroup, R.layout.holder_popular_room) {
    @SuppressLint("CheckResult")
    override fun setData(bean: RoomListBean) {
        val binding = HolderPopularRoomBinding.bind(itemView)
        // All avatar views are hidden first, and each of the five slots below is reshown only when
        // micPersonList has an entry at that index. A list of two shows only imgHead1 and
        // imgHead2, entries past index 4 are ignored, and rvHead is emptied and stays hidden.
        binding.rvHead.removeAllViews()
        binding.imgHead1.visibility = View.GONE
        binding.imgHead2.visibility = View.GONE
        binding.imgHead3.visibility = View.GONE
        binding.imgHead4.visibility = View.GONE
        binding.imgHead5.visibility = View.GONE
        binding.rvHead.visibility = View.GONE
        bean.micPersonList.getOrNull(0)?.let {
            binding.imgHead1.visibility = View.VISIBLE
            binding.imgHead1.loadImage(it.userHead, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
        }
        bean.micPersonList.getOrNull(1)?.let {
            binding.imgHead2.visibility = View.VISIBLE
            binding.imgHead2.loadImage(it.userHead, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
        }
        bean.micPersonList.getOrNull(2)?.let {
            binding.imgHead3.visibility = View.VISIBLE
            binding.imgHead3.loadImage(it.userHead, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
        }
        bean.micPersonList.getOrNull(3)?.let {
            binding.imgHead4.visibility = View.VISIBLE
            binding.imgHead4.loadImage(it.userHead, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
        }
        bean.micPersonList.getOrNull(4)?.let {
            binding.imgHead5.visibility = View.VISIBLE
            binding.imgHead5.loadImage(it.userHead, context) {
                circleCrop()
                placeholder(R.drawable.default_avatar)
            }
        }
        // The online count is shown as its plain string form, with no number formatting.
        binding.tvNum.text = "${bean.online}"
        binding.ivHead.loadImage(bean.room_head, context) {
            transform(CenterCropRoundCornerTransform(12.dp))
            // The placeholder cover follows the current night-mode setting, so a dark cover shows
            // while loading in night mode.
            placeholder(if (NightModeUtil.getNightMode()) R.mipmap.home_room_cover_default_dark else R.mipmap.home_room_cover_default)
        }
        // An empty announcement falls back to the str_no_broadcast string.
        binding.tvDesc.text = bean.announce.ifEmpty {
            binding.root.context.resources.getString(R.string.str_no_broadcast)
        }
        binding.tvRoomName.apply {
            createHelveticaNeueMediumFont()
            setFlag(bean.country)
            text = bean.room_name
        }
        // Tag value 5 uses the animated liveRoomTag view instead of an icon. Calling stop() in the
        // other branch halts an animation left running by an earlier bind of this recycled row.
        if (bean.recreationTag == 5) {
            binding.liveRoomTag.visibility = View.VISIBLE
            binding.liveRoomTag.start()
        } else {
            binding.liveRoomTag.visibility = View.GONE
            binding.liveRoomTag.stop()
        }
        // Tag 5 and any value without a mapping pass resource id 0 here. Visibility is set
        // separately further down and hides the icon only when the tag is 0.
        binding.imgRoomTag.loadImage(
            when (bean.recreationTag) {
                1 -> R.drawable.room_icon_tag_gangup
                2 -> R.drawable.room_icon_tag_chat
                3 -> R.drawable.room_icon_tag_love
                4 -> R.drawable.room_icon_tag_game
                6 -> R.drawable.room_icon_tag_music
                12 -> R.drawable.room_icon_tag_say
                13 -> R.drawable.room_icon_tag_dj
                14 -> R.drawable.room_icon_tag_emotion
                17 -> R.drawable.room_icon_tag_listen
                18 -> R.drawable.room_icon_tag_sing
                19 -> R.drawable.room_icon_tag_story
                100 -> R.drawable.room_icon_tag_other
                else -> 0
            },
            context
        ) { }
        if (bean.isOfficial == 1) {
            // A mirrored badge drawable is used for right-to-left layouts.
            binding.imgOfficial.loadImage(
                if (SystemUtils.isRTL()) R.drawable.room_ic_offical_check_rtl else R.drawable.room_ic_offical_check,
                context
            )
            binding.imgOfficial.visibility = View.VISIBLE
        } else {
            // The image is cleared as well as hidden so a badge from a previously bound room
            // cannot reappear.
            binding.imgOfficial.setImageResource(0)
            binding.imgOfficial.visibility = View.GONE
        }
        binding.imgRoomTag.isVisible = bean.recreationTag != 0
        // The lock shows for any nonzero pwd value, not just 1.
        binding.ivLock.isVisible = bean.pwd != 0
        binding.groupGuide.visibility = if (bean.showGuide) {
            // Play the hand animation once the guide SVGA is parsed
            loadSVGA("svga_enter_room_guide.svga", {
                binding.svgaGuideHand.setVideoItem(this)
                binding.svgaGuideHand.startAnimation()
            })
            View.VISIBLE
        } else {
            // This stops any guide animation still running from a previous bind before the group
            // is hidden.
            binding.svgaGuideHand.stopAnimation(true)
            View.GONE
        }
    }

}

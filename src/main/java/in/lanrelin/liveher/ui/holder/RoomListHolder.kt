/*
 * Binds one room entry to the for-you list item. Text and images come straight from the bean:
 * online count, cover, country flag, announcement and name. Its recreationTag, isOfficial, pwd,
 * showGuide and badge fields decide which extra views show. Each of these branches sets both the
 * shown and the hidden state, because a recycled holder keeps whatever the previous bean left on
 * its views.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.opensource.svgaplayer.SVGADrawable
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutForYouItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomListHolder(p: ViewGroup) : BaseViewHolder<RoomListBean>(p, R.layout.layout_for_you_item) {

    @SuppressLint("CheckResult")
    override fun setData(bean: RoomListBean) = LayoutForYouItemBinding.bind(itemView).run {
        tvNum.text = bean.online.toString()
        // The cover gets 12 dp rounded corners. The placeholder is picked from the night-mode
        // setting at bind time, so a theme switch shows only on the next bind.
        ivHead.loadImage(bean.room_head, context) {
            transform(CenterCropRoundCornerTransform(12.dp))
            placeholder(if (NightModeUtil.getNightMode()) R.drawable.placeholder_bg_night else R.drawable.placeholder_bg_day)
        }
        ivFlag.setFlag(bean.country)
        // An empty announce falls back to the localized no-announcement string.
        tvDesc.text = bean.announce.ifEmpty { root.context.resources.getString(R.string.no_announcement) }
        tvRoomName.text = bean.room_name
        // Only tag 5 drives the animated liveRoomTag. Calling stop() for other tags halts an
        // animation a recycled holder may still be running.
        if (bean.recreationTag == 5) {
            liveRoomTag.visibility = View.VISIBLE
            liveRoomTag.start()
        } else {
            liveRoomTag.visibility = View.GONE
            liveRoomTag.stop()
        }
        // Category icon for the room; unknown tags clear the image
        imgRoomTag.loadImage(when (bean.recreationTag) {
            1 -> R.drawable.front_entertainment_recreation_karaoke
            2 -> R.drawable.front_entertainment_recreation_varieties
            3 -> R.drawable.front_entertainment_recreation_gossip
            4 -> R.drawable.front_entertainment_recreation_boke
            6 -> R.drawable.front_entertainment_recreation_gift
            12 -> R.drawable.front_entertainment_recreation_book
            13 -> R.drawable.front_entertainment_recreation_points
            14 -> R.drawable.front_entertainment_recreation_sadi
            17 -> R.drawable.front_entertainment_recreation_emotionalstate
            18 -> R.drawable.front_entertainment_recreation_workplace
            19 -> R.drawable.front_entertainment_recreation_puzzle
            100 -> R.drawable.front_entertainment_recreation_safe
            else -> 0
        }, context) {
            // Both the disk and memory caches are bypassed for these bundled drawables.
            diskCacheStrategy(DiskCacheStrategy.NONE)
            skipMemoryCache(true) }

        // Only isOfficial equal to 1 shows the badge, using a separate drawable in right-to-left
        // layouts. Otherwise the image is cleared to resource 0 before hiding.
        if (bean.isOfficial == 1) {
            imgOfficial.loadImage(if (SystemUtils.isRTL()) R.drawable.icon_official_room_ar2 else R.drawable.icon_official_room, context)
            imgOfficial.visibility = View.VISIBLE
        } else {
            imgOfficial.setImageResource(0)
            imgOfficial.visibility = View.GONE
        }
        // Only tag 0 hides the category icon. Any other value keeps it visible, including 5 and
        // tags with no mapped drawable.
        imgRoomTag.visibility = if (bean.recreationTag == 0) View.GONE else View.VISIBLE
        // Any nonzero pwd marks the room as locked.
        ivLock.visibility = if (bean.pwd == 0) View.GONE else View.VISIBLE

        // The guide animation is loaded by file name and only started inside the load callback.
        // When the guide is hidden, stopAnimation(true) halts anything still playing from an
        // earlier bind.
        groupGuide.visibility = if (bean.showGuide) {
            loadSVGA("svga_enter_room_guide.svga", {
                svgaGuideHand.imageDrawable = SVGADrawable(this)
                svgaGuideHand.startAnimation()
            })
            View.VISIBLE
        } else {
            svgaGuideHand.stopAnimation(true)
            View.GONE
        }
        mRoomBadgeView.set(bean.roomBadgesList)
        // The badge group is hidden for an empty list, after the badge view has been given that
        // list anyway.
        mRoomBadgeGroup.visibility = if (bean.roomBadgesList.isEmpty()) View.GONE else View.VISIBLE
    }
}

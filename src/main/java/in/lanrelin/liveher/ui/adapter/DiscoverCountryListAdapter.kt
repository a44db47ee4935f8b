/*
 * Shows room cards in a RecyclerView, diffing submitted lists by room id and by each room's string
 * form. Each bind fills a card from one RoomListBean: cover, flag, text, animated live tag, type
 * and official badges, lock, guide animation and badge strip. Views are set on both branches of
 * each condition because holders are recycled. A click reports the bound bean and the card root
 * through onItemClick.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutForYouItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadSVGA
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.RoomListBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

import com.opensource.svgaplayer.SVGADrawable

class DiscoverCountryListAdapter(var context: Context) :
    ListAdapter<RoomListBean, DiscoverCountryListAdapter.CountryListHolder>(
        object : DiffUtil.ItemCallback<RoomListBean>() {
            override fun areItemsTheSame(oldItem: RoomListBean, newItem: RoomListBean): Boolean {
                // Rows with the same roomId count as the same item, so an edited room is rebound
                // in place rather than removed and re-added.
                return oldItem.roomId == newItem.roomId
            }

            override fun areContentsTheSame(oldItem: RoomListBean, newItem: RoomListBean): Boolean {
                // Any difference in the toString output triggers a rebind of that row.
                return oldItem.toString() == newItem.toString()
            }
        }
    ) {

    // Defaults to a no-op. The click listener reads onItemClick when the click fires, so
    // reassigning it later still takes effect.
    var onItemClick: (RoomListBean, View) -> Unit = { _, _ -> }
    var onItemLongClick: (RoomListBean, View) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListHolder {
        val binding = LayoutForYouItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryListHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryListHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CountryListHolder(val binding: LayoutForYouItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: RoomListBean) {
            with(binding) {
                tvNum.text = bean.online.toString()
                ivHead.loadImage(bean.room_head,context) {
                    transform(CenterCropRoundCornerTransform(12.dp))
                    // The placeholder follows the night mode in effect at bind time.
                    placeholder(if (NightModeUtil.getNightMode()) R.drawable.ms_shape_round_25px_night else R.drawable.ms_shape_round_25px)

                }
                ivFlag.setFlag(bean.country)
                // An empty announce falls back to the no_bio string.
                tvDesc.text =
                    bean.announce.ifEmpty { root.context.resources.getString(R.string.no_bio) }
                tvRoomName.text = bean.room_name
                // Only tag 5 shows and starts the live animation. Any other tag stops it, so a
                // recycled card does not keep animating.
                if (bean.recreationTag == 5) {
                    liveRoomTag.visibility = View.VISIBLE
                    liveRoomTag.start()
                } else {
                    liveRoomTag.visibility = View.GONE
                    liveRoomTag.stop()
                }
                // Room type badge drawable
                imgRoomTag.loadImage(when (bean.recreationTag) {
                    // Tags not listed here resolve to 0, and a tag of 0 also hides this view
                    // below.
                    1 -> 2131233333
                    2 -> 2131233331
                    3 -> 2131232076
                    4 -> 2131232077
                    6 -> 2131233325
                    100 -> 2131233329
                    12 -> 2131233330
                    13 -> 2131233328
                    14 -> 2131233326
                    17 -> 2131233327
                    18 -> 2131233324
                    19 -> 2131233332
                    else -> 0
                },context) {
                    // Badge images bypass both the disk cache and the memory cache.
                    diskCacheStrategy(DiskCacheStrategy.NONE)
                    skipMemoryCache(true)
                }
                // The official badge picks its image by layout direction. Otherwise the image is
                // cleared and hidden, so a recycled card shows no stale badge.
                if (bean.isOfficial == 1) {
                    imgOfficial.loadImage(if (SystemUtils.isRTL()) 2131233891 else 2131233892,context)
                    imgOfficial.visibility = View.VISIBLE
                } else {
                    imgOfficial.setImageResource(0)
                    imgOfficial.visibility = View.GONE
                }
                imgRoomTag.visibility =
                    if (bean.recreationTag == 0) View.GONE else View.VISIBLE
                ivLock.visibility =
                    if (bean.pwd == 0) View.GONE else View.VISIBLE

                // When showGuide is set, the guide animation is loaded, and the drawable is
                // applied and played once the load callback runs.
                groupGuide.visibility = if (bean.showGuide) {
                    loadSVGA("svga_enter_room_guide.svga", {
                        svgaGuideHand.setImageDrawable(SVGADrawable(this))
                        svgaGuideHand.startAnimation()
                    })
                    View.VISIBLE
                } else {
                    // Called for every card without the guide, which covers a recycled card that
                    // had one.
                    svgaGuideHand.stopAnimation(true)
                    View.GONE
                }
                mRoomBadgeView.set(bean.roomBadgesList)
                mRoomBadgeGroup.visibility =
                    if (bean.roomBadgesList.isNotEmpty()) View.VISIBLE else View.GONE
                // The listener is replaced on each bind, so it always refers to the bean currently
                // shown.
                root.setOnClickListenerDebounced {
                    onItemClick(bean, root)
                }
            }
        }
    }
}

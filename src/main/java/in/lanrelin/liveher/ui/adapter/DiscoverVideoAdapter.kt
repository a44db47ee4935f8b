/*
 * Shows WatchListBean rooms in a RecyclerView. Each row has a rounded thumbnail, a title, up to
 * four circular avatars and a person count. ListAdapter diffs each submitted list with the
 * callback below: rows match by roomId and are rebound when their toString output differs.
 * onCreateViewHolder inflates a row binding, onBindViewHolder hands the item at that position to
 * bind, and a tap calls whatever onItemClick holds when it fires.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutPlayListVideoItemBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.WatchListBean
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class DiscoverVideoAdapter(val context: Context) :
    ListAdapter<WatchListBean, DiscoverVideoAdapter.VideoListHolder>(
        object : DiffUtil.ItemCallback<WatchListBean>() {
            override fun areContentsTheSame(
                oldItem: WatchListBean,
                newItem: WatchListBean
            ): Boolean {
                // Contents are compared through toString, so a change to any field that toString
                // prints causes the row to be rebound.
                return oldItem.toString() == newItem.toString()
            }

            override fun areItemsTheSame(
                oldItem: WatchListBean,
                newItem: WatchListBean
            ): Boolean {
                // Rows with the same roomId are the same row, so a room whose details change is
                // updated in place rather than removed and reinserted.
                return oldItem.roomId == newItem.roomId
            }

        }
    ) {

    // Defaults to a no-op. The click listener reads this property when the click fires, so
    // assigning a new lambda later also affects rows that are already bound.
    var onItemClick: (WatchListBean, View) -> Unit = { _, _ -> }

    private var onItemLongClick: (WatchListBean, View) -> Unit = { _, _ -> }

    inner class VideoListHolder(private val binding: LayoutPlayListVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: WatchListBean) {
            binding.apply {
                tvRoomName.text = bean.title
                ivHead.loadImage(bean.thumbnails, context) {
                    transform(CenterCropRoundCornerTransform(12.dp))
                    // The night-mode placeholder is chosen at bind time, so rows already on screen
                    // keep their old placeholder until they are rebound.
                    placeholder(if (NightModeUtil.getNightMode()) R.drawable.icon_def_avator_night else R.drawable.icon_def_avator)
                }
                // Up to four mic person avatars are shown; unused slots stay hidden
                ivHead1.isVisible = false
                ivHead2.isVisible = false
                ivHead3.isVisible = false
                ivHead4.isVisible = false

                // Holders are recycled, so the hiding above must run first. For example, a room
                // with two mic persons shows ivHead1 and ivHead2. getOrNull returns null for
                // indexes 2 and 3, so those slots stay hidden instead of showing a previous room's
                // avatars.
                bean.micPersonList.getOrNull(0)?.let { seed ->
                    ivHead1.loadImage(seed.userHead, context) {
                        circleCrop()
                        placeholder(R.drawable.icon_def_avator_seed)
                    }
                    ivHead1.isVisible = true
                }
                bean.micPersonList.getOrNull(1)?.let { seed ->
                    ivHead2.loadImage(seed.userHead, context) {
                        circleCrop()
                        placeholder(R.drawable.icon_def_avator_seed)
                    }
                    ivHead2.isVisible = true
                }
                bean.micPersonList.getOrNull(2)?.let { seed ->
                    ivHead3.loadImage(seed.userHead, context) {
                        circleCrop()
                        placeholder(R.drawable.icon_def_avator_seed)
                    }
                    ivHead3.isVisible = true
                }
                bean.micPersonList.getOrNull(3)?.let { seed ->
                    ivHead4.loadImage(seed.userHead, context) {
                        circleCrop()
                        placeholder(R.drawable.icon_def_avator_seed)
                    }
                    ivHead4.isVisible = true
                }
                tvNum.text = bean.personCount.toString()
                // Each bind replaces the listener, so a recycled row always reports the bean it
                // currently shows, together with the row's root view.
                root.setOnClickListenerDebounced {
                    onItemClick.invoke(bean, root)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListHolder {
        // Passing parent without attaching lets the layout params resolve against the
        // RecyclerView, which adds the view itself.
        val binding = LayoutPlayListVideoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoListHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoListHolder, position: Int) {
        // getItem reads from the list ListAdapter currently holds after its latest diff.
        holder.bind(getItem(position))
    }


}

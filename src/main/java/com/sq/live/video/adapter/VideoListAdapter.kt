/*
 * Rows of videos to pick for the room: thumbnail, title and length.
 */
package com.sq.live.video.adapter

import android.content.Context
import android.view.ViewGroup
import com.sq.live.video.R
import com.sq.live.video.databinding.ItemRoomVideoBinding
import com.sq.live.video.model.Video
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.utils.TimeUtilities
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class VideoListAdapter(context: Context) : RecyclerArrayAdapter<Video>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<Video>(parent, R.layout.item_room_video) {
            override fun setData(data: Video) {
                ItemRoomVideoBinding.bind(itemView).apply {
                    imgThumb.loadImage(data.thumbnails, context) {
                        placeholder(R.drawable.img_video_def)
                    }
                    txtTitle.text = data.title
                    txtTime.text = TimeUtilities.formatTime(data.duration)
                }
            }
        }
}

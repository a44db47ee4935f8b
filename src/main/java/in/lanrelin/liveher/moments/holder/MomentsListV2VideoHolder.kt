/*
 * A moment that shares a YouTube video: the common moment parts, the video cued in the moment's
 * player (CueVideoCallback) and its pictures, which open in the viewer (VideoImageClickListener),
 * which reads the holder's context.
 */
package `in`.lanrelin.liveher.moments.holder

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.Moments
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.adapter.MomentsListHolder
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsListVideoBinding
import `in`.lanrelin.liveher.moments.interfaces.MomentListListener

class MomentsListV2VideoHolder(parent: ViewGroup, listener: MomentListListener<Moments>) :
    MomentsListHolder(parent, R.layout.item_moments_list_video, listener) {

    /** the row's context, for the picture viewer that VideoImageClickListener opens */
    public override fun getContext(): Context = itemView.context

    override fun setData(data: Moments) {
        super.setData(data)
        val binding = ItemMomentsListVideoBinding.bind(itemView)
        if (data.quote?.videoId?.isNotEmpty() == true) {
            binding.viewVideo.getYouTubePlayerWhenReady(CueVideoCallback(data))
        }
        binding.layoutNineImg.setImages(data.toMomentShareBean().mImgsList.map { it.thumbnail.ifEmpty { it.origin } })
        binding.layoutNineImg.setImageClickListener(VideoImageClickListener(data, this, binding))
    }
}

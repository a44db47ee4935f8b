/*
 * Shows a bottom sheet asking whether to play a suggested video, filled from the SuggestVideo
 * passed to the constructor: its title, formatted duration and a rounded thumbnail. The switch
 * button logs an analytics event, posts a Video event carrying only the suggestion's id, and
 * closes the sheet. The cancel button only closes it.
 */
package com.sq.live.video.dialog

import android.content.Context
import android.view.Gravity
import com.sq.live.video.R
import com.sq.live.video.databinding.DialogVideoSwitchAdminBinding
import com.sq.live.video.model.SuggestVideo
import com.sq.live.video.model.Video
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.TimeUtilities
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import org.greenrobot.eventbus.EventBus

class OwnerSwitchVideoDialog(
    context: Context,
    val video: SuggestVideo
) : YSBindingDialog<DialogVideoSwitchAdminBinding>(context) {

    override fun onCreateViewBinding(): DialogVideoSwitchAdminBinding =
        DialogVideoSwitchAdminBinding.inflate(layoutInflater)

    override fun DialogVideoSwitchAdminBinding.init() {
        binding.txtTitle.text = video.title
        binding.txtTime.text = TimeUtilities.formatTime(video.duration)


        // The same default drawable is used while loading and on failure, so a missing or broken
        // thumbnail still shows an image; corners are rounded by 8dp, converted to pixels.
        binding.imgThumb.loadImage(video.thumbnails, context) {
            placeholder(R.drawable.img_video_def)
            error(R.drawable.img_video_def)
            transform(CenterCropRoundCornerTransform(ScreenUtils.dp2px(8f)))
        }

        // The event is logged and posted before dismiss, so the post happens even though the
        // dialog closes right after.
        binding.txtSwitch.setOnClickListenerDebounced {
            Count.instance.onEvent("watchvideo_suggests_play_success")
            // The room player listens for this event and switches to the given video
            EventBus.getDefault().post(Video(videoId = video.videoId))
            dismiss()
        }
        binding.txtCancel.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}

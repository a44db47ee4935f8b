/*
 * Shows the same bottom sheet layout for a suggested video: its title, formatted duration and a
 * rounded thumbnail. Here the switch button only closes the dialog. Nothing is posted and no event
 * is logged, and no handler is attached to any other button.
 */
package com.sq.live.video.dialog

import android.content.Context
import android.view.Gravity
import com.sq.live.video.R
import com.sq.live.video.databinding.DialogVideoSwitchUserBinding
import com.sq.live.video.model.SuggestVideo
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.TimeUtilities
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class UserSwitchVideoDialog(context: Context, private val video: SuggestVideo) :
    YSBindingDialog<DialogVideoSwitchUserBinding>(context) {

    override fun onCreateViewBinding(): DialogVideoSwitchUserBinding =
        DialogVideoSwitchUserBinding.inflate(layoutInflater)

    override fun DialogVideoSwitchUserBinding.init() {
        binding.txtTitle.text = video.title
        binding.txtTime.text = TimeUtilities.formatTime(video.duration)

        // The same default drawable is used while loading and on failure, and corners are rounded
        // by 8dp, converted to pixels.
        binding.imgThumb.loadImage(video.thumbnails, context) {
            placeholder(R.drawable.img_video_def)
            error(R.drawable.img_video_def)
            transform(CenterCropRoundCornerTransform(ScreenUtils.dp2px(8f)))
        }

        // Only dismisses; no Video event is posted from this dialog.
        binding.txtSwitch.setOnClickListenerDebounced {
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}

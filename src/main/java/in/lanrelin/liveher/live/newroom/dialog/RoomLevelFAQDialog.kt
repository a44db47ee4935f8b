/*
 * The questions about room levels, opened on the page of the level being looked at (index 0 is
 * the first level page); the answers scroll.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.LayoutInflater

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomLevelFaqBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomLevelFAQDialog(private val mContext: Context, private val index: Int) :
    YSBindingDialog<DialogRoomLevelFaqBinding>(mContext) {

    override fun onCreateViewBinding(): DialogRoomLevelFaqBinding =
        DialogRoomLevelFaqBinding.inflate(LayoutInflater.from(mContext))

    override fun DialogRoomLevelFaqBinding.init() {
        txtTitle.setText(R.string.room_level_faq_title)
        txtContent.text = mContext.getString(R.string.room_level_faq_content, index + 1)
        imgClose.setOnClickListener { dismiss() }
    }
}

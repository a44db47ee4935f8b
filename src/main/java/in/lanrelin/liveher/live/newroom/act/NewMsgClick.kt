/*
 * Hides the new-message hint, scrolls the message list to the adapter's count, and turns
 * auto-scroll back on so later messages keep following.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import android.widget.TextView
import `in`.lanrelin.liveher.databinding.LayoutGameRoomBaseBinding

class NewMsgClick(
    private val binding: LayoutGameRoomBaseBinding,
    private val activity: YSGameRoomActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        binding.txtNewMsg.visibility = View.GONE
        binding.listMessage.smoothScrollToPosition(activity.mRoomMsgAdapter.count)
        activity.mViewModel.setMsgAutoScroll(true)
    }
}

/*
 * Shows the admin system-message entry in the chat list and cycles its preview lines when there
 * are several. setData styles the row and then starts a coroutine in the given Lifecycle's scope.
 * That Job is kept in scope so the next setData or onRecycle can cancel it before the row shows
 * other data.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.MessageListBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.databinding.ItemListMessageBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description :admin系统消息
 */
class MessageEventCenterHolder(
    parent: ViewGroup,
    private val mLifecycle: Lifecycle
) : BaseViewHolder<MessageListBean>(parent, R.layout.item_list_message) {

    /**
     * Job of the running rotation, or null before the first bind with more than one message.
     */
    private var scope: Job? = null

    override fun setData(data: MessageListBean) {
        val binding = ItemListMessageBinding.bind(itemView)
        with(binding) {
            root.setBackgroundColor(
                when (data.sticky) {
                    // Pinned rows (sticky == 1) get a tint that depends on night mode; every other
                    // value gives a transparent background.
                    1 -> if (NightModeUtil.isNightMode(context)) 0xFF2A241D.toInt() else 0x1FB58018
                    else -> 0x00000000
                }
            )
            imgMsgItemHead.load(R.drawable.ic_system_message)
            viewMsgItemUnread.nums = data.unread
            txtMsgItemName.gravity = if (SystemUtils.isRTL()) {
                Gravity.RIGHT
            } else {
                Gravity.LEFT
            }
            txtMsgItemName.text = data.name
            txtMsgItemTime.isGone = data.last_time == 0L
            txtMsgItemTime.text = DateUtils.getFormatMsgTimeForString(data.last_time)
            imgMsgItemBadge.visibility = View.GONE
            imgMsgContentIcon.visibility = View.GONE
            imgIntercept.isVisible = data.interceptionStatus > 0
            // Cancel any rotation left from an earlier bind first, or two loops would write
            // different lists into the same recycled TextView.
            scope?.cancel()
            if (data.msg.msgList.size > 1) {
                var index = 0
                // Rotate through the messages every 3 seconds while the lifecycle is started
                scope = mLifecycle.coroutineScope.launch {
                    // The loop ends on its own only if the list becomes empty; otherwise it runs
                    // until it is cancelled or the lifecycle scope ends. Below STARTED it skips
                    // the update but still waits, so it resumes at the same index. With three
                    // lines the text goes 0, 1, 2, 0, and index % size keeps it in range.
                    while (data.msg.msgList.isNotEmpty()) {
                        if (mLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            Log.d("MessageEventCenterHolder", "setData", "msgList.size = ${data.msg.msgList.size}")
                            txtMsgItemMsgContent.text = data.msg.msgList[index]
                            index += 1
                            index %= data.msg.msgList.size
                        }
                        delay(3000)
                    }
                }
            } else {
                // An empty list leaves the content blank rather than throwing.
                txtMsgItemMsgContent.text = data.msg.msgList.getOrNull(0).let { it ?: "" }
            }
        }
    }

    override fun onRecycle() {
        super.onRecycle()
        scope?.cancel()
    }
}

/*
 * Feeds message-center entries into a RecyclerView, choosing each holder from the entry's own
 * itemType and passing the adapter's lifecycle to the holder that needs it.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import `in`.lanrelin.liveher.model.MessageListBean
import `in`.lanrelin.liveher.ui.holder.MessageEventCenterHolder
import `in`.lanrelin.liveher.ui.holder.MessageHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 *  消息中心适配器
 */
class MessageAdapter(
    context: Context,
    private val mLifecycle: Lifecycle,
) : RecyclerArrayAdapter<MessageListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == 6) {
            MessageEventCenterHolder(parent, mLifecycle)
        } else {
            MessageHolder(parent)
        }

    override fun getViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        // This runs after the base recycling so each holder can do its own cleanup in onRecycle
        // when its view is reused.
        holder.onRecycle()
    }
}

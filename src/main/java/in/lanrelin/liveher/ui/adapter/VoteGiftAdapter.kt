/*
 * The options of a gift vote: each option is a user whom the audience votes for by sending a gift.
 * While the vote runs a row has a send-gift button (its taps go to onInnerClick); once it is over
 * (mIsEnd) the rows show the final ranking. Row clicks closer together than the jitter time are
 * dropped.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.ui.holder.VoteGiftEndHolder
import `in`.lanrelin.liveher.ui.holder.VoteGiftHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class VoteGiftAdapter(
    @JvmField val mContext: Context,
    private val onInnerClick: (Int, OptionItem, View) -> Unit
) : RecyclerArrayAdapter<OptionItem>(mContext) {

    @JvmField
    var mIsEnd: Boolean = false

    private var mClickJitterTime = 0L
    private var mLastClickTime = 0L

    private val innerListener = object : InnerItemOnclickListener<OptionItem> {
        override fun innerClick(pos: Int, data: OptionItem, v: View) {
            onInnerClick(pos, data, v)
        }
    }

    override fun getViewType(position: Int): Int = if (mIsEnd) 1 else 0

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 1) VoteGiftEndHolder(parent!!) else VoteGiftHolder(parent!!, innerListener)
    }

    override fun getItemId(position: Int): Long {
        val dataPosition = position - headerCount
        return if (dataPosition in 0 until count) getItem(dataPosition).id.toLong() else position.toLong()
    }

    fun setMIsEnd(isEnd: Boolean) {
        mIsEnd = isEnd
        notifyDataSetChanged()
    }

    fun setClickJitterTime(time: Long) {
        mClickJitterTime = time
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        if (listener == null) {
            super.setOnItemClickListener(null)
            return
        }
        super.setOnItemClickListener { position ->
            val now = SystemClock.elapsedRealtime()
            if (now - mLastClickTime >= mClickJitterTime) {
                mLastClickTime = now
                listener.onItemClick(position)
            }
        }
    }
}

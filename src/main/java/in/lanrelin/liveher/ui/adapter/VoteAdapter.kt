/*
 * The options of a room vote. While voting is open the user picks options: one (optionType 0) or
 * several (any other value); the picks are kept as adapter positions in mSelectedContainer
 * and every change is reported to the selection callback (true while something is picked). Once
 * the user has voted (mVoteEnd) the rows show the user's own picks, and once the vote is over
 * (mIsEnd) the counts against mVotingUserNum. Row clicks closer together than the jitter time are
 * dropped.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.ui.holder.VoteHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class VoteAdapter(
    @JvmField val mContext: Context,
    optionType: Int,
    private val onSelectionChange: (Boolean) -> Unit
) : RecyclerArrayAdapter<OptionItem>(mContext) {

    /**
     * 0 lets the user pick one option, any other value several.
     */
    var optionType: Int = optionType
        private set

    @JvmField
    var mVotingUserNum: Int = 0

    @JvmField
    val mSelectedContainer: ArrayList<Int> = ArrayList()

    @JvmField
    var mIsEnd: Boolean = false

    @JvmField
    var mVoteEnd: Boolean = false

    private var mClickJitterTime = 0L
    private var mLastClickTime = 0L

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return VoteHolder(parent!!)
    }

    override fun getItemId(position: Int): Long {
        val dataPosition = position - headerCount
        return if (dataPosition in 0 until count) getItem(dataPosition).id.toLong() else position.toLong()
    }

    fun setOptionType(type: Int) {
        optionType = type
    }

    fun setMIsEnd(isEnd: Boolean) {
        mIsEnd = isEnd
        notifyDataSetChanged()
    }

    fun setMVoteEnd(voteEnd: Boolean) {
        mVoteEnd = voteEnd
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

    /**
     * Picks or drops the row at the adapter position (headers included).
     */
    fun changeSelected(position: Int) {
        if (mSelectedContainer.contains(position)) {
            mSelectedContainer.remove(position)
        } else {
            if (optionType == 0) {
                mSelectedContainer.clear()
            }
            mSelectedContainer.add(position)
        }
        notifyDataSetChanged()
        onSelectionChange(mSelectedContainer.isNotEmpty())
    }

    /**
     * Clears the picks.
     */
    fun reset() {
        mSelectedContainer.clear()
        notifyDataSetChanged()
        onSelectionChange(false)
    }

    /**
     * True for an option the user voted for, or picked in this session.
     */
    fun isSelected(id: Int): Boolean {
        val data = allData
        if (data.any { it.id == id && it.selfVoted > 0 }) return true
        return mSelectedContainer.any { position ->
            data.getOrNull(position - headerCount)?.id == id
        }
    }

    /**
     * The ids of the picked options.
     */
    fun getSelectedIds(): List<Int> {
        val data = allData
        return mSelectedContainer.sorted().mapNotNull { data.getOrNull(it - headerCount)?.id }
    }
}

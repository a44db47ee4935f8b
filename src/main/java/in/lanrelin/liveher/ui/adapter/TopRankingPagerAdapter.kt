/*
 * Drives a looping pager of three ranking pages (room, sender, receiver) from one DevoteListBean,
 * with a copy page at each end so the pager can wrap around. Each of the five adapter positions is
 * mapped through getRealPosition to an index in RANKING_TYPES. The view type equals the position,
 * so each holder gets its click callback once, when it is created, and onBindViewHolder only
 * supplies the matching list. setData swaps the whole bean and rebinds every page.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.lanrelin.liveher.databinding.ItemTopRankingBinding
import `in`.lanrelin.liveher.model.DevoteListBean
import `in`.lanrelin.liveher.model.RankingType
import `in`.lanrelin.liveher.ui.holder.TopRankingViewHolder

/**
 * Room top adapter
 */
class TopRankingPagerAdapter(
    private val onRoomClick: () -> Unit,
    private val onSenderClick: () -> Unit,
    private val onReceiverClick: () -> Unit,
) : RecyclerView.Adapter<TopRankingViewHolder>() {

    companion object {
        /**
         * Order matters: getRealPosition returns indexes into this list, so ROOM must stay at
         * index 0 and RECEIVER last.
         */
        private val RANKING_TYPES = listOf(RankingType.ROOM, RankingType.SENDER, RankingType.RECEIVER)
    }

    /**
     * A default-built bean is held until setData replaces it.
     */
    private var devoteList: DevoteListBean = DevoteListBean()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopRankingViewHolder {
        val binding = ItemTopRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // viewType is the adapter position (see getItemViewType), so viewType 4 maps to index 0
        // and gets onRoomClick.
        val listener = RANKING_TYPES.get(getRealPosition(viewType)).let {
            when (it) {
                RankingType.ROOM -> onRoomClick
                RankingType.SENDER -> onSenderClick
                RankingType.RECEIVER -> onReceiverClick
            }
        }
        return TopRankingViewHolder(binding).also {
            // The click callback is set only here and never in onBindViewHolder, which holds
            // because a holder's view type, and so its ranking type, never changes.
            binding.root.setOnClickListener { listener() }
        }
    }

    override fun onBindViewHolder(holder: TopRankingViewHolder, position: Int) {
        RANKING_TYPES.get(getRealPosition(position)).let {
            holder.bind(
                when (it) {
                    RankingType.ROOM -> devoteList.roomList
                    RankingType.SENDER -> devoteList.sendList
                    RankingType.RECEIVER -> devoteList.receiveList
                },
                it
            )
        }
    }

    override fun getItemCount(): Int {
        // Three real pages plus one wrap page at each end gives 5.
        return RANKING_TYPES.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes all five positions distinct view types, so a holder created
        // for one ranking type is never rebound to another.
        return position
    }

    fun setData(devoteList: DevoteListBean) {
        this.devoteList = devoteList
        notifyDataSetChanged()
    }


    // The list has one extra page at each end for looping; map them back to the ranking types.
    private fun getRealPosition(position: Int): Int = when (position) {
        // Worked mapping: position 0 gives index 2 (RECEIVER), position 4 gives 0 (ROOM), and
        // position 2 gives 1 (SENDER).
        0 -> RANKING_TYPES.size - 1
        RANKING_TYPES.size + 1 -> 0
        else -> position - 1
    }
}

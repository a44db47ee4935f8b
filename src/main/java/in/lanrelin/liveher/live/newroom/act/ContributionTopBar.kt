/*
 * The top bar's contribution row: the heads of the room's top senders (viewType 2) and its hot
 * rank, each opening RoomContributionDialog; RoomContributionsCollector writes their contents by index.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.live.adapter.RoomContributeImageHolder
import `in`.lanrelin.liveher.live.adapter.RoomContributeNumHolder
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

fun RoomBase2Activity.initContributionList() {
    topFunBinding.linearLiveContribution.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    topFunBinding.linearLiveContribution.adapter = object : CommonAdapter<ContributionData>(this) {
        override fun getViewType(position: Int): Int = getItem(position).viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, context: Context): BaseViewHolder<ContributionData> =
            if (viewType == 2) RoomContributeImageHolder(context, parent) else RoomContributeNumHolder(context, parent)
    }.apply { addAll(listOf(ContributionData(2, "[]"), ContributionData(0, "0"))) }
}

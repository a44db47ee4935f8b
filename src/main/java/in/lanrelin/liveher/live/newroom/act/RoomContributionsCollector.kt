/*
 * Writes contribution contents by index into the items already held by the top bar's CommonAdapter
 * and redraws each one; any other adapter type is left alone.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import kotlinx.coroutines.flow.FlowCollector

class RoomContributionsCollector(val activity: RoomBase2Activity) : FlowCollector<List<ContributionData>> {
    /**
     * With 3 items and 2 values, the third item resets to "0", or to "{}" when its viewType is 2;
     * extra values are ignored.
     */
    override suspend fun emit(value: List<ContributionData>) {
        (activity.topFunBinding.linearLiveContribution.adapter as? CommonAdapter<*>)?.let { adapter ->
            adapter.getAllData()?.forEachIndexed { index, data ->
                val item = value.getOrNull(index)
                (data as ContributionData).content =  (item?.content ?: if (data.viewType == 2) "{}" else "0")
                adapter.updateItem(index)
            }
        }
    }
}

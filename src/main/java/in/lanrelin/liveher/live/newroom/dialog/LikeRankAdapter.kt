/*
 * Supplies the like ranking list with a RoomLikeRankHolder for every row, whatever the view type,
 * so each LikeRankData entry is bound the same way.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import `in`.lanrelin.liveher.live.adapter.RoomLikeRankHolder
import `in`.lanrelin.liveher.model.response.LikeRankData
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class LikeRankAdapter(
    activity: FragmentActivity?
): CommonAdapter<LikeRankData>(activity as AppCompatActivity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        context: Context
    ): BaseViewHolder<LikeRankData> {
        return RoomLikeRankHolder(context, parent)
    }
}

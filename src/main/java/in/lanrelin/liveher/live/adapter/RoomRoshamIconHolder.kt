/*
 * Binds the roshambo activity entry icon, whose only dynamic part is a count badge. Items of the
 * shared RoomActivityIconBean type that are not RoomRoshamboIconBean are ignored. The raw number
 * is kept as the badge view's tag, while the displayed text is capped.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoshamboentraceLayoutBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomRoshamboIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomRoshamIconHolder (parent: ViewGroup) : BaseViewHolder<RoomActivityIconBean>(parent,
    R.layout.view_roshamboentrace_layout) {
    override fun setData(data: RoomActivityIconBean?) {
        Log.d("RoomBanner", "setData", "data:${data}")
        if (data !is RoomRoshamboIconBean) return
        ViewRoshamboentraceLayoutBinding.bind(itemView).apply {
            imgRoshamboEntraceNums.run {
                tag = data.number
                // Zero or negative counts hide the badge. 1 to 99 show the number, and anything
                // above 99 shows "99+"; for example, 150 displays "99+".
                if (data.number > 0) {
                    text = if (data.number > 99) "99+" else data.number.toString()
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // Counts of 10 or more get 2dp of start and end padding, and single digits get
                // none; both conditions express the same threshold.
                setPaddingRelative((if (data.number > 9) 2.getDp() else 0), 0, (if (data.number <= 9) 0 else 2.getDp()), 0)
            }
        }
    }

}

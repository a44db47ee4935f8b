/*
 * Binds a time-header row whose root view is itself the text, formatting ctime with the
 * SimpleDateFormat handed in by the caller. The first row in the list gets no top margin and every
 * later row gets 8dp.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyNumberTimeItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.model.response.LuckyNumItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import java.text.SimpleDateFormat

class LuckyNumberTimeHolder(parent: ViewGroup, val dateFormat: SimpleDateFormat) :
    BaseViewHolder<LuckyNumItem>(parent, R.layout.lucky_number_time_item) {
    override fun setData(data: LuckyNumItem) {
        val binding = LuckyNumberTimeItemBinding.bind(itemView)
        // If the root's params are not margin params, as? gives null and the margin step is
        // skipped.
        val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.topMargin = if (dataPosition == 0) 0.getDp() else 8.getDp()
            // Assigning layoutParams back makes the view apply the new margin.
            binding.root.layoutParams = it
        }
        binding.root.text = dateFormat.format(data.ctime)
    }
}

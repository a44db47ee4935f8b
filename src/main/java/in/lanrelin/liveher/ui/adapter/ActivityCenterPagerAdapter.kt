/*
 * Splits a flat list of activity strings into pages of three for endless paging. It adds a copy of
 * the last page before the first page and a copy of the first page after the last. setData
 * computes the page count and refreshes everything. Binding maps each position back to a real page
 * and builds that page's three strings.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.databinding.ItemActivityCenterBinding
import `in`.lanrelin.liveher.ui.holder.ActivityCenterViewHolder

class ActivityCenterPagerAdapter(private val onItemClick: () -> Unit) :
    RecyclerView.Adapter<ActivityCenterViewHolder>() {
    /**
     * The number of real pages; the adapter shows this plus two wrap-around positions.
     */
    var realGroupCount = 0
        private set
    private var activityList: List<String> = emptyList()

    companion object {
        private const val ITEMS_PER_PAGE = 3
    }

    // 使用 private 修饰符封装内部实现
    private fun getRealPosition(position: Int): Int {
        // With 3 pages there are 5 positions: 0 shows page 2, 4 shows page 0, and 1 to 3 show
        // pages 0 to 2.
        return when (position) {
            0 -> realGroupCount - 1  // 显示最后一页的内容（无线循环）
            realGroupCount + 1 -> 0   // 第一页
            else -> position - 1
        }
    }

    fun getGroupItems(realPosition: Int): List<String> {
        // 计算这一页应该显示的项目
        val items = mutableListOf<String>()
        val startIndex = realPosition * ITEMS_PER_PAGE

        // Indices wrap with modulo, so a short last page is filled from the start: with 5 strings,
        // page 1 takes 3, 4, 0. The list must not be empty; getItemCount is 0 then, so binding
        // never calls this.
        repeat(ITEMS_PER_PAGE) { offset ->
            val itemIndex = (startIndex + offset) % activityList.size
            items.add(activityList[itemIndex])
        }

        return listOf(items[0],items[1],items[2])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityCenterViewHolder {
        val binding = ItemActivityCenterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val viewHolder  = ActivityCenterViewHolder(binding)
        binding.root.setOnClickListener {
            onItemClick.invoke()
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ActivityCenterViewHolder, position: Int) {
        val realPosition = getRealPosition(position)
        holder.bind(getGroupItems(realPosition))
    }

    override fun getItemViewType(position: Int):Int = position
    override fun getItemCount(): Int = when {
        realGroupCount > 0 -> realGroupCount + 2
        else -> 0
    }

    fun setData(activityList: List<String>) {
        this.activityList = activityList
        realGroupCount = when {
            activityList.isEmpty() -> 0
            // One to three strings still make one full page, repeated by the wrap.
            activityList.size <= ITEMS_PER_PAGE -> 1
            else -> (activityList.size + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE
        }

        notifyDataSetChanged()
    }

}

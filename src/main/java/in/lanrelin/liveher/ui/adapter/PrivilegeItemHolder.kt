/*
 * Renders one privilege tab as an image whose drawable resource id is the bound Int. Single
 * selection is kept in the shared adapter's selected field. A click updates that field, redraws
 * the old and new rows, and then reports the position through onTabClick.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.VipPagePrivilegeItemBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PrivilegeItemHolder(group: ViewGroup, private val adapter: PrivilegeTabAdapter) :
    BaseViewHolder<Int>(group, R.layout.vip_page_privilege_item) {

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(data: Int) {
        VipPagePrivilegeItemBinding.bind(itemView).apply {
            root.setImageResource(data)
            root.isSelected = bindingAdapterPosition == adapter.selected

            root.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so onTabClick fires only
                // when the selection changes.
                if (adapter.selected != bindingAdapterPosition) {
                    val last = adapter.selected
                    adapter.selected = bindingAdapterPosition
                    // Both rows are refreshed so the old tab loses its selected look and the new
                    // one gains it; for example, moving from 0 to 2 rebinds only rows 0 and 2.
                    adapter.notifyItemChanged(last)
                    adapter.notifyItemChanged(adapter.selected)
                    adapter.onTabClick.invoke(bindingAdapterPosition)

                }
            }
        }
    }


}

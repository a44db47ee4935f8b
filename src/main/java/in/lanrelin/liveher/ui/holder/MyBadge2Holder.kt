/*
 * Shows one badge with its icon and name and its worn state on layoutWear. Taps on the click area
 * go to the InnerItemOnclickListener the owner supplies.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemMyBadgeBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.MyBadge
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MyBadge2Holder(p: ViewGroup,
                     val inner: InnerItemOnclickListener<MyBadge>) : BaseViewHolder<MyBadge>(p, R.layout.item_my_badge) {
    override fun setData(data: MyBadge) = with(ItemMyBadgeBinding.bind(itemView)) {
        imgBadge.loadImage(data.icon,context)
        txtName.text = data.name

        // Any status above zero counts as worn; zero or negative shows the unworn state.
        layoutWear.status = data.status > 0

        // The position is read when the tap happens, and layoutWear is passed so the listener can
        // update that view directly.
        viewClick.setOnClickListenerDebounced {
            inner.innerClick(bindingAdapterPosition, data, layoutWear)
        }
    }
}

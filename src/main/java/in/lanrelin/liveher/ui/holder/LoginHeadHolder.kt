/*
 * Binds one avatar in a login avatar picker and marks it as chosen when it matches the sel string
 * given to the constructor. Since sel is fixed per holder, a new selection shows only after the
 * rows are rebound by a holder built with the new value.
 */
package `in`.lanrelin.liveher.ui.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemLoginHeadBinding
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class LoginHeadHolder(p: ViewGroup, val sel: String) : BaseViewHolder<String>(p, R.layout.item_login_head) {
    override fun setData(data: String) {
        val binding = ItemLoginHeadBinding.bind(itemView)
        with(binding) {
            mHead.loadHead(data, context)
            // The data is non-null, so a null sel never matches, and every item then shows the
            // unselected background and hides mSel.
            mHead.setBackgroundResource(
                if (TextUtils.equals(
                        sel,
                        data
                    )
                ) R.drawable.card_love_head_sel else R.drawable.card_love_head_nesl
            )
            mSel.visibility = if (TextUtils.equals(sel, data)) View.VISIBLE else View.GONE
        }
    }
}

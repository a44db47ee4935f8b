/*
 * Binds one day option: it shows the option's localized text and marks it selected when it equals
 * the current choice.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatInterceptBinding
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class ChatInterceptHolder(parent: ViewGroup, val sel: () -> Int) : BaseViewHolder<Int>(
    parent, R.layout.item_chat_intercept
) {


    @SuppressLint("CheckResult")
    override fun setData(data: Int) {
        val binding = ItemChatInterceptBinding.bind(itemView)
        binding.txtDay.text = ArLanguageUtil.getDayTransform(context, data)
        // sel() is read on every bind; if it returns 3, only the row bound to 3 is selected.
        binding.txtDay.isSelected = data == sel()
    }
}

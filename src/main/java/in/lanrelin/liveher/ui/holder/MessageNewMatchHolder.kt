/*
 * Binds one cell of the new-match strip on the messages home page. A cell is either a person or a
 * trailing "more" cell, chosen by isMore. That flag switches the title, hides the live avatar box
 * and shows the more views, so both kinds can share one recycled holder.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListHomeMsgNewmatchBinding
import `in`.lanrelin.liveher.model.response.MesasgeNewMatchBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Description :Home消息页面
 */
class MessageNewMatchHolder(p: ViewGroup) : BaseViewHolder<MesasgeNewMatchBean>(p, R.layout.item_list_home_msg_newmatch) {

    @SuppressLint("CheckResult")
    override fun setData(data: MesasgeNewMatchBean) {
        val binding = ItemListHomeMsgNewmatchBinding.bind(itemView)
        with(binding) {
            txtNewmatchItemName.text = if (data.isMore) {
                binding.txtNewmatchItemName.context.getString(R.string.more)
            } else {
                data.name
            }
            with(imgNewmatchItemLiveBox) {
                // Only person cells load the head, with the online dot turned off. A more cell
                // leaves the box's old image in place but hides the box below.
                if (!data.isMore) {
                    setData(data.head, 2)
                    setOnlineViewVis(false)
                }
                visibility = if (data.isMore) View.GONE else View.VISIBLE
            }
            imgMsgOnlineMore.visibility = if (data.isMore) View.VISIBLE else View.GONE
            viewNewmatchItemMore.visibility = if (data.isMore) View.VISIBLE else View.GONE
        }
    }
}

/*
 * The friends list of the message center: head, name and the friend's signature line. The
 * "in room" button, shown on the friends who are in a room, hands the friend to the listener,
 * which checks whether the friend is in a room and follows them there; a tap on the row (handled by the page) opens the friend's home page.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemUilistsRowBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class FriOnlineV2Adapter(context: Context, val listener: InnerItemOnclickListener<UserBean>) :
    RecyclerArrayAdapter<UserBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return FriendHolder(parent!!, listener)
    }

    class FriendHolder(parent: ViewGroup, private val listener: InnerItemOnclickListener<UserBean>) :
        BaseViewHolder<UserBean>(parent, R.layout.item_uilists_row) {
        override fun setData(data: UserBean) {
            val binding = ItemUilistsRowBinding.bind(itemView)
            binding.txtRowIndex.visibility = View.GONE
            binding.imgRowHead.loadImage(data.head, context) {
                circleCrop()
                placeholder(R.drawable.uilists_default_head)
            }
            binding.txtRowTitle.text = data.name
            binding.txtRowSub.text = data.desc
            binding.txtRowEnd.setText(R.string.uilists_in_room)
            binding.txtRowEnd.visibility = if (data.inRoom == 1) View.VISIBLE else View.GONE
            binding.txtRowEnd.setOnClickListenerDebounced {
                listener.innerClick(dataPosition, data, it)
            }
        }
    }
}

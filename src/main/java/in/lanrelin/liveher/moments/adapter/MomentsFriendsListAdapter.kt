/*
 * Friends to pick for a mention or a share: avatar and name, with a check mark for the chosen ones
 * (none in single-choice mode, where a tap picks at once).
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.FriendData
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class MomentsFriendsListAdapter(
    context: Context,
    val singleSelected: Boolean = false
) : RecyclerArrayAdapter<FriendData>(context) {

    override fun updateItem(position: Int) {
        notifyItemChanged(position + headerCount)
    }

    /** adds the friends not yet in the list (by id) */
    override fun addAllWithoutRepeat(list: Collection<FriendData>) {
        val known = allData.map { it.aid }.toHashSet()
        addAll(list.filter { known.add(it.aid) })
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<FriendData>(parent) { binding, data, holder ->
            binding.imgRowAvatar.loadImage(data.head, holder.itemView.context) {
                circleCrop()
                placeholder(R.drawable.avatar_nor)
            }
            binding.txtRowTitle.text = data.name
            if (!singleSelected) {
                binding.imgRowCheck.visibility = View.VISIBLE
                binding.imgRowCheck.isSelected = data.check
                binding.imgRowCheck.setImageResource(if (data.check) R.drawable.social_check else R.drawable.social_uncheck)
            }
        }
}

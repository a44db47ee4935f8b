/*
 * Shows blocked users in a RecyclerView list. Rows are diffed by aid for identity and by full
 * equality for content. An edit flag shows or hides a delete icon on every row. The delete icon
 * and the whole row both report through one click callback, which is passed the view that was
 * tapped.
 */
package `in`.lanrelin.liveher.ui.act.block.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.databinding.ItemMyBlockedListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class UserBlockAdapter : ListAdapter<UserBlockApi.UserBlockData, UserBlockAdapter.UserBlockedListHolder>(object : DiffUtil.ItemCallback<UserBlockApi.UserBlockData>() {
    override fun areItemsTheSame(oldItem: UserBlockApi.UserBlockData, newItem: UserBlockApi.UserBlockData): Boolean {
        // Rows are matched by aid, so two entries with the same aid count as one row.
        return oldItem.aid == newItem.aid
    }

    override fun areContentsTheSame(oldItem: UserBlockApi.UserBlockData, newItem: UserBlockApi.UserBlockData): Boolean {
        return oldItem == newItem
    }
}) {

    var isEdit: Boolean = false
        set(value) {
            field = value
            // Every row is rebound because bind reads isEdit to set imgDel's visibility; otherwise
            // rows already on screen would keep the old state.
            notifyItemRangeChanged(0, itemCount)
        }

    // This is a no-op by default. Callers tell a delete tap from a row tap by the view passed:
    // imgDel or viewItem.
    var onFriendItemClick: (UserBlockApi.UserBlockData, View) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserBlockedListHolder {
        val itemBinding = ItemMyBlockedListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserBlockedListHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: UserBlockedListHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    inner class UserBlockedListHolder(val binding: ItemMyBlockedListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: UserBlockApi.UserBlockData) {
            binding.apply {
                imgHead.load(data.micFrame, data.head)
                imgVip.setTycoon(data.vipMedal)
                viewLevel.setLevel(data.ulvl)
                txtName.text = data.name
                viewGender.set(data.gender, data.age.toString())


                imgDel.isVisible = isEdit

                imgDel.setOnClickListenerDebounced {
                    // The listener is attached even while the icon is hidden, so isEdit is checked
                    // again when the click happens.
                    if (isEdit) {
                        onFriendItemClick(data, imgDel)
                    }
                }
                root.setOnClickListenerDebounced {
                    onFriendItemClick(data, viewItem)
                }
            }


        }
    }
}

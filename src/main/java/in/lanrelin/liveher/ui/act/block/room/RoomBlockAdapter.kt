/*
 * Shows the list of users blocked from a room in a RecyclerView. ListAdapter diffs each submitted
 * list in the background, matching rows by aid. The isEdit flag is shared by all holders and
 * controls whether each row shows its delete icon. Taps on the row and on the delete icon both go
 * to onFriendItemClick, which receives the tapped view so the caller can tell the two apart.
 */
package `in`.lanrelin.liveher.ui.act.block.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomBlockedListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.TimeUtils

class RoomBlockAdapter : ListAdapter<RoomBlockApi.RoomBlockData, RoomBlockAdapter.RoomBlockedListHolder>(
    object : DiffUtil.ItemCallback<RoomBlockApi.RoomBlockData>() {
        override fun areItemsTheSame(
            oldItem: RoomBlockApi.RoomBlockData,
            newItem: RoomBlockApi.RoomBlockData
        ): Boolean {
            // Rows with the same aid count as one item, so DiffUtil can animate a move or change
            // instead of a remove followed by an insert.
            return oldItem.aid == newItem.aid
        }

        override fun areContentsTheSame(
            oldItem: RoomBlockApi.RoomBlockData,
            newItem: RoomBlockApi.RoomBlockData
        ): Boolean {
            // Uses equals on RoomBlockData, so any field that compares unequal rebinds the row.
            return oldItem == newItem
        }
    }
) {

    var isEdit = false
        set(value) {
            field = value
            // Rebinds every row so each one shows or hides its delete icon to match the new mode.
            // When the list is empty, itemCount is 0 and nothing is rebound.
            notifyItemRangeChanged(0, itemCount)
        }

    // Defaults to a no-op, so taps before the owner assigns a handler are ignored.
    var onFriendItemClick:
        (friendData: RoomBlockApi.RoomBlockData, imgView: View) -> Unit =
        { _, _ ->

        }

    inner class RoomBlockedListHolder(
        val itemRoomBlockedListBinding: ItemRoomBlockedListBinding
    ) : RecyclerView.ViewHolder(itemRoomBlockedListBinding.root) {
        fun bind(data: RoomBlockApi.RoomBlockData) {

            itemRoomBlockedListBinding.imgHead.load(data.micFrame, data.head)
            itemRoomBlockedListBinding.imgVip.setTycoon(data.vipMedal)
            itemRoomBlockedListBinding.txtName.text = data.name
            itemRoomBlockedListBinding.txtDesc.text =
                itemRoomBlockedListBinding.root.context.getString(R.string.roomblockfrom, data.optName)

            // ctime is in seconds
            itemRoomBlockedListBinding.txtTime.text = TimeUtils.getBlockedTime(data.ctime * 1000)
            itemRoomBlockedListBinding.imgDel.apply {
                visibility = if (isEdit) View.VISIBLE else View.GONE
            }


            // Each bind replaces the listener, so a recycled holder never keeps the previous row's
            // data. isEdit is checked when the tap happens, not when the row is bound.
            itemRoomBlockedListBinding.imgDel.setOnClickListenerDebounced {
                if (isEdit)
                    onFriendItemClick(
                        data,
                        itemRoomBlockedListBinding.imgDel
                    )
            }
            // Passes viewItem rather than imgDel, which is how the callback tells a row tap from a
            // delete tap.
            itemRoomBlockedListBinding.root.setOnClickListenerDebounced {
                onFriendItemClick(
                    data,
                    itemRoomBlockedListBinding.viewItem
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomBlockedListHolder {
        val binding = ItemRoomBlockedListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoomBlockedListHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomBlockedListHolder, position: Int) {
        holder.bind(getItem(position))
    }


}

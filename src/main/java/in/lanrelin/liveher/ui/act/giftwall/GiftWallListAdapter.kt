/*
 * Lists received gifts with their icon, name, count and sender, and reports row taps through
 * onItemClick. ListAdapter diffs each submitted list: rows match by giftId and are redrawn when
 * the records are no longer equal. The holder is inner, so a tap reads onItemClick as it is at
 * that moment.
 */
package `in`.lanrelin.liveher.ui.act.giftwall

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemGiftWallLayoutBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallApi.ReceivedData

class GiftWallListAdapter : ListAdapter<ReceivedData, GiftWallListAdapter.GiftWallListHolder>(
    object : DiffUtil.ItemCallback<ReceivedData>() {
        override fun areItemsTheSame(oldItem: ReceivedData, newItem: ReceivedData): Boolean {
            // Identity is giftId alone, so two records sharing a giftId are treated as one row
            // that moved or changed.
            return oldItem.giftId == newItem.giftId
        }

        override fun areContentsTheSame(oldItem: ReceivedData, newItem: ReceivedData): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Does nothing by default; assign it to receive the tapped record and its row view.
    var onItemClick: (ReceivedData, View) -> Unit = { data, v -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftWallListHolder {
        return GiftWallListHolder(ItemGiftWallLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GiftWallListHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GiftWallListHolder(val binding: ItemGiftWallLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ReceivedData) {
            binding.run {
                imgGiftIcon.loadImage(data.gift_icon, root.context) {
                    centerInside()
                }
                txtGiftName.text = data.gift_name
                // The count gets a multiplication-sign prefix, so a gift_num of 5 shows as ×5.
                txtGiftNum.text = "×${data.gift_num}"

                // An empty or null sender uid marks an anonymous gift: the avatar is hidden and a
                // string resource replaces sendUserName.
                if (TextUtils.isEmpty(data.sendUserUid)) {
                    imgUserHead.visibility = View.GONE
                    txtUserName.setText(R.string.app_anonymity)
                } else {
                    // Set back explicitly because a recycled row may have been hidden by an
                    // anonymous record.
                    imgUserHead.visibility = View.VISIBLE
                    imgUserHead.loadImage(data.sendUserHead, root.context) {
                        circleCrop()
                        placeholder(R.drawable.default_profile_icon)
                    }
                    txtUserName.text = data.sendUserName
                }

                // Replaced on every bind so a recycled row reports its current record.
                root.setOnClickListenerDebounced {
                    onItemClick.invoke(data, root)
                }
            }
        }
    }
}

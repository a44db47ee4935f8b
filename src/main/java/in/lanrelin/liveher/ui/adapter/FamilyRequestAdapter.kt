/*
 * Shows incoming family requests in a RecyclerView and passes the user's taps back to the screen
 * that owns the list. The owner sets onItemClick and onItemLongClick and submits lists; the
 * DiffUtil callback decides which rows change, and bind draws each row from its FamilyRequestData.
 * Accept, reject and row taps all go through onItemClick, so the handler tells them apart by the
 * View it receives.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.FamilyRequestApi
import `in`.lanrelin.liveher.api.FamilyRequestApi.FamilyRequestData
import `in`.lanrelin.liveher.databinding.ItemFamilyRequestListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.utils.DateUtils

class FamilyRequestAdapter :ListAdapter<FamilyRequestData, FamilyRequestAdapter.FamilyRequestListHolder>(
    object :
        DiffUtil.ItemCallback<FamilyRequestData>() {
        /**
         * Rows are matched by reqId, so two entries with the same reqId count as one row and may
         * animate as a move or change.
         */
        override fun areItemsTheSame(
            oldItem: FamilyRequestData,
            newItem: FamilyRequestData
        ): Boolean = oldItem.reqId == newItem.reqId

        /**
         * Only status is compared, so a change to name, content, badges or any other field on an
         * existing reqId does not rebind that row.
         */
        override fun areContentsTheSame(
            oldItem: FamilyRequestData,
            newItem: FamilyRequestData
        ): Boolean = oldItem.status == newItem.status
    }
) {


    // Starts as a no-op, so taps do nothing until the owner assigns a handler.
    var onItemClick: (FamilyRequestData, View) -> Unit = { _,_ -> }
    var onItemLongClick: (FamilyRequestData, View) -> Unit = { _,_ -> }

    inner class FamilyRequestListHolder(val binding: ItemFamilyRequestListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: FamilyRequestApi.FamilyRequestData
        ) {
            binding.imgHead.load(data.micFrame,data.head)
            binding.viewLevel.setLevel(data.uLevel)
            binding.txtName.text = data.name
            binding.viewGender.set(data.gender, "${data.age}")
            binding.txtContent.visibility = if (data.content.isNotEmpty()) View.VISIBLE else View.GONE
            binding.txtContent.text = data.content
            // Status 1 shows the accept and reject buttons. Any status above 1 hides them and
            // shows txtStatus.
            binding.ivItemAccept.visibility = if (data.status == 1) View.VISIBLE else View.GONE
            binding.ivItemReject.visibility = if (data.status == 1) View.VISIBLE else View.GONE
            binding.txtStatus.visibility = if (data.status <= 1) View.GONE else View.VISIBLE
            // Status 2 shows the "added" text and every other status shows "reject". For status 0
            // or 1 the text is still set, but txtStatus is hidden.
            binding.txtStatus.setText(if (data.status == 2) R.string.added else R.string.reject)
            // ctime is multiplied by 1000 before formatting, so it is read as seconds and passed
            // on as milliseconds; for example, 60 becomes 60000.
            binding.txtTime.text = DateUtils.getDateString(data.ctime * 1000)
            // Listeners are set again on every bind because holders are recycled, so each closure
            // must capture the current row's data.
            binding.ivItemAccept.setOnClickListenerDebounced {
                onItemClick(data, binding.ivItemAccept)
            }
            binding.ivItemReject.setOnClickListenerDebounced {
                onItemClick(data, binding.ivItemReject)
            }
            // A tap on the row reports viewItem, not root, so the handler gets the same view for
            // row taps and long presses.
            binding.root.setOnClickListenerDebounced {
                onItemClick(data, binding.viewItem)
            }
            binding.root.setOnLongClickListener {
                onItemLongClick(data, binding.viewItem)
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                true
            }
            binding.mBadgeView.set(data.badgeList)

        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    )= FamilyRequestListHolder(
        ItemFamilyRequestListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: FamilyRequestListHolder, position: Int) =
        holder.bind(getItem(position))
}

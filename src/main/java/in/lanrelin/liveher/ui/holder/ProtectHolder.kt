/*
 * Binds one guard-ranking row: a rank label taken from the adapter position, a circular avatar
 * with a mic frame over it, the name, the guard value text and a tycoon badge set from vipMedal.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemProtectBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.ProtectItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class ProtectHolder(
    private val mContext: Context,
    parent: ViewGroup
) : BaseViewHolder<ProtectItem>(parent, R.layout.item_protect) {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun setData(data: ProtectItem) {
        val binding = ItemProtectBinding.bind(itemView)
        // The rank is the adapter position plus 3, so position 0 shows "3" and position 5 shows
        // "8".
        binding.mRankNum.text = (bindingAdapterPosition + 3).toString()
        binding.mAvatarIv.loadImage(source = data.head, context = mContext) {
            placeholder(R.drawable.default_avatar)
            circleCrop()
        }
        // The mic frame loads with default options, with no placeholder or crop, unlike the avatar
        // above.
        binding.mMicFrame.loadImage(source = data.micFrame, context = mContext)
        binding.mUname.text = data.name
        binding.mProtectVal.text = data.guardValue
        binding.mBadgeView.setTycoon(data.vipMedal)
    }
}

/*
 * Binds a guide entry in the personal image list by copying its local title and icon text into two
 * text views, with no image loading or click handling.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemPersonalImageGuideBinding
import `in`.lanrelin.liveher.model.PersonalImageBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PersonalImageGuideHolder(itemView: ViewGroup) : BaseViewHolder<PersonalImageBean>(itemView, R.layout.item_personal_image_guide) {

    @SuppressLint("CheckResult")
    override fun setData(data: PersonalImageBean) {
        val binding = ItemPersonalImageGuideBinding.bind(itemView)
        binding.tvTitle.text = data.localTitle
        binding.ivIcon.text = data.localIcon
    }
}

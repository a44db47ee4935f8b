/*
 * Binds one Contribution row. It fills custom views with the framed avatar, gender and age, level,
 * badge, name and tycoon medal, then sets the rank number and the total.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomContributionListBinding
import `in`.lanrelin.liveher.model.response.Contribution
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomContributionListHolder(p: ViewGroup) :
    BaseViewHolder<Contribution>(p,
    R.layout.item_room_contribution_list) {

    @SuppressLint("SetTextI18n")
    override fun setData(data: Contribution) {
        val binding = ItemRoomContributionListBinding.bind(itemView)
        binding.imgRankHead.load(data.micFrame,data.head)
        binding.viewGender.set(data.gender,data.age.toString())
        binding.viewLevel.setLevel(data.ulvl)
        binding.viewBadge.set(data.badge)
        binding.txtRankName.text = data.name
        binding.imgVip.setTycoon(data.vipMedal)
        // The displayed rank is the adapter position plus 3. Position 0 shows 3 and position 1
        // shows 4.
        binding.txtRankTop.text =(bindingAdapterPosition+3).toString()
        // total is assigned straight to the text, with no formatting.
        binding.txtRankNum.text  = data.total
    }
}

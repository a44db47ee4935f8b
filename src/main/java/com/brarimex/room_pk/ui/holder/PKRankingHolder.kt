/*
 * Fills one ranking row from a PKRankingBean, styling it by the tab that the injected
 * SelectedTabPosition reports. The tab is read again on every setData call rather than stored, so
 * rows rebound after a tab switch take the new style. Tab 1 gets a rounded-corner cover with
 * gender, age and level hidden; every other tab gets a circular avatar with them shown.
 */
package com.brarimex.room_pk.ui.holder

import android.annotation.SuppressLint
import android.view.View
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ItemPkRankingBinding
import com.brarimex.room_pk.listeners.SelectedTabPosition
import com.brarimex.room_pk.model.PKRankingBean
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class PKRankingHolder(
    @JvmField val checkedRadioButtonId: SelectedTabPosition,
    itemView: View
) : BaseViewHolder<PKRankingBean>(itemView) {

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: PKRankingBean) {
        val binding = ItemPkRankingBinding.bind(itemView)
        binding.run {
            // The displayed rank is the adapter data position plus 4, so the first item shows 4
            // and the tenth, at position 9, shows 13.
            val pos = dataPosition + 4
            txtPkrankingItemRank.text = pos.toString()
            imgPkrankingItemHead.loadImage(data.head, context) {
                if (checkedRadioButtonId.getSelectedTabPosition() == 1) {
                    placeholder(R.drawable.room_default_avatar)
                    transform(CenterCropRoundCornerTransform(8.dp))
                } else {
                    circleCrop()
                    placeholder(R.drawable.avatar_nor)
                }
            }
            imgPkrankingItemVbadge.setTycoon(data.vipMedal)
            txtPkrankingItemName.text = data.name
            // Visibility is set on every bind so a recycled row never keeps the other tab's state.
            gavPkrankingItemGenderage.run {
                visibility =
                    if (checkedRadioButtonId.getSelectedTabPosition() == 1) View.GONE else View.VISIBLE
                set(data.gender, data.age)
            }
            ulvPkrankingItemLevel.run {
                visibility =
                    if (checkedRadioButtonId.getSelectedTabPosition() == 1) View.GONE else View.VISIBLE
                setLevel(data.ulvl)
            }

            // total is shown exactly as given, with no number formatting.
            txtPkrankingItemDiamond.text = data.total
        }

    }
}

/*
 * Binds one official notice into a card with an optional title, body text, a formatted time, an
 * optional banner image and an optional "view more" row. Each optional part is set to GONE when
 * its field is empty, so the card shrinks instead of leaving blank space.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemNoWHBannerNewOfficialBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class Official_No_W_H_BannerHolder(parent: ViewGroup) : BaseViewHolder<OfficialBean>(parent, R.layout.item_no_w_h_banner_new_official) {

    @SuppressLint("CheckResult")
    override fun setData(data: OfficialBean) {
        super.setData(data)
        val binding = ItemNoWHBannerNewOfficialBinding.bind(itemView)
        // A blank title hides the view, and the text is still assigned so the view holds no stale
        // text.
        binding.txtTitle.visibility = if (data.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtTitle.text = data.title
        binding.txtBody.text = data.body
        // ctime is multiplied by a Long 1000, so 90 becomes 90000 and the product is computed as a
        // Long before DateUtils formats it.
        binding.txtTime.text = DateUtils.getDataStringForDefautl(data.ctime * 1000L)

        if (data.picture != "") {
            binding.imgBanner.visibility = View.VISIBLE
            binding.imgBanner.loadImage(data.picture, context) {
                // The placeholder is picked from the night-mode flag each time the row is bound.
                placeholder(if (NightModeUtil.getNightMode()) R.drawable.img_banner_placeholder_night else R.drawable.img_banner_placeholder)
                // Round only the top corners
                transform(RoundedCornersTransform(getDp(12), true, true, false, false))
            }
        } else
            binding.imgBanner.visibility = View.GONE

        // Any non-empty act text both labels the link and shows the whole jump group.
        if (data.act != "") {
            binding.txtViewMore.text = data.act
            binding.groupIsJump.visibility = View.VISIBLE
        }
        else
            binding.groupIsJump.visibility = View.GONE
    }
}

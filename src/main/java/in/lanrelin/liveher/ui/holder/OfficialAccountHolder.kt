/*
 * Binds an official account message row: title, body, formatted time, an optional banner image and
 * an optional "view more" group. An empty picture or act hides the matching view. Every branch
 * sets visibility, so a recycled row never keeps the previous item's state.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemAccountNewOfficialBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class OfficialAccountHolder(parent: ViewGroup) :
    BaseViewHolder<OfficialBean>(parent, R.layout.item_account_new_official) {


    @SuppressLint("CheckResult")
    override fun setData(data: OfficialBean) {
        // The base setData runs before any views are bound.
        super.setData(data)

        ItemAccountNewOfficialBinding.bind(itemView).apply {


            txtTitle.text = data.title
            txtBody.text = data.body
            // ctime is multiplied by 1000, so it is held in seconds and DateUtils receives
            // milliseconds.
            txtTime.text = DateUtils.getDataStringForDefautl(data.ctime * 1000)
            if (data.picture != "") {
                imgBanner.visibility = View.VISIBLE
                // The banner gets a night-mode-dependent placeholder and is clipped by
                // RoundedCornersTransform with a 12dp radius and the four flags as passed.
                loadImage(imgBanner,data.picture,context){
                    placeholder(if (NightModeUtil.getNightMode()) 2131231413 else 2131231411)
                    transform(RoundedCornersTransform(12.dp, true, true, false, false))
                }
            } else {
                imgBanner.visibility = View.GONE
            }
            if (data.act != "") {
                // The act text becomes the link label, and the whole jump group is shown with it.
                txtViewMore.text = data.act
                groupIsJump.visibility = View.VISIBLE
            } else {
                groupIsJump.visibility = View.GONE
            }


        }
    }


}

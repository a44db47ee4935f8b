/*
 * Binds one VIP privilege to a recycled list row, using the layout passed to BaseViewHolder. It
 * mirrors the two type icons for right-to-left layouts and fills the type label, image, name and
 * description from the privilege. The first row gets an inset image. Only privileges flagged
 * isRide show a play button, which opens a video preview dialog.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.VipPrivilegePreviewBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadThumbnail
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mall.ui.fragms.DialogFragmentMp4Preview
import `in`.lanrelin.liveher.model.response.VipInfoBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VipPrivilegePreviewHolder(val mContext: Context, val parent: ViewGroup) :
    BaseViewHolder<VipInfoBean.VipItem.Privilege>(parent, R.layout.vip_privilege_preview) {
    override fun setData(data: VipInfoBean.VipItem.Privilege) {
        data.let {
            val mBinder = VipPrivilegePreviewBinding.bind(itemView)
            mBinder.run {
                mPrivilegeTypeStartIv.adaptRTL()
                mPrivilegeTypeEndIv.adaptRTL()
                mPrivilegeTypeTv.text = getPrivilegeType(it.property)

                // Both branches set padding because rows are recycled: a row first bound at
                // position 0 would otherwise keep its 24dp inset when reused lower in the list.
                if (dataPosition == 0) {
                    val padding = getDp(24)
                    mImageIv.setPadding(padding, padding, padding, padding)
                } else {
                    mImageIv.setPadding(0, 0, 0, 0)
                }
                // The image is requested at 300x205dp, and the privilege's placeholder shows until
                // the image loads.
                mImageIv.loadThumbnail(
                    data.preview, data.icon, mContext,
                    requestOptions = {
                        this.override(getDp(300), getDp(205))
                        placeholder(data.placeholder)
                    }
                ) { }
                mPlayPreviewIv.visibility = if (!it.isRide) View.GONE else View.VISIBLE
                mPlayPreviewIv.setOnClickListenerDebounced {
                    // A ride privilege with an empty animationUrl still shows the button, but taps
                    // on it do nothing.
                    if (data.animationUrl.isNotEmpty())
                        DialogFragmentMp4Preview(mContext, data.animationUrl).show()
                }

                mPrivilegeNameTv.text = data.title
                mPrivilegeDescTv.text = data.description

            }
        }
    }

    fun getPrivilegeType(property: Int): String {
        // Any property other than 0, negatives included, maps to the advanced label.
        return if (property == 0) getStr(R.string.tag_basics) else getStr(R.string.advance)
    }
}

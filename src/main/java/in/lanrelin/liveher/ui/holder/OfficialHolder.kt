/*
 * Binds a plain announcement card by looking up each child view by id on every call. It shows an
 * avatar, an optional cover picture, the creation time, the title, the body and an optional action
 * label. An empty icon falls back to a default background. An empty picture hides the cover, and
 * an empty act hides the label. Visibility is set in both branches of each check, so a recycled
 * holder gets the right state for every item.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.OfficialBean
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class OfficialHolder(itemView: View) : BaseViewHolder<OfficialBean>(itemView) {
    override fun setData(data: OfficialBean) {
        val userFaceView = itemView.findViewById<ImageView>(R.id.UserIconView)
        // The icon is only loaded when its URL is non-empty; otherwise the view's image is cleared
        // and it receives the default background resource.
        if (data.icon.isNotEmpty()) {
            userFaceView.loadImage(data.icon,userFaceView.context){
                placeholder(if( NightModeUtil.getNightMode()) R.drawable.bili_default_image_tv_dark else R.drawable.bili_default_image_tv)
            }
        } else {
            userFaceView.setImageDrawable(null)
            userFaceView.setBackgroundResource(R.drawable.official_account_default_bg)
        }

        val cover = itemView.findViewById<ImageView>(R.id.cover)
        if (data.picture.isNotEmpty()) {
            cover.loadImage(data.picture,cover.context){
                placeholder(if( NightModeUtil.getNightMode()) R.drawable.bili_default_image_tv_dark else R.drawable.bili_default_image_tv)
            }
            // This is set explicitly because a recycled holder may have hidden the cover for a
            // previous item.
            cover.visibility = View.VISIBLE
        } else {
            cover.visibility = View.GONE

        }

        // ctime is multiplied by 1000 before formatting, so seconds become milliseconds; for
        // example, 1,700,000,000 becomes 1,700,000,000,000.
        itemView.findViewById<TextView>(R.id.create).text = DateUtils.getDataStringForDefautl(data.ctime * 1000  )
        itemView.findViewById<TextView>(R.id.UserNameView).text = data.title
        itemView.findViewById<TextView>(R.id.desc).text = data.body
        val mGoView = itemView.findViewById<TextView>(R.id.mGoView)
        // An empty act hides the label and leaves its old text in place.
        if (data.act.isEmpty()) {
            mGoView.visibility = View.GONE
        } else {
            mGoView.text = data.act
            mGoView.visibility = View.VISIBLE
        }
    }

}

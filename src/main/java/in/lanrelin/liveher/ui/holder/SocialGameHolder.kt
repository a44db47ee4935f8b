/*
 * Draws one game tile from a DiscoverGameItemBean: background image, name, online count and three
 * optional badges. Each bind sets every badge's visibility in both directions.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialGameItemBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialGameHolder(
    parentView: ViewGroup
) : BaseViewHolder<DiscoverGameItemBean>(
    parentView,
    R.layout.holder_social_game_item
) {

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: DiscoverGameItemBean) {
        with(HolderSocialGameItemBinding.bind(itemView)) {
            // The placeholder shows while loading, and the request is resized to 168×59 dp,
            // converted to pixels by getDp.
            mBg.loadImage(data.itemIcon, context) {
                placeholder(R.drawable.img_place_default_ol)
                override(getDp(168), getDp(59))

            }
            mTxtGameName.text = data.itemName
            // The hot badge appears only when itemType is exactly -1.
            mHot.visibility = if (data.itemType == -1) View.VISIBLE else View.GONE
            mTxtGameNum.text = "${data.itemOnlineCount}"
            // The new badge needs both conditions: onlineVersion must equal the installed app's
            // version code, and Rubbish.getSocialGameNew must be true for gameType.
            mNew.visibility =
                if (data.onlineVersion == AppUtils.getAppVersionCode() && Rubbish.getSocialGameNew(
                        data.gameType
                    )
                ) View.VISIBLE else View.GONE
            mImgGuide.visibility = if (data.mShowGuide) View.VISIBLE else View.GONE
            // isVisible reads the value just set above, so the guide image is loaded only when
            // mShowGuide is true.
            if (mImgGuide.isVisible) {
                mImgGuide.loadImage(R.drawable.icon_pik_word_tip, mImgGuide.context)
            }
        }
    }

}

/*
 * Binds a discover-screen game tile with a background icon, a name, an online count and a "new"
 * badge.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderPartyGameItemBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class PartyGameHolder(parentView: ViewGroup) : BaseViewHolder<DiscoverGameItemBean>(parentView, R.layout.holder_party_game_item) {
    
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: DiscoverGameItemBean) {
        val binding = HolderPartyGameItemBinding.bind(itemView)
        binding.imgBg.loadImage(data.itemIcon, context) { placeholder(R.drawable.img_discover_placeholder) }
        binding.mTxtGame.text = data.itemName
        // Interpolating the count turns the number into text rather than a string resource id.
        binding.mNumGame.text = "${data.itemOnlineCount}"
        // The badge shows only when the item's onlineVersion equals the installed app's version
        // code and Rubbish.getDiscoverGameNew returns true for this gameType, so an item tagged
        // for another version never shows it.
        binding.mNew.visibility = if (data.onlineVersion == AppUtils.getAppVersionCode() && Rubbish.getDiscoverGameNew(data.gameType)) View.VISIBLE else View.GONE
    }
}

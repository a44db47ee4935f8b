/*
 * Fills a fixed three-slot quick-match panel from the list stored under "data" in the LiveBean's
 * mOtherMap. Each GameType at index 0, 1 or 2 sets its slot's icon background, online count, name,
 * click target and "new" badge. A tap passes that game's gameType to the gameClickListener given
 * to the constructor. A slot with no matching entry is not touched and keeps whatever it showed
 * before.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderPopularGameMatchBinding
import `in`.lanrelin.liveher.expansion.loadDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.LiveBean
import `in`.lanrelin.liveher.model.response.GameType
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * gameClickListener receives the Int gameType of the tapped slot.
 */
class PopularGameMatchHolder(parent: ViewGroup,val gameClickListener: (Int) -> Unit) : BaseViewHolder<LiveBean>(parent, R.layout.holder_popular_game_match) {

    override fun setData(data: LiveBean) {
        val binding = HolderPopularGameMatchBinding.bind(itemView)
        // If the key is absent or its value is not a MutableList, nothing is bound.
        val list = data.mOtherMap["data"]
        // Positions 0, 1 and 2 map to the Ludo, Carrom and Umo slots
        if (list is MutableList<*>) list.forEachIndexed { index, any ->
            if (any is GameType) when (index) {
                0 -> {
                    // The icon arrives through the loadDrawable callback and is applied as the
                    // slot's background, not through an ImageView source.
                    loadDrawable(any.itemIcon, context, false, { binding.mLudoIconBg.background = this })
                    binding.mLudoGameNumTv.text = "${any.itemOnlineCount}"
                    binding.mLudoNameTv.text = any.itemName
                    // The listener is set again on every bind, so a tap always reports the
                    // gameType from the latest data.
                    binding.mLudoBg.setOnClickListenerDebounced(listener = { gameClickListener.invoke(any.gameType) })
                    // The badge needs onlineVersion to equal the installed version code and
                    // Rubbish.getQuickMatchNew to return true for this gameType.
                    binding.mLudoNew.visibility =
                        if (any.onlineVersion == AppUtils.getAppVersionCode() && Rubbish.getQuickMatchNew(any.gameType)) View.VISIBLE else View.GONE
                }
                1 -> {
                    loadDrawable(any.itemIcon, context, false, { binding.mCarromIconBg.background = this })
                    binding.mCarromGameNumTv.text = "${any.itemOnlineCount}"
                    binding.mCarromNameTv.text = any.itemName
                    binding.mCarromBg.setOnClickListenerDebounced(listener = { gameClickListener.invoke(any.gameType) })
                    binding.mCarromNew.visibility =
                        if (any.onlineVersion == AppUtils.getAppVersionCode() && Rubbish.getQuickMatchNew(any.gameType)) View.VISIBLE else View.GONE
                }
                2 -> {
                    loadDrawable(any.itemIcon, context, false, { binding.mUmoIconBg.background = this })
                    binding.mUmoGameNumTv.text = "${any.itemOnlineCount}"
                    binding.mUmoNameTv.text = any.itemName
                    binding.mUmoBg.setOnClickListenerDebounced(listener = { gameClickListener.invoke(any.gameType) })
                    binding.mUmoNew.visibility =
                        if (any.onlineVersion == AppUtils.getAppVersionCode() && Rubbish.getQuickMatchNew(any.gameType)) View.VISIBLE else View.GONE
                }
            }
        }
    }
}

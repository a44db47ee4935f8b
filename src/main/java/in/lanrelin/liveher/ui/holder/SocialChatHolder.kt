/*
 * Binds a DiscoverGameItemBean row. It loads a fixed background image into the row asynchronously.
 * It also shows or hides a guide arrow based on the bean's mShowGuide flag.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.bumptech.glide.load.engine.DiskCacheStrategy
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialGameChatBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialChatHolder(parentView: ViewGroup) :
        BaseViewHolder<DiscoverGameItemBean>(parentView, R.layout.holder_social_game_chat) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: DiscoverGameItemBean) {
        val binding = HolderSocialGameChatBinding.bind(itemView)

        // The background skips both the disk and memory caches. It is decoded at a fixed size of
        // getDp(168) by getDp(126), which comes from 15*2+138 and 142-16. The drawable is applied
        // only when the load calls back with it.
        loadImageToTarget(R.drawable.social_game_chat_bg, context, { this.diskCacheStrategy(DiskCacheStrategy.NONE);skipMemoryCache(
                true);override(getDp(15 * 2 + 138), getDp(142 - 16)) }) {
            binding.mBg.setImageDrawable(this)
        }

        binding.mImgGuide.run {
            visibility = if (data.mShowGuide) View.VISIBLE else View.GONE
            // The arrow image is loaded only while the view is visible, so a hidden guide does not
            // start any image load.
            if (visibility == View.VISIBLE) {
                loadImage(R.drawable.ic_msg_tab_arrow, context)
            }
        }
    }
}

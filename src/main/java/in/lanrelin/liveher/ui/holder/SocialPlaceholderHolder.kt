/*
 * Shows the fixed holder_social_placeholder layout for a SocialPlaceholderBean and binds nothing
 * from the bean, so every instance looks the same.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.SocialPlaceholderBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialPlaceholderHolder(
    parentView: ViewGroup
) : BaseViewHolder<SocialPlaceholderBean>(
    parentView,
    R.layout.holder_social_placeholder
) {
    override fun setData(data: SocialPlaceholderBean) {
    }
}

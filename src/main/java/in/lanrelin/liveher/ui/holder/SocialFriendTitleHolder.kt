/*
 * Binds a SocialCountryBean into the friend-finder title row, showing the country name with its
 * drawable and sending taps on three separate views to one callShowCountry callback. The
 * overriding setData binds the item view and hands the binding to the two-argument overload, which
 * does all the work.
 */
package `in`.lanrelin.liveher.ui.holder

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.Keep
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderSocialFriendTitleBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.response.SocialCountryBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

@Keep
class SocialFriendTitleHolder(
    private val callShowCountry: () -> Unit,
    parentView: ViewGroup
) : BaseViewHolder<SocialCountryBean>(
    parentView,
    R.layout.holder_social_friend_title
) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setData(data: SocialCountryBean) {
        with(HolderSocialFriendTitleBinding.bind(itemView)) {
            setData(this, data)
        }
    }

    fun setData(view: HolderSocialFriendTitleBinding, data: SocialCountryBean) {
        view.mFindFriends.setOnClickListenerDebounced {
            callShowCountry()
        }
        view.mImgCountry.setOnClickListenerDebounced {
            callShowCountry()
        }
        view.mTtxCountry.setOnClickListenerDebounced {
            callShowCountry()
        }
        view.mTtxCountry.text = data.displayCountry

        // setCompoundDrawablesRelative puts the drawable on the start side and uses the bounds
        // already set on data.drawable rather than its intrinsic size.
        view.mTtxCountry.setCompoundDrawablesRelative(
            data.drawable,
            null,
            null,
            null
        )
    }
}

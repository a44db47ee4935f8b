/*
 * Shows a full-screen popup warning that a VIP membership is about to end, with a renew button
 * that opens the VIP page. There is no close button and no animation. tryShow uses its own stored
 * key, so this warning and the expired popup are each shown once per expireTime, tracked
 * separately.
 */
package `in`.lanrelin.liveher.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVipSoonExpiredBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.VipExpirePopup
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class VipSoonExpiredDialog(val vipExpirePopup: VipExpirePopup?=null) : YSBindingDialogFragment<DialogVipSoonExpiredBinding>() {
    override fun onCreateViewBinding(): DialogVipSoonExpiredBinding {
        return DialogVipSoonExpiredBinding.inflate(LayoutInflater.from(requireContext()));
    }

    override fun DialogVipSoonExpiredBinding.init() {
        // With no popup, as when the fragment is built through the no-argument constructor, there
        // is nothing to show, so the dialog closes.
        if (vipExpirePopup == null) {
            dismiss()
            return
        }
        mTitleTv.text = vipExpirePopup.title
        mSubTitleView.text = vipExpirePopup.content
        mTopBg.loadImage(R.drawable.pfs_vip_soon_expire_dialog_top_bg, requireContext()) {
            override(313.dp, 279.dp)
        }
        mRenewIv.adaptRTL()
        mRenewIv.setOnClickListenerDebounced {
            // Passes the popup's vipLevel to the VIP page, then closes so the warning is gone when
            // the user comes back.
            LoginManager.getInstance().goMyVIP(requireContext(), vipExpirePopup.vipLevel)
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the root, which dismisses
        mContentLayout.setOnClickListenerDebounced {

        }
        root.setOnClickListenerDebounced {
            dismiss()
        }

    }

    /**
     * Full screen height makes root fill the screen, so its click handler works as tap-outside
     * dismissal.
     */
    override fun getDialogHeight() = ScreenUtils.getScreenHeight()
    override fun getGravity() = Gravity.CENTER

    companion object {
        // Shows the dialog once per expire time, otherwise calls onDismiss right away
        fun tryShow(
            fragmentManager: FragmentManager,
            vipExpirePopup: VipExpirePopup?,
            onDismiss: () -> Unit
        ) {
            val showTime =
                YSPreferencesManager.getMMMKV()?.getInt("pfs_vip_soon_expiration_time", 0) ?: 0
            // A missing MMKV instance reads as 0. Example: a stored 500 with expireTime 500 goes
            // straight to onDismiss, while 600 stores 600 and shows the dialog.
            if (vipExpirePopup != null && showTime != vipExpirePopup.expireTime) {
                YSPreferencesManager.setValue(
                    "pfs_vip_soon_expiration_time",
                    vipExpirePopup.expireTime
                )
                val dialog = VipSoonExpiredDialog(vipExpirePopup)
                // onDismiss then runs only after the dialog closes, so the caller can chain its
                // next step.
                dialog.registerOnDismissListener {
                    onDismiss.invoke()
                }
                dialog.show(fragmentManager, "VipSoonExpiredDialog")
            } else {
                onDismiss.invoke()
            }
        }
    }

}

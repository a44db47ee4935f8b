/*
 * Shows a full-screen popup saying a VIP membership has ended, filled from a VipExpirePopup, with
 * a renew button that opens the VIP page. The companion tryShow shows it at most once per
 * expireTime. It always ends by calling the caller's callback, either on dismiss or right away
 * when the dialog is skipped. While open, init runs a 3-second crossfade between two privilege
 * layouts.
 */
package `in`.lanrelin.liveher.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVipExpiredBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadWebp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.VipExpirePopup
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class VipExpiredDialog(val vipExpirePopup: VipExpirePopup?=null) : YSBindingDialogFragment<DialogVipExpiredBinding>() {
    /**
     * Holds the crossfade started in init so onDestroyView can cancel it; it is null before init
     * and after the view is destroyed.
     */
    private var animatorSet: AnimatorSet? = null
    override fun onCreateViewBinding(): DialogVipExpiredBinding {
        return DialogVipExpiredBinding.inflate(LayoutInflater.from(requireContext()));
    }

    override fun DialogVipExpiredBinding.init() {
        // The popup only arrives through the constructor, so a fragment built through the
        // no-argument constructor has nothing to show and closes at once.
        if (vipExpirePopup == null) {
            dismiss()
            return
        }
        mTitleTv.text = vipExpirePopup.title
        mSubTitleView.text = vipExpirePopup.content
        mTopBg.loadWebp(R.drawable.pfs_vip_expired_top_bg, requireContext(), requestOptions = {
            override(313.dp, 279.dp)
        })
        mRenewIv.adaptRTL()
        mRenewIv.setOnClickListenerDebounced {
            LoginManager.getInstance().goMyVIP(requireContext(), vipExpirePopup.vipLevel)
            dismiss()
        }
        root.setOnClickListenerDebounced {
            dismiss()
        }
        mCloseIv.setOnClickListenerDebounced {
            dismiss()
        }
        // Swallow clicks on the content so they don't reach the root, which dismisses
        mContentLayout.setOnClickListenerDebounced {

        }
        // Set explicitly so the first layout is fully shown and the second hidden before the
        // animators start.
        mVipPrivilegeLayout.alpha = 1f
        mVipSoonPrivilegeLayout.alpha = 0f
        val sectionOneAnimator = ObjectAnimator.ofFloat(mVipPrivilegeLayout, "alpha", 1f, 0f);
        val sectionTwoAnimator =
            ObjectAnimator.ofFloat(mVipSoonPrivilegeLayout, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet();
        animatorSet.playTogether(sectionOneAnimator, sectionTwoAnimator);
        animatorSet.duration = 3000;
        animatorSet.start();
        // Qualified with the class label because the local val of the same name shadows the field
        // inside this receiver block.
        this@VipExpiredDialog.animatorSet = animatorSet
    }

    override fun onDestroyView() {
        // Cancelled before super so the animator stops driving layouts of a destroyed view.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroyView()
    }


    /**
     * Full screen height makes root cover the screen, so taps outside the content land on root and
     * dismiss.
     */
    override fun getDialogHeight() = ScreenUtils.getScreenHeight()
    override fun getGravity() = Gravity.CENTER

    companion object {
        // Shows the dialog once per expire time, otherwise calls dismiss right away
        fun tryShow(
            fragmentManager: FragmentManager,
            vipExpirePopup: VipExpirePopup?,
            dismiss: () -> Unit
        ) {
            val showTime =
                YSPreferencesManager.getMMMKV()?.getInt("pfs_vip_expiration_time", 0) ?: 0
            // A missing MMKV instance reads as 0. Example: a stored 500 with expireTime 500 skips
            // the dialog, while 600 shows it; an expireTime of 0 with nothing stored is also
            // skipped.
            if (vipExpirePopup != null && showTime != vipExpirePopup.expireTime) {
                // Saved before show, so closing the popup without acting still counts as shown for
                // this expireTime.
                YSPreferencesManager.setValue(
                    "pfs_vip_expiration_time",
                    vipExpirePopup.expireTime
                )
                val dialog = VipExpiredDialog(vipExpirePopup)
                dialog.registerOnDismissListener {
                    dismiss.invoke()
                }
                dialog.show(fragmentManager, "VipExpiredDialog")
            } else {
                dismiss.invoke()
            }
        }
    }
}

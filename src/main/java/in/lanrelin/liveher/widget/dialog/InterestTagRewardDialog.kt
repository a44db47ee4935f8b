/*
 * Shows a reward described by a DeviceReward passed in the fragment arguments. Create it through
 * newInstance, because init dismisses at once when the serialized "data" argument is absent or of
 * another type. The reward label is either a day-based duration or a count. The secondary banner
 * closes the dialog and hands off to LoginManager.goTask.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import `in`.lanrelin.liveher.databinding.DialogInterestTagRewardBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.str
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.DeviceReward
import `in`.lanrelin.liveher.utils.ArLanguageUtil

class InterestTagRewardDialog :
    YSBindingDialogFragment<DialogInterestTagRewardBinding>() {

    companion object {
        /**
         * Stores the reward under the "data" key as a Serializable, so it is still there when the
         * fragment is recreated from its arguments.
         */
        fun newInstance(deviceReward: DeviceReward): InterestTagRewardDialog {
            val dialogAlert = InterestTagRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", deviceReward)
            dialogAlert.arguments = bundle
            return dialogAlert
        }
    }

    override fun onCreateViewBinding(): DialogInterestTagRewardBinding {
        return DialogInterestTagRewardBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun getGravity() = Gravity.CENTER
    override fun DialogInterestTagRewardBinding.init() {
        val rewardInfo =
            arguments?.getSerializable("data") as? DeviceReward ?: run {
                dismiss()
                return
            }

        mDialogTitleView.text = 2131886478.str
        mDialogDescView.text = 2131886455.str
        mDialogBgView.loadImage(2131231778, requireContext()) {
            override(339.dp, 538.dp)
        }
        mMoreRewardIv.loadImage(2131231779, requireContext()) {
            override(345.dp, 48.dp)
        }

        // With an empty icon string, nothing is loaded into mRewardIv and the view keeps whatever
        // its layout supplies.
        if (rewardInfo.resourceIcon.isNotEmpty()) {
            mRewardIv.loadImage(
                rewardInfo.resourceIcon,
                requireContext()
            ) {
                override(128.dp)
            }
        }

        // A positive resourceTime with any type other than 4 shows a duration, so resourceTime 7
        // goes to ArLanguageUtil.getDayTransform. Otherwise a count shows, so resourceNumber 3
        // becomes "×3". Type 4 always uses the count, even when resourceTime is positive.
        val rewardName = if (rewardInfo.resourceTime > 0 && rewardInfo.resourceType != 4) {
            ArLanguageUtil.getDayTransform(requireContext(), rewardInfo.resourceTime)
        } else {
            "×${rewardInfo.resourceNumber}"
        }

        mRewardNameTv.text =
            rewardName


        mDialogCloseIv.setOnClickListenerDebounced {
            dismiss()
        }
        mMoreRewardIv.adaptRTL()
        mMoreRewardIv.setOnClickListenerDebounced {
            dismiss()
            LoginManager.getInstance().goTask(requireContext(), false)
        }
    }
}

/*
 * Shows a mic invitation dialog in a live room. It records each time it is built, and fills the
 * host's avatar, a ripple and a greeting from the current room info. It animates a join button
 * whose tap asks for microphone permission: on success it calls upMic on the activity-scoped
 * RoomViewModel, and on failure it may open a settings prompt. Either way the dialog then closes,
 * and the ripple started in init is stopped in onDestroy.
 */
package `in`.lanrelin.liveher.dialog

import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogInviteMicBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.strokeDrawable
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import kotlinx.coroutines.launch

class InviteMicDialog : YSBindingDialogFragment<DialogInviteMicBinding>() {

    val mViewModel by activityViewModels<RoomViewModel>()

    override fun onCreateViewBinding(): DialogInviteMicBinding {
        // Remember when and how often the mic guide was shown
        PreferenceUtils.setPrefLong("pfs_up_mic_guide_time", System.currentTimeMillis())
        // The count is read and then written back plus one, so it goes from 0 to 1 on the first
        // showing; it rises every time a binding is created, whether or not the user taps
        // anything.
        PreferenceUtils.setPrefInt(
            "pfs_up_mic_guide_count", PreferenceUtils.getPrefInt(
                "pfs_up_mic_guide_count", 0
            ) + 1
        )
        return DialogInviteMicBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogInviteMicBinding.init() {
        // Without room info the avatar, ripple and greeting keep their layout defaults, while the
        // button animation and click handler below are still set up.
        RoomBizV2.instance.roomInfo?.let {
            mHeadIv.loadHead(it.roomOwner.head, requireContext())
            mHeadIv.foreground = strokeDrawable(
                100.dp,
                0,
                3.dp,
                0xFFFA9D32.getColor()
            )
            mRippleIv.apply {
                setColor(0xFFFA9D32.getColor())
                setInterpolator(LinearInterpolator())
                setDuration(5000)
                setSpeed(1400)
                start()
            }
            // The visitor's oName is both inserted into the formatted string and passed as the
            // text to highlight, in the same orange as the ripple and avatar ring.
            mHelloTv.text = Rubbish.highlight(
                R.string.str_kind_reminding.strV(it.roomVisitor.oName),
                it.roomVisitor.oName,
                0xFFFA9D32.toInt()
            )
        }
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.md_anim_join_mic_out)
        mJoinMicTv.startAnimation(animation)

        mJoinMicTv.setOnClickListenerDebounced {
            PermissionUtil.request(requireContext(), object :
                PermissionCallback {
                override fun onSucceed() {
                    lifecycleScope.launch { mViewModel.upMic(-1, 1, 0) }
                    dismiss()

                }

                // requireActivity throws once the fragment is detached, so the settings prompt is
                // shown only while an activity is present; the dialog is dismissed in both cases.
                override fun onFailed() {
                    if (activity != null) {
                        AndPermission.defaultSettingDialog(requireActivity(), 300)
                            .setMessage(R.string.str_micro_permission_hint).show()
                    }
                    dismiss()
                }
            }, Permission.MICROPHONE)
        }
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    /**
     * Stops the ripple before the base class tears down, so its animation does not keep running
     * after the dialog is gone.
     */
    override fun onDestroy() {
        binding.mRippleIv.stopImmediately()
        super.onDestroy()
    }

}

/*
 * Shows a card recommending another user, built from a CommRecommendDialogConfig and an integer
 * type that newInstance stores in the argument bundle. init reads both back and fills the shared
 * header: avatar, name, flag and gender/age. It then branches on type into a say-hello, moment or
 * topic layout, and each layout wires its own action button. Every exit dismisses the dialog and
 * reports a Stat.exposure event whose third argument is the same per-type number picked by a when
 * block. The action button's animation starts at the end of init, and the dismiss override stops
 * it before the base dismissal.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRecommendRoomBinding
import `in`.lanrelin.liveher.expansion.adaptRTL
import `in`.lanrelin.liveher.expansion.bindLoading
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.loadNationalFlag2
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.unbindLoading
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.response.CommRecommendDialogConfig
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.moments.ui.MomentDetailActivity
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import `in`.lanrelin.liveher.widget.RoundedCornersTransform
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

/**
 * The dialog is full height and top-anchored, and its content comes entirely from its arguments.
 */
class RecommendedRoomDialog : YSBindingDialogFragment<DialogRecommendRoomBinding>() {
    /**
     * This is scoped to the host activity, so the dialog shares the activity's MainViewModel
     * instead of owning one; it is used only for sayHello.
     */
    val mViewModel: MainViewModel by activityViewModels()

    override fun onCreateViewBinding() =
        DialogRecommendRoomBinding.inflate(LayoutInflater.from(requireContext()))

    override fun DialogRecommendRoomBinding.init() {
        // getInt returns 0 when the key is absent, so type is null only when arguments itself is
        // null, and null falls into the topic branch below.
        val type = arguments?.getInt(TYPE)
        val data = arguments?.getSerializable(DATA) as? CommRecommendDialogConfig
        // If arguments are missing or DATA is not a CommRecommendDialogConfig, the dialog closes
        // before any view is bound.
        data ?: return dismiss()

        mAvatarIv.loadHead(
            data.recommendHead, requireContext()
        ) {
            // The avatar image request is sized to a 64 dp square.
            override(64.dp, 64.dp)
        }
        // The new-user badge shows only for the exact value 1.
        mNewUserView.isVisible = data.recommendNewFlag == 1
        mUnameTv.text = data.recommendName
        // The flag loader receives the country code in lower case.
        val code = data.recommendCountry.lowercase()
        mCountryIv.loadNationalFlag2(code, requireContext(), 0, true)
        mGenderView.set(data.recommendGender, data.recommendAge)
        mDecTop.adaptRTL()
        mDecBottom.adaptRTL()
        // SAY_HELLO_NOTICE and SAY_HELLO_MATCH share one layout and MOMENT_RECOMMEND has its own;
        // every other value, including null, shows topic content.
        when (type) {
            RoomGuidePopInfoData.SAY_HELLO_NOTICE, RoomGuidePopInfoData.SAY_HELLO_MATCH -> {
                mTypeIconIv.setImageResource(R.drawable.icon_title_say_hello)
                mTypeTextTv.setText(R.string.live_say_hello_success)
                mDescTv.text = data.privateChatMsg
                mDescTv.gravity = Gravity.CENTER
                mDecTop.isVisible = true
                mDecBottom.isVisible = true
                mHeaderView.isVisible = false
                mName2Tv.isVisible = false
                // NOTICE labels the button chat_now, and MATCH labels it start_live_chat.
                mActionTv.setText(
                    if (RoomGuidePopInfoData.SAY_HELLO_NOTICE == type)
                        R.string.chat_now
                    else
                        R.string.start_live_chat
                )
                mActionBtnLayout.setOnClickListenerDebounced {
                    // This checks context because it can run from the asynchronous sayHello
                    // callback after the fragment has detached, when requireContext would throw.
                    fun go1v1Chat() {
                        if (context == null) return
                        LoginManager.getInstance().go1v1Chat(requireContext(), UserBean().apply {
                            aid = data.recommendUid
                            head = data.recommendHead
                            name = data.recommendName
                        }, 0)
                        dismiss()
                    }
                    // When greetChat is 0, a greeting is sent first while the label shows loading.
                    // Chat opens only if the callback reports a nonzero result, and loading is
                    // cleared either way. Any other greetChat value opens chat at once.
                    if (data.greetChat == 0) {
                        mActionTv.bindLoading()
                        mViewModel.sayHello(mutableListOf(data.recommendUid), 1) { succ ->
                            if (succ != 0) {
                                go1v1Chat()
                            }
                            mActionTv.unbindLoading()
                        }
                    } else {
                        go1v1Chat()
                    }
                    // This is reported at click time, before sayHello answers and regardless of
                    // its result.
                    statActionClick(type)
                }
            }

            RoomGuidePopInfoData.MOMENT_RECOMMEND -> {
                mTypeIconIv.setImageResource(R.drawable.icon_title_moment)
                mTypeTextTv.setText(R.string.recommended_nearly_moment)
                mDescTv.text = data.momentText
                mDescTv.gravity = Gravity.START
                mDecTop.isVisible = false
                mDecBottom.isVisible = false
                mHeaderView.isVisible = true
                mHeaderView.loadImage(data.momentImage, requireContext()) {
                    transform(RoundedCornersTransform(8.dp, true, true, true, true))
                }
                mName2Tv.isVisible = false
                mActionTv.setText(R.string.see_detail)
                mActionBtnLayout.setOnClickListenerDebounced {
                    // The moment id is passed under the extra key "mid".
                    startActivity(Intent(requireContext(), MomentDetailActivity::class.java).apply {
                        putExtra("mid", data.momentId)
                    })
                    dismiss()
                    statActionClick(type)
                }
            }

            else -> {
                mTypeIconIv.setImageResource(R.drawable.icon_title_topic)
                mTypeTextTv.setText(R.string.recommended_nearly_topic)
                mDescTv.text = data.topicAnnounce
                mDescTv.gravity = Gravity.START
                mDecTop.isVisible = false
                mDecBottom.isVisible = false
                mHeaderView.isVisible = true
                mHeaderView.loadImage(data.topicImage, requireContext()) {
                    transform(RoundedCornersTransform(8.dp, true, true, true, true))
                }
                mName2Tv.isVisible = true
                mName2Tv.text = data.topicTitle
                mActionTv.setText(R.string.see_detail)
                mActionBtnLayout.setOnClickListenerDebounced {
                    TopicHomeJump.jumpHome(requireContext(), data.topicId.toInt())
                    dismiss()
                    statActionClick(type)
                }
            }
        }
        // With MATCH_PARENT height the root covers the screen, so a tap outside the card dismisses
        // the dialog.
        root.setOnClickListenerDebounced {
            dismiss()
        }
        // The empty listener makes the card consume taps, so they never reach root and close the
        // dialog.
        layoutMotion.setOnClickListenerDebounced {}
        mCloseIv.setOnClickListenerDebounced {
            dismiss()
            // For example, a MOMENT_RECOMMEND dialog closed with the X reports Stat.exposure(2,
            // 100004, 71, "0-0").
            val statType = when (type) {
                RoomGuidePopInfoData.SAY_HELLO_NOTICE -> 69
                RoomGuidePopInfoData.SAY_HELLO_MATCH -> 70
                RoomGuidePopInfoData.MOMENT_RECOMMEND -> 71
                else -> 72
            }
            Stat.exposure(2, 100004, statType, "0-0")
        }
        // The animation started here keeps running until the dismiss override clears it.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.click_action_anim)
        mActionBtnLayout.startAnimation(animation)
        mActionBtnLayout.start()

        val statType = when (type) {
            RoomGuidePopInfoData.SAY_HELLO_NOTICE -> 69
            RoomGuidePopInfoData.SAY_HELLO_MATCH -> 70
            RoomGuidePopInfoData.MOMENT_RECOMMEND -> 71
            else -> 72
        }
        // The shown event is sent once per init, with first argument 1.
        Stat.exposure(1, 100001, statType, "0-0")
    }

    /**
     * This is the report for action taps. It uses the same type-to-number mapping as the close and
     * shown events, so all three events for one dialog carry the same third argument.
     */
    fun statActionClick(type: Int?) {
        val statType = when (type) {
            RoomGuidePopInfoData.SAY_HELLO_NOTICE -> 69
            RoomGuidePopInfoData.SAY_HELLO_MATCH -> 70
            RoomGuidePopInfoData.MOMENT_RECOMMEND -> 71
            else -> 72
        }
        Stat.exposure(2, 1317, statType, "0-0")
    }

    /**
     * Together with the TOP gravity, this makes the window span the whole screen height from the
     * top.
     */
    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.TOP

    /**
     * This stops the action button's animation and its start() counterpart before the base
     * dismissal. It runs on every close path, including the early return in init.
     */
    override fun dismiss() {
        binding.mActionBtnLayout.apply {
            clearAnimation()
            stop()
        }
        super.dismiss()
    }

    companion object {
        private const val TYPE: String = "type"
        private const val DATA: String = "data"
        /**
         * Only this factory fills the bundle under TYPE and DATA, the keys that init reads back.
         */
        fun newInstance(type: Int, data: CommRecommendDialogConfig) =
            RecommendedRoomDialog().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putSerializable(DATA, data)
                }
            }

    }
}

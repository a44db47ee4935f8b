/*
 * Shows a bottom dialog of switches that set the room's effect options in the shared ActorConfig.
 * Each switch writes a 1/0 hide flag and passes its new state to Rubbish. init first saves each
 * flag's starting value in a keyed view tag, then installs the listeners, then sets the switches
 * from the config. On dismiss, the tags are compared with the config, and the callback learns
 * whether anything changed. The ride, gift, voice and mic switches are linked to the hide-all
 * switch through checkSelectState; the other three switches stand alone.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.SwitchCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomEffectsBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomEffectsDialog(
    val activity: Activity,
    private val actorConfig: ActorConfig,
    private val callback: (Boolean) -> Unit,
    private val updateMic: () -> Unit,
    private val roomType: Int = 0,
) :
    YSBindingDialog<DialogRoomEffectsBinding>(activity) {

    override fun onCreateViewBinding(): DialogRoomEffectsBinding {

        // Inflates with the dialog's own layoutInflater; getBinding() later returns this binding.
        return DialogRoomEffectsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogRoomEffectsBinding.init() {
        // Back-press cancelling is turned off here, while the next line lets a tap outside the
        // dialog close it, which still runs the dismiss listener below.
        setCancelable(false)
        setCanceledOnTouchOutside(true)

        val mBinding = binding
        mBinding.apply {
            mToolBar.setBackgroundColor(Color.TRANSPARENT)
            mToolBar.setTitle(R.string.effects)
            mToolBar.setTitleColorInt(getColor(0xFFDDDDE1))
            mToolBar.setNoPadding()
            mToolBar.setBackListener { dismiss() }
            //子项点击
            registerClickListener(mBinding)
            //全部开关
            this.mHideAllEffects.setOnClickListenerDebounced {
                // Turning hide-all on clears the four grouped switches, and each one fires its own
                // listener. Example: with all four on, clearing ride runs checkSelectState while
                // gift is still on, so hide-all flips off. It only returns on when mic, the last
                // one, is cleared. Turning hide-all off leaves the four as they are.
                if (mHideAllEffects.isChecked) {
                    mHideRideEffects.isChecked = false
                    mHideGiftSwitch.isChecked = false
                    mVoiceSwitch.isChecked = false
                    mMicBoxSwitch.isChecked = false
                }
                // This runs after the cascade above, so the statistic and the toast use hide-all's
                // final state.
                clickStat(mHideAllEffects)
                toastShort(if (mHideAllEffects.isChecked) context.getString(R.string.open_toast) else context.getString(R.string.close_toast))
            }
            //全部开关
            this.mHideAllEffects.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideAll = if (isChecked) 1 else 0
            }
            //坐骑
            this.mHideRideEffects.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideRide = if (isChecked.not()) 1 else 0
                // The grouped flags are inverted: a checked switch means shown, so on gives
                // hideRide = 0 and off gives 1. Only hideAll stores 1 when checked.
                checkSelectState()
                Rubbish.setRideEffects(isChecked)
            }
            //礼物特效
            this.mHideGiftSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideGift = if (isChecked.not()) 1 else 0
                checkSelectState()
                Rubbish.showGiftEffects(isChecked)
            }
            //语音
            this.mVoiceSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideGiftRideVoice = if (isChecked.not()) 1 else 0
                checkSelectState()
                Rubbish.showHideGiftRideVoice(isChecked)
            }
            //麦位装饰
            this.mMicBoxSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideMic = if (isChecked.not()) 1 else 0
                checkSelectState()
                Rubbish.showMicEffects(isChecked)
                // Only the mic switch calls updateMic, after the new state has gone to Rubbish.
                updateMic()
            }
            //礼物动效
            this.mGifAnimSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideGifAuto = if (isChecked.not()) 1 else 0
                Rubbish.showGifAuto(isChecked)
            }
            //礼物消息
            this.mGiftMsgSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideGiftMsg = if (isChecked.not()) 1 else 0
                Rubbish.showGiftText(isChecked)
            }
            //到访特效
            this.mEnterRoomSwitch.setOnCheckedChangeListener { _, isChecked ->
                actorConfig.hideEnterRoomMsg = if (isChecked.not()) 1 else 0
                Rubbish.showNewEnterRoomMsg(isChecked)
            }
        }

        setOnDismissListener {
            // getTag returns the boxed Int saved before the switches were set, so != compares
            // values. One differing flag out of eight is enough to pass true.
            val isChange =
                mHideAllEffects.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideAll
                        || mHideGiftSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideGift
                        || mHideRideEffects.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideRide
                        || mVoiceSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideGiftRideVoice
                        || mMicBoxSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideMic
                        || mGiftMsgSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideGiftMsg
                        || mGifAnimSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideGifAuto
                        || mEnterRoomSwitch.getTag(R.id.tag_room_effect_dialog_value) != actorConfig.hideEnterRoomMsg
            callback.invoke(isChange)
        }

        // The snapshot must be taken before the switch states are set below. Setting isChecked
        // fires the checked-change listeners whenever the state really changes, and that can
        // rewrite actorConfig during setup.
        mHideAllEffects.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideAll
        )
        mHideRideEffects.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideRide
        )
        mHideGiftSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideGift
        )
        mVoiceSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideGiftRideVoice
        )
        mMicBoxSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideMic
        )
        mGifAnimSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideGifAuto
        )
        mGiftMsgSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideGiftMsg
        )
        mEnterRoomSwitch.setTag(
            R.id.tag_room_effect_dialog_value,
            actorConfig.hideEnterRoomMsg
        )


        // Any nonzero hideAll counts as on. In that case the four grouped switches are forced off
        // whatever their own flags say.
        val hideAll = actorConfig.hideAll != 0
        if (hideAll) {
            this.mHideRideEffects.isChecked = false
            this.mHideGiftSwitch.isChecked = false
            this.mVoiceSwitch.isChecked = false
            this.mMicBoxSwitch.isChecked = false
        } else {
            // A flag of 0 means shown, so the switch is checked. Any other value leaves it
            // unchecked.
            this.mHideRideEffects.isChecked = actorConfig.hideRide == 0
            this.mHideGiftSwitch.isChecked = actorConfig.hideGift == 0
            this.mVoiceSwitch.isChecked = actorConfig.hideGiftRideVoice == 0
            this.mMicBoxSwitch.isChecked = actorConfig.hideMic == 0
            // This rebuilds hide-all from the four switches just set. The line below still
            // overwrites it with the stored value, which does not always agree with them.
            checkSelectState()
        }
        // This is set after the grouped switches so that the checkSelectState calls they trigger
        // cannot leave hide-all in a different state from the config.
        mHideAllEffects.isChecked = hideAll
        // These three switches are not part of the hide-all group and follow only their own flags.
        this.mGifAnimSwitch.isChecked = actorConfig.hideGifAuto == 0
        this.mGiftMsgSwitch.isChecked = actorConfig.hideGiftMsg == 0


        this.mEnterRoomSwitch.isChecked = actorConfig.hideEnterRoomMsg == 0
    }

    /**
     * These click handlers run alongside the checked-change listeners in init. They only show a
     * toast and record a statistic; the config is written by the checked-change listeners.
     */
    fun registerClickListener(mBinding: DialogRoomEffectsBinding) {
        //子项点击
        mBinding.apply {
            //礼物特效
            this.mHideGiftSwitch.setOnClickListenerDebounced {
                // The string is chosen by the switch's current checked state, so the toast
                // describes the new setting.
                toastShort(if (mHideGiftSwitch.isChecked) context.getString(R.string.gift_special_effects) else context.getString(R.string.gift_no_special_effects))
                clickStat(mHideGiftSwitch)

            }
            //坐骑
            this.mHideRideEffects.setOnClickListenerDebounced {
                toastShort(if (mHideRideEffects.isChecked) context.getString(R.string.ride_effects) else context.getString(R.string.ride_no_effects))
                clickStat(mHideRideEffects)
            }
            //语音
            this.mVoiceSwitch.setOnClickListenerDebounced {
                toastShort(if (mVoiceSwitch.isChecked) context.getString(R.string.ride_play_voice) else context.getString(R.string.ride_not_play_voice))
                clickStat(mVoiceSwitch)
            }
            //麦位装饰
            this.mMicBoxSwitch.setOnClickListenerDebounced {
                toastShort(if (mMicBoxSwitch.isChecked) context.getString(R.string.effects_toast4) else context.getString(R.string.effects_toast5))
                clickStat(mMicBoxSwitch)
            }
            //礼物动画的自动播放
            this.mGifAnimSwitch.setOnClickListenerDebounced {
                toastShort(if (mGifAnimSwitch.isChecked) context.getString(R.string.jy) else context.getString(R.string.jn))
                clickStat(mGifAnimSwitch)
            }
            //礼物消息
            this.mGiftMsgSwitch.setOnClickListenerDebounced {
                toastShort(if (mGiftMsgSwitch.isChecked) context.getString(R.string.gift_message_need_player) else context.getString(R.string.gift_message_not_need_player))
                clickStat(mGiftMsgSwitch)
            }
            //到访特效
            this.mEnterRoomSwitch.setOnClickListenerDebounced {
                toastShort(if (mEnterRoomSwitch.isChecked) context.getString(R.string.welcome_effect) else context.getString(R.string.welcome_no_effect))
                clickStat(mEnterRoomSwitch)
            }
        }
    }

    /**
     * The statistic name comes from the view's plain tag, which is separate from the keyed tags
     * set in init. Nothing is recorded when that tag is absent or not a String.
     */
    fun clickStat(mediaSwitch: SwitchCompat?) {
        (mediaSwitch?.tag as? String)?.let { name ->
            Count.getInstance().onEventV2(
                "room_set_up",
                mapOf(
                    "room_id" to RoomBizV2.getInstance().roomID,
                    "room_set_up_name" to name,
                    "is_open" to if (mediaSwitch?.isChecked == true) 1 else 0,
                )
            )
        }
    }

    /**
     * 坐骑、礼物特效、语音、麦位装饰这4个开关全部关闭时，自动打开“一键屏蔽”；任意一个打开时，自动关闭“一键屏蔽”。
     */
    fun checkSelectState() {
        val mBinding = binding
        mBinding.apply {

            // Checking or unchecking mHideAllEffects here also fires its checked-change listener,
            // which rewrites actorConfig.hideAll.
            if (mHideRideEffects.isChecked || mHideGiftSwitch.isChecked || mVoiceSwitch.isChecked || mMicBoxSwitch.isChecked) {
                mHideAllEffects.isChecked = false
            }
            // This condition is the exact opposite of the one above, so every call leaves hide-all
            // set one way or the other.
            if (!mHideRideEffects.isChecked && !mHideGiftSwitch.isChecked && !mVoiceSwitch.isChecked && !mMicBoxSwitch.isChecked) {
                mHideAllEffects.isChecked = true
            }
        }
    }


}

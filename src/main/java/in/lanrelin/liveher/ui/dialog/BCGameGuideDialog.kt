/*
 * Shows a guide dialog that promotes one game from a configured list, picked by a persisted show
 * counter, and lets the user jump to it. onCreate bumps a separate preference counter, then the
 * binding init picks the game, fills the images and texts from the config and logs an exposure
 * stat. Tapping play closes the dialog, posts a BcGameEvent carrying the game type and logs a
 * click stat.
 */
package `in`.lanrelin.liveher.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogBcGameGuideBinding
import `in`.lanrelin.liveher.event.BcGameEvent
import `in`.lanrelin.liveher.expansion.applyFixedSizeOptions
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment
import org.greenrobot.eventbus.EventBus

class BCGameGuideDialog(val config: GameRoomBcGuideConfig) :
    YSBindingDialogFragment<DialogBcGameGuideBinding>() {

    @SuppressLint("CheckResult")
    override fun DialogBcGameGuideBinding.init() {
        val countKey = "key_bc_game_guide_count"
        // The counter is read before it is incremented, so the first showing uses index 0 and each
        // later showing moves one step along the list.
        val mmkvCount = YSPreferencesManager.getMMMKV()?.getInt(countKey, 0) ?: 0
        YSPreferencesManager.setValue(countKey, mmkvCount + 1)
        // Rotate through the configured games on each showing
        val gameInfo = config.bcGameInfoList.getOrNull(mmkvCount % config.bcGameInfoList.size.coerceAtLeast(1))

        apply {
            val icon = gameInfo?.icon ?: ""
            Glide.with(this@BCGameGuideDialog).load(icon)
                .apply(mImgIcon.applyFixedSizeOptions(icon) {
                    placeholder(R.mipmap.welcome_dynamic_default)
                })
                .into(mImgIcon)
            mImgBg.loadImage(R.mipmap.enter_bcg_close_pk, requireContext())
            mImgTopAnim.loadImage(R.mipmap.enter_p_view, requireContext())
            mTxtTitle.text = config.title
            mTxtReward.text = config.content
            // Dismissing before posting closes the dialog even if a subscriber opens the game at
            // once; the event and stat reuse the game picked at init.
            mTxtPlayNow.setOnClickListenerDebounced {
                dismiss()
                EventBus.getDefault().post(BcGameEvent(gameInfo?.gameType, "bc_game_guide"))
                Stat.exposure(2, 1314, 9, "0-0", bizParams = mapAny {
                    put("room_id", RoomBizV2.getInstance().roomID)
                    put("msg_type", gameInfo?.gameType)
                })
            }
        }

        // Logged on every init, apart from the click stat.
        Stat.exposure(1, 100001, 9, "0-0", bizParams = mapAny {
            put("room_id", RoomBizV2.getInstance().roomID)
            put("msg_type", gameInfo?.gameType)
        })
    }


    override fun onCreateViewBinding(): DialogBcGameGuideBinding {
        return DialogBcGameGuideBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtils.run {
            // Kept apart from the counter in init and incremented once per creation; nothing here
            // resets it.
            setPrefInt("mmkv_bc_game_dialog_guide_today_count", getPrefInt("mmkv_bc_game_dialog_guide_today_count", 0) + 1)
        }
    }
}

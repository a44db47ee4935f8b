/*
 * Shows a notification-permission prompt after a follow, at most once a day and only for recently
 * registered users. showDialog checks the registration age, a per-uid opt-out flag and a per-uid
 * last-shown timestamp, and onCreate writes that timestamp. Both buttons set isReport before they
 * dismiss, so onDismiss sends its close event only when the dialog closes another way. Every event
 * goes through onEvent.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogFollowNotifyBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getPfs
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.NotiUtil
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class FollowNotificationDialog(
    private val type: Int,
    private val headUrl: String,
    val userID: String
) : YSBindingDialogFragment<DialogFollowNotifyBinding>() {

    /**
     * Type 0 maps to "user", and any other value maps to "room".
     */
    fun getType(): String {
        return if (type == 0) "user" else "room"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remember when the dialog was last shown so it appears at most once a day
        putPfs("last_room_notification_dialog_show_time_${getPfs("uid", "")}", System.currentTimeMillis())
    }

    override fun onCreateViewBinding(): DialogFollowNotifyBinding {
        return DialogFollowNotifyBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("CheckResult")
    override fun DialogFollowNotifyBinding.init() {
        // Display event, sent each time the view binding is initialised.
        onEvent(1, 100002, followObject = userID);
        // Follows the same rule as getType: type 0 picks the tips_2 text, and any other type picks
        // tips_3.
        binding.tvTips2.text = getStr(if (type == 0) R.string.string_follow_notification_dialog_tips_2 else R.string.string_follow_notification_dialog_tips_3)
        loadImage(binding.ivAvatar, headUrl, requireContext()) {
            circleCrop()
            placeholder(R.drawable.ic_default_head)
        }
        avatarBg.background =
            radiusDrawable(360.dp, ContextCompat.getColor(requireContext(), R.color.color_ff8))
        tvOpen.setOnClickListenerDebounced {
            // Must be set before dismiss(), because dismiss leads to onDismiss, which would
            // otherwise also send the 100004 event.
            isReport = true
            onEvent(2, 100005, toJson { put("click_object", 1) }, userID)
            NotiUtil.goNotiSettingByPhone(requireContext())
            dismiss()
        }
        tvShowAgain.setOnClickListenerDebounced {
            isReport = true
            onEvent(2, 100005, toJson { put("click_object", 2) }, userID)
            // showDialog reads this same per-uid key, so later calls for this uid return early.
            putPfs(
                "not_show_notification_dialog_again_${getPfs("uid", "")}",
                true
            )
            dismiss()
        }
    }

    /**
     * Stays false unless a button was tapped, for example when the dialog is cancelled.
     */
    private var isReport = false
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isReport) return
        onEvent(2, 100004, followObject = userID)
    }

    companion object {
        fun showDialog(type: Int, headUrl: String, userID: String, manager: FragmentManager) {
            // Returns early once userRegisterTime is above 30.
            if (NewUserMarkerManager.userRegisterTime > 30) return;
            if (getPfs(
                    "not_show_notification_dialog_again_${getPfs("uid", "")}",
                    false
                )
            ) {

                return
            }
            // If the dialog has never been shown, the stored value defaults to 0L, which falls on
            // a different day from now, so the check passes.
            if (TimeUtils.isSameDay(
                    System.currentTimeMillis(),
                    getPfs("last_room_notification_dialog_show_time_${getPfs("uid", "")}", 0L),
                )
            ) {
                return
            }
            FollowNotificationDialog(type, headUrl, userID).show(manager)
        }
    }

    fun onEvent(
        targetType: Int = 0, targetActType: Int = 0, targetDesc: String = "", followObject: String = ""
    ) {
        // ps and scene are fixed for every event, and ps_desc carries the follow object type from
        // getType.
        val params = mutableMapOf<String, Any>(
            "target_type" to targetType,
            "target_act_type" to targetActType,
            "ps" to 15,
            "scene" to "0-0",
            "ps_desc" to toJson {
                put("follow_object_type", getType())
                put("follow_object", followObject)
            },
        )
        // Only button clicks pass a description, such as {"click_object":2} for the opt-out
        // button. Display and close events leave out target_desc.
        if (targetDesc.isNotEmpty()) {
            params["target_desc"] = targetDesc
        }
        Count.getInstance().onEventV2("app_page_display_detail", params)
    }
}

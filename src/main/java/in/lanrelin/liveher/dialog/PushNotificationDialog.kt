/*
 * Shows a centered, non-cancelable prompt asking the user to turn on push notifications, and
 * records in preferences that it has been shown. The companion decides when to show it:
 * tryShowNotiDialog checks that stored flag and the current notification state.
 * isNotificationsAreNotEnabled combines the same flag with stored close and first-shown times for
 * a later reminder check.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.TimeUtils
import `in`.lanrelin.liveher.databinding.DialogPushNotificationBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.utils.NotiUtil
import `in`.lanrelin.liveher.utils.notification.NotificationUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class PushNotificationDialog : YSBindingDialogFragment<DialogPushNotificationBinding>() {

  override fun getGravity(): Int {
    return Gravity.CENTER
  }

  override fun onCreateViewBinding() =
    DialogPushNotificationBinding.inflate(LayoutInflater.from(requireContext()))

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // Back press and outside taps cannot close it, so only the three buttons below dismiss the
    // dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  override fun DialogPushNotificationBinding.init() {
    // Written as soon as the view is set up, so isOpened turns true and tryShowNotiDialog never
    // shows the dialog again, whichever button is pressed.
    YSPreferencesManager.setValue("pfs_push_noti_flag_key", true)

    mClosIv.setOnClickListenerDebounced {
      dismiss()
    }

    mEnterNowTv.setOnClickListenerDebounced {
      // Opens the notification settings screen, then closes the dialog without waiting for the
      // user's choice there.
      NotiUtil.goNotiSetting(requireContext())
      dismiss()
    }

    mNotEnterTv.setOnClickListenerDebounced {
      dismiss()
    }
  }

  companion object {

    fun tryShowNotiDialog(fragmentManager: FragmentManager, context: Context) {
      // The dialog shows at most once: it is skipped when the flag is already set or when
      // notifications are already on.
      if (!isOpened() && !NotificationUtil.getInstance().isOpenNoti(context)) {
        PushNotificationDialog().show(fragmentManager)
      }
    }

    fun isOpened(): Boolean {
      // A missing store reads as false, so the dialog then counts as not yet shown.
      return YSPreferencesManager.getMMMKV()
        ?.getBoolean("pfs_push_noti_flag_key", false) == true
    }


    // True only when the dialog was already shown, notifications are still off,
    // it was not closed today and the first-shown time is within three days.
    fun isNotificationsAreNotEnabled(context: Context): Boolean {
      val isOpenNoti = NotificationUtil.getInstance().isOpenNoti(context)
      if (isOpenNoti) {
        return false
      }
      if (!isOpened()) {
        return false
      }

      // A missing close time reads as 0L, which is not today, so a dialog never closed passes this
      // check.
      if (TimeUtils.isToday(
          YSPreferencesManager
            .getMMMKV()
            ?.getLong(
              "pfs_push_noti_close_time_key",
              0L
            ) ?: 0L
        )
      ) {
        return false
      }

      // A missing first-shown time also reads as 0L, which isWithinThreeDays accepts.
      val first = YSPreferencesManager
        .getMMMKV()
        ?.getLong("pfs_push_noti_first_key", 0L) ?: 0L


      return isWithinThreeDays(first)
    }

     fun isWithinThreeDays(timestamp: Long): Boolean {
      // A zero timestamp means no first-shown time was stored, and it is treated as inside the
      // window.
      if (timestamp == 0L) {
        return true
      }
      val currentTime = System.currentTimeMillis()
      // Three days is 259,200,000 ms, small enough for Int arithmetic before it is subtracted from
      // the Long. With now = 1,000,000,000,000, the cutoff is 999,740,800,000, and any timestamp
      // at or after it passes.
      val threeDaysAgo = currentTime - (3 * 24 * 60 * 60 * 1000)

      return timestamp >= threeDaysAgo
    }

  }
}

/*
 * Shows the reward just claimed for completing the profile: its icon, its name (Arabic in
 * right-to-left layouts) and the amount, with an OK button.
 */
package `in`.lanrelin.liveher.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.DeviceReward

class PersonalInfoRewardDialog : DialogFragment() {

    private var reward: DeviceReward? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val item = reward
        val rtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val name = if (rtl) item?.resourceNameAr else item?.resourceNameEn
        val icon = ImageView(context).apply {
            val size = (72 * resources.displayMetrics.density).toInt()
            minimumHeight = size
            adjustViewBounds = true
            Glide.with(context).load(item?.resourceIcon).override(size, size).into(this)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.widgets_reward_received)
            .setView(icon)
            .setMessage("${name ?: ""} x${item?.resourceNumber ?: 0}")
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        if (!manager.isStateSaved) show(manager, "PersonalInfoRewardDialog")
    }

    companion object {
        fun newInstance(reward: DeviceReward): PersonalInfoRewardDialog =
            PersonalInfoRewardDialog().apply { this.reward = reward }
    }
}

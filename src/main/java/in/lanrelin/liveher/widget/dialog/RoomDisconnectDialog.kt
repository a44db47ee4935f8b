/*
 * Shows a fixed-width dialog when the network is lost. Back presses and outside taps cannot close
 * it, so the OK button is the only way out. That button records a statistic, closes the dialog and
 * finishes both room activities.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.databinding.DialogRoomNetworkLossBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.act.YSGameRoomActivity
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.statistical.Count

/**
 * 断网dialog
 */

class RoomDisconnectDialog(context: Context) : YSBindingDialog<DialogRoomNetworkLossBinding>(context) {


    override fun onCreateViewBinding(): DialogRoomNetworkLossBinding {
        val binding = DialogRoomNetworkLossBinding.inflate(layoutInflater)
        //设置dialog界面宽度
        val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        // A 40 dp margin on each side keeps the full-width dialog away from the screen edges.
        layoutParams.marginStart = getDp(40)
        layoutParams.marginEnd = getDp(40)
        binding.root.layoutParams = layoutParams
        return binding
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun DialogRoomNetworkLossBinding.init()  {
        binding.txtOk.setOnClickListenerDebounced {
            Count.getInstance().onEvent("network_lost_dailog_click");
            dismiss()
            // Finishes both room activity types, because the user may be in either of them when
            // the connection drops.
            ActivityUtils.finishActivity(YSRoomActivity::class.java);
            ActivityUtils.finishActivity(YSGameRoomActivity::class.java);
        }
    }

}

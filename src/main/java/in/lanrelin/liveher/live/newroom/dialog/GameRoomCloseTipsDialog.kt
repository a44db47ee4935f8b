/*
 * Asks how to leave the game room: leave it (mCancelTv) or keep it running in the background
 * (mQuitTv). onClick gets the id of the tapped choice.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.view.Gravity
import android.view.LayoutInflater

import `in`.lanrelin.liveher.databinding.DialogGameRoomCloseTipsBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialogFragment

class GameRoomCloseTipsDialog(private val onClick: (Int) -> Unit) : YSBindingDialogFragment<DialogGameRoomCloseTipsBinding>() {

    override fun onCreateViewBinding() = DialogGameRoomCloseTipsBinding.inflate(LayoutInflater.from(requireContext()))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun DialogGameRoomCloseTipsBinding.init() {
        mCancelTv.setOnClickListener {
            dismissAllowingStateLoss()
            onClick(it.id)
        }
        mQuitTv.setOnClickListener {
            dismissAllowingStateLoss()
            onClick(it.id)
        }
    }
}

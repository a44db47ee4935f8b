/*
 * The result of a finished game in the game room: the players with what each won, best first.
 * It closes by itself after seven seconds.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.databinding.LayoutGameDrawDialogBinding
import `in`.lanrelin.liveher.live.newroom.adapter.RoomGameResultAdapter
import `in`.lanrelin.liveher.ui.state.SudGameResult
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomGameMVPDialog(private val mContext: Context, private val result: SudGameResult) :
    YSBindingDialog<LayoutGameDrawDialogBinding>(mContext) {

    private val closer = Runnable { if (isShowing) dismiss() }

    override fun onCreateViewBinding(): LayoutGameDrawDialogBinding =
        LayoutGameDrawDialogBinding.inflate(LayoutInflater.from(mContext))

    override fun LayoutGameDrawDialogBinding.init() {
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = RoomGameResultAdapter(mContext, 1).apply {
            addAll(result.result.sortedByDescending { it.isWin })
        }
        mImgClose.setOnClickListener { dismiss() }
        mTxtReturn.setOnClickListener { dismiss() }
        root.postDelayed(closer, AUTO_CLOSE_MILLIS)
        setOnDismissListener { root.removeCallbacks(closer) }
    }

    companion object {
        private const val AUTO_CLOSE_MILLIS = 7000L
    }
}

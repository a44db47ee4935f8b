/*
 * Shows a game result dialog that lists result.result and closes from its close or return button,
 * or by itself after a seven-second countdown. The countdown is an Rx interval tied to the
 * lifecycle owner found for mContext. Its Disposable is kept so that a manual dismiss can stop it
 * early. The adapter is built with the argument 2.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGameLossDialogBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.live.newroom.adapter.RoomGameResultAdapter
import `in`.lanrelin.liveher.ui.state.SudGameResult
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomGameLossDialog(val mContext: Context, private val result: SudGameResult) : YSBindingDialog<LayoutGameLossDialogBinding>(mContext) {

    /**
     * Null until the countdown subscribes. It also stays null if no lifecycle owner exists, and in
     * that case the dismiss listener does nothing.
     */
    private var mCountdownDisposable: Disposable? = null

    override fun onCreateViewBinding(): LayoutGameLossDialogBinding {
        return LayoutGameLossDialogBinding.inflate(layoutInflater)
    }

    override fun LayoutGameLossDialogBinding.init() {
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RoomGameResultAdapter(context, 2).apply {
                addAll(result.result)
            }
        }

        mImgClose.setOnClickListenerDebounced {
            dismiss()
        }
        mTxtReturn.setOnClickListenerDebounced {
            dismiss()
        }


        // Stops the pending ticks on any dismiss, including the automatic one at completion. The
        // isDisposed check skips a subscription that has already ended.
        setOnDismissListener {
            mCountdownDisposable?.let { if (!it.isDisposed) it.dispose() }
        }

        // 7秒倒计时，结束后自动关闭
        val lifecycleOwner = toLifecycleOwner(mContext)
        // The countdown is only started when a lifecycle owner can be derived from mContext.
        // bindToLifecycle then ends it together with that owner.
        lifecycleOwner?.let {
            // intervalRange(0, 8, 0, 1, SECONDS) gives eight values, 0..7, starting at once. At
            // value 3, for example, the button reads 4 seconds remaining.
            Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                .bindToLifecycle(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value ->
                        mTxtReturn.text = mContext.getString(R.string.modify_returned, (7 - value).toString())
                    },
                    {

                    },{
                        // Completion fires just after the label reaches 0, about seven seconds
                        // after the dialog opens.
                        dismiss()
                    },{
                        mCountdownDisposable=it
                    })

        }
    }
}

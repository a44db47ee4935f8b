/*
 * Shows a game result dialog with the rows of result.result in a vertical list, and with close and
 * return buttons that both dismiss it. While the dialog is open, the return button counts down
 * from 7 to 0 and then closes the dialog. The countdown's Disposable is saved when the
 * subscription starts. The dismiss listener disposes it, so closing by hand stops the countdown.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGameDrawDialogBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.live.newroom.adapter.RoomGameResultAdapter
import `in`.lanrelin.liveher.ui.state.SudGameResult
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomGameDrawDialog(val mContext: Context, private val result: SudGameResult) : YSBindingDialog<LayoutGameDrawDialogBinding>(mContext) {

    /**
     * Set by the subscription's onSubscribe callback and disposed in the dismiss listener. It
     * stays null when mContext yields no lifecycle owner.
     */
    private var mCountdownDisposable: Disposable? = null

    override fun onCreateViewBinding(): LayoutGameDrawDialogBinding {
        return LayoutGameDrawDialogBinding.inflate(layoutInflater)
    }

    override fun LayoutGameDrawDialogBinding.init() {
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RoomGameResultAdapter(context, 3).apply {
                addAll(result.result)
            }
        }

        mImgClose.setOnClickListenerDebounced {
            dismiss()
        }
        mTxtReturn.setOnClickListenerDebounced {
            dismiss()
        }


        // Disposing here stops later ticks from writing to mTxtReturn and stops completion from
        // calling dismiss a second time.
        setOnDismissListener {
            mCountdownDisposable?.let { if (!it.isDisposed) it.dispose() }
        }

        // 7秒倒计时，结束后自动关闭
        val lifecycleOwner = toLifecycleOwner(mContext)
        // When toLifecycleOwner returns null, no countdown runs and the dialog stays open until it
        // is closed by hand.
        lifecycleOwner?.let {
            // Emits 0 through 7: the first at once, then one each second. The label shows 7 -
            // value, so 7, 6, … 0, and completion right after 0 dismisses the dialog.
            Observable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                .bindToLifecycle(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { value ->
                        mTxtReturn.text = mContext.getString(R.string.modify_returned, (7 - value).toString())
                    },
                    {

                    },{
                    dismiss()
                },{
                    mCountdownDisposable=it
                    })

        }

    }
}

/*
 * Shows one vote entry in a list row, with a timer that updates its label once a second, and opens
 * the vote's detail dialog on tap. setData binds the row, restarts the timer coroutine and sets
 * the click handler. The timer is cancelled on rebind, on recycle and when the lifecycle owner is
 * destroyed. Tapping asks RoomViewModel for the detail, shows or hides a loading dialog as it
 * reports progress, then passes the converted result to RoomDialogViewModel.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.HolderRoomVoteBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toActivity
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.expansion.toLifecycleScope
import `in`.lanrelin.liveher.expansion.toViewModelProvider
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.response.RoomVoteBean
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.model.response.toVoteResponse
import `in`.lanrelin.liveher.utils.TimeUtilities
import `in`.lanrelin.liveher.viewmodel.RoomDialogViewModel
import `in`.lanrelin.liveher.widget.HelveticaMediumTextView
import `in`.lanrelin.liveher.widget.dialog.LoadingDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomVoteHolder(
    p: ViewGroup,
    val mContext: Context
) : BaseViewHolder<RoomVoteBean>(p, R.layout.holder_room_vote) {
    /**
     * The single running timer for this holder; it is replaced on every bind so two timers never
     * write to the same recycled row.
     */
    private var mTimerJob: Job? = null
    /**
     * Created on the first showLoading call and reused after that.
     */
    private var mLoadingDialog: LoadingDialog? = null
    private val mLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Cancels whichever job is current when the owner is destroyed.
            mTimerJob?.cancel()
        }
    }

    override fun setData(data: RoomVoteBean) {
        Log.d("RoomBanner", "setData", "data:$data")
        val binding = HolderRoomVoteBinding.bind(itemView)

        // Cancel existing timer
        mTimerJob?.cancel()

        // Start countdown for new vote
        mTimerJob = mContext.toLifecycleScope()?.launch {
            // endTime is in seconds and is scaled to milliseconds; the timer starts only while the
            // end is still in the future.
            if (data.data.endTime * 1000 - System.currentTimeMillis() > 1) {
                // When the countdown reaches zero, this row's item is removed from the owning
                // adapter.
                countdown(data.data, mCountdownView = binding.mCountdownView) {
                    (ownerAdapter as ActivityIconAdapter?)?.remove(data)
                }
            } else {
                // An already-ended vote gets a fixed label, formatTime(1), instead of a running
                // timer.
                binding.mCountdownView.text = TimeUtilities.formatTime(1)
            }
        }

        // Lifecycle cleanup
        mContext.toLifecycleOwner()?.lifecycle?.addObserver(mLifecycleObserver)

        // Handle click events
        binding.root.setOnClickListenerDebounced {
            mContext.toViewModelProvider()
                ?.get(RoomViewModel::class.java)
                ?.apply {
                    // Without an activity there is no fragment manager for the dialog, so the
                    // click does nothing.
                    mContext.toActivity() ?: return@setOnClickListenerDebounced

                    // Fetch vote details when clicked
                    fetchVoteDetail(
                        data.data.voteId.toString(),
                        { loading ->
                            if (loading) {
                                showLoading(mContext)
                            } else {
                                hideLoading()
                            }
                        },
                        { detail ->
                            val vote = detail.toVoteResponse()

                            mContext.toViewModelProvider()
                                ?.get(RoomDialogViewModel::class.java)
                                ?.apply {
                                    showVoteDialog(
                                        mContext,
                                        vote,
                                        mContext.toActivity()!!.supportFragmentManager
                                    )
                                }
                        }
                    )
                }
        }
    }

    fun hideLoading() {
        mLoadingDialog?.dismiss()
    }

    fun showLoading(mContext: Context) {
        if (mLoadingDialog == null) {
            // The dialog keeps the context passed on this first call.
            mLoadingDialog = LoadingDialog(mContext, mContext.getString(2131889078))
        }
        mLoadingDialog?.show()
    }

    // A duration of 0 counts up from the creation time; otherwise counts down to the end time
    suspend fun countdown(
        data: VoteResponse,
        mCountdownView: HelveticaMediumTextView,
        endCallback: () -> Unit
    ) {
        val type = data.duration
        // Both timestamps are in seconds; multiplying by 1000 matches System.currentTimeMillis.
        val endTime = data.endTime * 1000
        val startTime = data.ctime * 1000

        // isEnd is set only in the countdown branch, so a count-up vote runs until its job is
        // cancelled.
        while (!data.isEnd) {
            val time = if (type == 0) {
                // Count-up example: ctime 100 and now 160000 ms give 60000 ms, shown as
                // formatTime(60).
                System.currentTimeMillis() - startTime
            } else {
                val remaining = endTime - System.currentTimeMillis()
                // Example: endTime 1000 and now 995500 ms leave 4500 ms, shown as formatTime(4);
                // at 0 or below, the end callback fires once.
                if (remaining <= 0) {
                    endCallback()
                    // Setting isEnd on the shared bean means the loop does not start again on a
                    // rebind.
                    data.isEnd = true
                    return
                }
                remaining
            }

            // The text view is updated only on the main thread, whatever dispatcher the loop runs
            // on.
            withContext(Dispatchers.Main) {
                mCountdownView.text = TimeUtilities.formatTime(time / 1000)
            }

            // Each tick waits a fixed second, and the shown value is recomputed from the clock
            // every time.
            delay(1000)
        }
    }

    // Clean up when recycled
    override fun onRecycle() {
        super.onRecycle()
        // Stops the old timer so a recycled row is not updated with another vote's time.
        mTimerJob?.cancel()
    }
}

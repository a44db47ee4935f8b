/*
 * Shows a room challenge banner with progress toward a target, a level-based status and
 * background, an avatar and a countdown to the challenge's end. setConquerInfo fills the views
 * and, when the end time is not earlier than the one being counted, restarts the per-second timer
 * through startTime. Each tick writes the remaining time through setTime, and the timer disposes
 * itself through stopTime once the end passes. Closing sets the close flag, which keeps later show
 * calls from making the banner visible.
 */
package `in`.lanrelin.liveher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.TimeUtils

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ViewRoomConquerBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.ConquerBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.utils.NumberUtil

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class RoomConquerView : MagicalLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        autoSide = false
        rootview = View.inflate(context, R.layout.view_room_conquer, this)
        binding = ViewRoomConquerBinding.bind(rootView)
        // Dismissal is sticky: with close true, later show calls leave the banner gone.
        binding.imgClose.setOnClickListenerDebounced {
            visibility = View.GONE
            close = true
            Count.instance.onEvent("conquer_close")
        }

    }

    // End time of the current activity in milliseconds
    private var lastTime = 0L
    private var timeDisposable: Disposable? = null
    var close = false
    var rootview: View? = null
    lateinit var binding: ViewRoomConquerBinding
    fun setConquerInfo(data: ConquerBean) {
        // The click handler is replaced on every update so it opens the latest URL; with an empty
        // URL the click is only counted.
        setOnClickListenerDebounced {
            Count.instance.onEvent("conquer_click")
            if (!TextUtils.isEmpty(data.url)) {
                context.startActivity(Intent(context, WebActivity::class.java).also {
                    it.putExtra("url", data.url)
                })
            }
        }

        // max is set first because ProgressBar clamps progress to the current max.
        binding.progressBar.max = data.total_value
        binding.progressBar.progress = data.current_value
        binding.txtTarget.text = NumberUtil.getFormatNumber(data.total_value)
        binding.txtProgress.text = data.current_value.toString()
        binding.txtStatus.text = getStatus(data.level)
        // An empty head URL falls back to the default avatar resource.
        binding.imgRoomActivityHead.loadImage(data.head.ifEmpty { R.drawable.default_avatar }, context) {
            circleCrop()
        }
        binding.imgBg.setImageResource(getBackground(data.level))
        // Level 0 shows the title instead of the countdown; INVISIBLE keeps the hidden view's
        // space in the layout.
        if (data.level == 0) {
            binding.txtRoomActivityTitle.visibility = View.VISIBLE
            binding.txtRoomActivityTime.visibility = View.INVISIBLE
        } else {
            binding.txtRoomActivityTitle.visibility = View.INVISIBLE
            binding.txtRoomActivityTime.visibility = View.VISIBLE
        }
        if (data.level == 3) {
            binding.progressBar.visibility = View.GONE
            binding.txtProgress.visibility = View.GONE
            binding.txtTarget.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.txtProgress.visibility = View.VISIBLE
            binding.txtTarget.visibility = View.VISIBLE
        }
        // end_time is in seconds and lastTime in milliseconds. For example, end_time 100 becomes
        // 100000, which restarts the timer when lastTime is 90000 but is ignored when lastTime is
        // 120000.
        if (lastTime <= data.end_time * 1000) {
            lastTime = data.end_time * 1000L
            startTime()
        }
    }

    /**
     * Any level outside 1 to 3, including 0, gets the level 0 string.
     */
    fun getStatus(level: Int): String {
        return when (level) {
            1 -> context.getString(R.string.conquer_status_1)
            2 -> context.getString(R.string.conquer_status_2)
            3 -> context.getString(R.string.conquer_status_3)
            else -> context.getString(R.string.conquer_status_0)
        }
    }

    /**
     * Any running timer is disposed first so two intervals never update the same text.
     */
    fun startTime() {
        stopTime()
        // Refresh the remaining time every second until the end time passes
        timeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val now = TimeUtils.getNowMills()
                    if (now > lastTime) {
                        stopTime()
                        setTime(0)
                    } else {
                        setTime(lastTime - now)
                    }
                }, {})
    }

    private fun setTime(time: Long) {
        binding.txtRoomActivityTime.text = `in`.lanrelin.liveher.utils.TimeUtils.getLeftTime(time)

    }

    /**
     * Does nothing without a timer; clearing the field lets startTime begin afresh.
     */
    fun stopTime() {
        timeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            timeDisposable = null
        }
    }

    /**
     * The event is logged even when a closed banner stays hidden.
     */
    fun show() {
        if (!close) {
            this.visibility = View.VISIBLE
        }
        Count.instance.onEvent("conquer_event")
    }


    /**
     * Levels 1 to 3 get their own backgrounds, matching getStatus; any other level uses
     * bg_room_activity_hot.
     */
    fun getBackground(level: Int): Int {
        return when (level) {
            1 -> R.drawable.bg_room_activity_grey
            2 -> R.drawable.bg_room_activity_yellow
            3 -> R.drawable.bg_room_activity_finish
            else -> R.drawable.bg_room_activity_hot
        }

    }
}

/*
 * Times main-thread messages when set as the main looper's message Printer. The ">>>>>
 * Dispatching" line printed before each message stamps the start, and the next line measures
 * elapsed time to warn or report.
 */
package `in`.lanrelin.liveher

import android.os.Looper
import android.os.SystemClock
import android.util.Printer
import android.util.StringBuilderPrinter
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mars.xlog.Log

/**
 * Measures how long each main looper message takes and logs slow ones.
 */
class MainLooperWatcher : Printer {
    val TAG = "MainLooperWatcher"
    var mLastMillis: Long = 0
    var mLastSeconds: Long = 0
    override fun println(msg: String) {
        if (msg.startsWith(">>>>> Dispatching")) {
            mLastMillis = SystemClock.elapsedRealtime()
        } else {
            // Any non-dispatch line counts as the end. For example, 120 ms passes 16 and 48 but
            // not 500, so it only warns, while 30 ms logs nothing.
            val range: Long = SystemClock.elapsedRealtime() - this.mLastMillis
            if (range >= 16) {
                if (range > 500L) {
                    // Durations over 500 ms go to report and return early, so the warning is
                    // skipped.
                    report(msg, range)
                    return
                }

                if (range > 16L * 3) {
                    Log.w(
                        TAG,
                        "println",
                        "$range ms used for $msg, $mLastSeconds"
                    )
                }
            }
        }
    }

    fun report(msg: String, range: Long) {
        val builder = StringBuilder()
        // Dumps the main looper's state into the builder so the error log shows what was queued.
        Looper.getMainLooper().dump(StringBuilderPrinter(builder), "")
        val activity = ActivityUtils.getTopActivity()

        Log.e(
            TAG,
            "println",
            "$range ms used for $msg, $mLastSeconds",
            builder
        )

        val runningInfo =
            "[Block Runnable] ${range}ms used for ${msg}, TopActivity: " + "${activity?.localClassName}"

        Log.e(TAG, "println", runningInfo)
    }
}

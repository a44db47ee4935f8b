/*
 * Short vibrations for taps and errors, and the shake of an input that was filled in wrongly.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.CycleInterpolator
import com.blankj.utilcode.util.Utils

object VibratorUtil {

    @JvmStatic
    fun Vibrate(millis: Long) {
        val vibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(millis)
            }
        } catch (e: SecurityException) {
            // No vibrate permission: stay silent.
        }
    }

    @JvmStatic
    fun Vibrate(millis: Int) = Vibrate(millis.toLong())

    /**
     * Shakes the view sideways, with a short vibration when vibrate is true.
     */
    @JvmStatic
    fun shake(vibrate: Boolean, view: View) {
        if (vibrate) Vibrate(100L)
        view.animate().cancel()
        view.translationX = 0f
        view.animate().translationX(10f * view.resources.displayMetrics.density)
            .setInterpolator(CycleInterpolator(3f)).setDuration(400L)
            .withEndAction { view.translationX = 0f }.start()
    }
}

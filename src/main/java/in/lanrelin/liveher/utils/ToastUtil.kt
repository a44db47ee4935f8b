/*
 * Shows short and long toasts from any thread, from text or a string resource. Empty text and
 * the resource id 0 show nothing; a new toast replaces the one still showing.
 */
package `in`.lanrelin.liveher.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtil {

    private val handler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    @JvmStatic
    fun showShortToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShortToast(resId: Int) = show(text(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(msg: String?) = show(msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLongToast(resId: Int) = show(text(resId), Toast.LENGTH_LONG)

    private fun text(resId: Int): String? =
        if (resId == 0) null else try {
            Utils.getApp().getString(resId)
        } catch (e: Exception) {
            null
        }

    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        val action = Runnable {
            current?.cancel()
            current = Toast.makeText(Utils.getApp(), msg, duration).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post(action)
    }
}

/*
 * Failure of sending a diamond box: tells the user why and counts the failure.
 */
package `in`.lanrelin.liveher.luckybox

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count

class LuckyBoxSendCallback : ErrorListener {
    override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
        toastShort(msg)
        Count.instance.onEvent("send_diamondsbox_fail")
    }
}

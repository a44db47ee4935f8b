/*
 * Failure of sending a gift box of the kind gift: tells the user why and counts the failure per
 * box kind.
 */
package `in`.lanrelin.liveher.luckybox

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.luckybox.model.GiftInfo
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count

class GiftBoxSendCallback(private val gift: GiftInfo) : ErrorListener {
    override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
        toastShort(msg)
        Count.instance.onEvent("send_giftsbox_" + gift.box_type + "_fail")
    }
}

/*
 * A failed delete-account request: the loading spinner closes and the failure text is shown; the
 * account stays.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.stat.StatModel

class DeleteAccountErrorListener(private val activity: DeleteAccountActivity) : ErrorListener {
    override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
        activity.hideLoading()
        toastShort(msg ?: ex?.message ?: activity.getString(R.string.unknow_error))
    }
}

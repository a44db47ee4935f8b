/*
 * A gift send that did not reach the server: the caller's onFailed gets the reason and the
 * presenter's view stops its loading.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.stat.StatModel

internal class SendGiftFailListener(
    private val onFailed: (String) -> Unit,
    private val presenter: GiftAnimPresenter
) : ErrorListener {
    override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
        onFailed.invoke(msg ?: "")
        presenter.mView?.hideLoading(1)
        presenter.mView?.sendGiftError(msg)
    }
}

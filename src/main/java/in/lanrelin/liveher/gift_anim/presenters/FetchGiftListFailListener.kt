/*
 * A failed gift list load: the presenter's view hears of it (the panel then offers a retry).
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.stat.StatModel

internal class FetchGiftListFailListener(
    private val isUpdateBag: Boolean,
    private val presenter: GiftAnimPresenter
) : ErrorListener {
    override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
        presenter.mView?.hideLoading(0)
        presenter.mView?.fetchGiftListError(isUpdateBag, msg)
    }
}

/*
 * Drives the visitor list: the visitors of one kind (type, the tab shown) from VisitorAPIImpl
 * with the hint's loading, clearing one visitor's new mark, and switching stealth visits on or off
 * (the reply, or its failure, goes back with the switch's new state).
 */
package `in`.lanrelin.liveher.presenters

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.VisitorListResponse
import `in`.lanrelin.liveher.model.response.VisitorSwitchResponse
import `in`.lanrelin.liveher.net.impl.VisitorAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.VisitorListInterface

class VisitorPresneter(visitorListInterface: VisitorListInterface) : NetBaseV2Presenter<VisitorListInterface>() {

    private val api = VisitorAPIImpl()

    init {
        mView = visitorListInterface
    }

    fun fetchList(type: Int) {
        mView?.showLoading(0)
        api.fetchList(type, object : DataListener<VisitorListResponse> {
            override fun onComplete(result: VisitorListResponse) {
                mView?.hideLoading()
                if (result.code == 0) mView?.fetchedData(true, result) else mView?.onError(result.msg, null, null)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.hideLoading()
                mView?.onError(msg, ex, statModel)
            }
        })
    }

    fun clearVisitor(aid: String) {
        api.clearVisitor(aid)
    }

    fun switch(check: Boolean) {
        api.switch(check, object : DataListener<VisitorSwitchResponse> {
            override fun onComplete(result: VisitorSwitchResponse) {
                if (result.code == 0) mView?.switchResponse(check, result) else mView?.switchResponseError(check, result.msg)
            }
        }, object : ErrorListener {
            override fun onErrorResponse(msg: String?, ex: Throwable?, statModel: StatModel?) {
                mView?.switchResponseError(check, msg)
            }
        })
    }

    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}

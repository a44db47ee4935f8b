/*
 * Presenter that runs the lucky-box and gift-box network calls for one room and passes the parsed
 * results to a LuckyBoxIterIfce view. Each endpoint has its own lazily built OKGo request, whose
 * parser is bound to that endpoint's response class. Public methods post a JSON body, then on
 * success call the matching view callback on mView, if set. The room id is read through the
 * mRoomId lambda on every call, so each call uses the current room. onDestroy drops the view and
 * then cancels OkGo requests tagged with the endpoint URLs.
 */
package `in`.lanrelin.liveher.luckybox.presenter

import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.luckybox.LuckyBoxIterIfce
import `in`.lanrelin.liveher.luckybox.https.HttpUrls
import `in`.lanrelin.liveher.luckybox.model.BalanceResponse
import `in`.lanrelin.liveher.luckybox.model.CheckLuckyBoxResponse
import `in`.lanrelin.liveher.luckybox.model.GiftBoxSendRequest
import `in`.lanrelin.liveher.luckybox.model.GiftBoxSendResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReceviceResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxSendRequest
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxSendResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter

class LuckyBoxPresenter(val mRoomId: () -> String, luckyBoxIterIfce: LuckyBoxIterIfce) : NetBaseV2Presenter<LuckyBoxIterIfce>() {
    init {
        // The view is assigned at construction so callbacks can reach it from the first request;
        // onDestroy sets it back to null.
        mView = luckyBoxIterIfce
    }

    /**
     * Each request object is built only on first use and is then reused for every later call to
     * that endpoint.
     */
    val requestCheckLuckyBox: BaseNetRequest<CheckLuckyBoxResponse> by lazy { OKGoRequest<CheckLuckyBoxResponse>(BaseParser<CheckLuckyBoxResponse>(CheckLuckyBoxResponse::class.java)) }
    val requestBlanceCheck: BaseNetRequest<BalanceResponse> by lazy { OKGoRequest<BalanceResponse>(BaseParser<BalanceResponse>(BalanceResponse::class.java)) }
    val requestSendLuckyBox: BaseNetRequest<LuckyBoxSendResponse> by lazy { OKGoRequest<LuckyBoxSendResponse>(BaseParser<LuckyBoxSendResponse>(LuckyBoxSendResponse::class.java)) }
    val requestSendGiftBox: BaseNetRequest<GiftBoxSendResponse> by lazy { OKGoRequest<GiftBoxSendResponse>(BaseParser<GiftBoxSendResponse>(GiftBoxSendResponse::class.java)) }
    val requestClaimLuckyBox: BaseNetRequest<LuckyBoxReceviceResponse> by lazy { OKGoRequest<LuckyBoxReceviceResponse>(BaseParser<LuckyBoxReceviceResponse>(LuckyBoxReceviceResponse::class.java)) }

    fun checkLuckyBox() {
        requestCheckLuckyBox.post3(HttpUrls.CHECK_LUCKYBOX, toJson {

            put("room_id", mRoomId())

        }, {
            mView?.fetchedData(true, it)

        })
    }

    fun checkBalance() {
        // No body is sent, and only a success callback is passed.
        requestBlanceCheck.post3(HttpUrls.BLANCE_CHECK, success = {
            mView?.checkBalanceResponse(it)

        })
    }

    fun sendLuckyBox(request: LuckyBoxSendRequest, errorListener: ErrorListener) {
        mView?.showLoading(0)
        // statType is set to 2 on the caller's own request object before it is serialized, so the
        // caller sees that change afterwards.
        requestSendLuckyBox.post3(HttpUrls.SEND_LUCKYBOX, request.apply { statType = 2 }.fmtRequestToString(), {
            mView?.apply {
                hideLoading()
                sendLuckyBoxResponse(request.msg,it)

            }

        }, {
            // Failures go to the listener supplied by the caller, not to the presenter's
            // mErrorListener.
            errorListener.onErrorResponse(it, null, null)
        })
    }

    fun sendGiftBox(request: GiftBoxSendRequest, errorListener: ErrorListener) {
        mView?.showLoading(0)
        requestSendGiftBox.post3(HttpUrls.SEND_GIFT_BOX, request.fmtRequestToString(), {
            mView?.apply {
                hideLoading()
                sendGiftBoxSendResponse(request.msg,it)

            }

        }, {
            errorListener.onErrorResponse(it, null, null)
        })
    }

    fun claimLuckyBox(bean: LuckyBoxReviceBean){
        requestClaimLuckyBox.post3(HttpUrls.CLAIM_LUCKYBOX, toJson {
            put("box_id", bean.box_id)
            put("room_id",mRoomId())
            // Both coordinates fall back to 0f when the view is detached or xy() returns null;
            // xy() is called once per coordinate.
            put("x_pos",mView?.xy()?.get(0) ?: 0f)
            put("y_pos",mView?.xy()?.get(1) ?: 0f)
        }, {
            mView?.apply {
                hideLoading()
                // 0 marks a lucky box claim
                it.data.box_type = 0
                claimLuckyBoxResponse(bean,it)
            }
        }, {
           // Claim failures are reported through the presenter's mErrorListener.
           mErrorListener.onErrorResponse(it,null,null)
        }, code = 1)
    }

    fun claimGiftBox(bean: LuckyBoxReviceBean){
        // Shares requestClaimLuckyBox and the same view callback as claimLuckyBox; only the URL
        // and the box_type written into the response differ.
        requestClaimLuckyBox.post3(HttpUrls.CLAIM_GIFTBOX, toJson {
            put("box_id", bean.box_id)
            put("room_id",mRoomId())
            put("x_pos",mView?.xy()?.get(0) ?: 0f)
            put("y_pos",mView?.xy()?.get(1) ?: 0f)
        }, {
            mView?.apply {
                hideLoading()
                // 1 marks a gift box claim
                it.data.box_type = 1
                claimLuckyBoxResponse(bean,it)
            }
        }, {
           mErrorListener.onErrorResponse(it,null,null)
        }, code = 1)
    }

    fun clear() {
        // Calls OkGo's cancelTag once for each URL in this array.
        arrayOf(HttpUrls.CHECK_LUCKYBOX, HttpUrls.CLAIM_LUCKYBOX, HttpUrls.SEND_LUCKYBOX, HttpUrls.SEND_GIFT_BOX, HttpUrls.BLANCE_CHECK,HttpUrls.CLAIM_GIFTBOX).forEach {
            OkGo.getInstance().cancelTag(it)
        }
    }

    override fun onDestroy() {
        // The view is nulled first, so a response that arrives later fails the safe cast and is
        // dropped.
        mView = null
        clear()
    }


}

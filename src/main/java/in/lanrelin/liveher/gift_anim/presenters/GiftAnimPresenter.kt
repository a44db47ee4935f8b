/*
 * Wraps the gift panel network calls for one GiftAnimUIIface view. Each public method starts a
 * request through GiftPanelAPIImpl and passes the parsed response to mView from an anonymous
 * DataListener. Failures of the gift list and gift send calls go to separate listener objects that
 * also receive this presenter. The view is set in the constructor and cleared in onDestroy, which
 * also cancels pending requests. Every callback reaches the view through a null-safe call, so
 * responses that arrive after destruction are dropped.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import `in`.lanrelin.liveher.ResourceDownload2Manager
import `in`.lanrelin.liveher.event.UpdateJackpotEvent
import `in`.lanrelin.liveher.gift_anim.GiftAnimUIIface
import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftPanelBlanceCheckResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftSendRequest
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftJackpotResponse
import `in`.lanrelin.liveher.gift_anim.net.GiftPanelAPI
import `in`.lanrelin.liveher.gift_anim.net.GiftPanelAPIImpl
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.presenters.NetBaseV2Presenter
import `in`.lanrelin.liveher.statistical.Count

import org.greenrobot.eventbus.EventBus

class GiftAnimPresenter(giftAnimUiIface: GiftAnimUIIface) : NetBaseV2Presenter<GiftAnimUIIface>() {

    val TAG = GiftAnimPresenter::class.java.name
    /**
     * One API instance per presenter; both cancelRequest and onDestroy cancel through it.
     */
    val api: GiftPanelAPI = GiftPanelAPIImpl()

    init {
        mView = giftAnimUiIface
    }

    /**
     * isUpdateBag chooses between a quiet backpack refresh and a full panel load. Only the full
     * load shows the loading indicator, records the resource base URL and calls fetchedData. The
     * flag is also handed to the failure listener.
     */
    fun fetchGiftListv2(roomid:String,isUpdateBag: Boolean=false) {
        if (!isUpdateBag) mView?.showLoading(0)
        api.fetchGiftListV2(roomid,object : DataListener<GiftListV2Response> {

            override fun onComplete(result: GiftListV2Response) {

                if (isUpdateBag) {
                    mView?.updateBagResponse(result)
                } else {
                    // Stored on the download manager singleton before the view is told, so the URL
                    // is already set when fetchedData runs.
                    ResourceDownload2Manager.getInstance().gift_res_base_url = result.data.baseUrl
                    mView?.fetchedData(false, result)
                }
            }
        }, FetchGiftListFailListener(isUpdateBag,this))
    }

    fun sendGiftv2(request: GiftSendRequest, onSucceed: () -> Unit, onFailed: (String) -> Unit) {

        // Uses loading type 1, whereas the gift list load uses type 0.
        mView?.showLoading(1)
        api.giftSend("", request, object : DataListener<GiftSendResponse> {

            override fun onComplete(result: GiftSendResponse) {

                Count.getInstance().onEvent("room_send_gift_success")
                // Code 0 counts as success. Any other code reaches onFailed as its decimal string,
                // so 1003 becomes "1003". The view is notified below in both cases.
                when (result.code) {
                    0 -> {
                        onSucceed.invoke()
                    }

                    else -> {
                        onFailed.invoke(result.code.toString())
                    }
                }
                // The last argument is true only when roomPeopleNumber is not 2 and the requested
                // sendType equals the send_type the server returned. For example, 3 people with
                // matching types gives true, while 2 people always gives false.
                mView?.giftSendResponse(
                    request.backpack,
                    request.giftId,
                    result,
                    !(request.roomPeopleNumber == 2 || request.sendType != result.data.send_type)
                )
                // A jackpot of 0 posts nothing. Any other value is broadcast on the default
                // EventBus as an UpdateJackpotEvent.
                if (result.data.luckyGiftJackpot != 0) {
                    EventBus.getDefault().post(
                        UpdateJackpotEvent(
                            result.data.luckyGiftJackpot
                        )
                    )
                }
            }
        }, SendGiftFailListener(onFailed,this))
    }


    /**
     * No failure listener is passed, so the view hears only about balance checks that complete.
     */
    fun blanceCheck() {

        api.blanceCheck(object : DataListener<GiftPanelBlanceCheckResponse> {

            override fun onComplete(result: GiftPanelBlanceCheckResponse) {//资产校验
                mView?.blancecheckResponse(result)
            }
        })

    }

    fun fetchLuckyGiftJackpot() {
        api.fetchLuckyGiftJackpot(object : DataListener<LuckyGiftJackpotResponse> {
            override fun onComplete(result: LuckyGiftJackpotResponse) {
                mView?.luckyGiftJackpotResponse(result.data.jackpot)
            }
        })
    }

    fun levelBadgeBanner(giftRid: Int) {
        api.levelBadgeBanner(giftRid, object : DataListener<GiftBadgeResponse> {
            override fun onComplete(result: GiftBadgeResponse) {
                mView?.levelBadgeBanner(result.data)
            }
        })
    }

    /**
     * mView is cleared first, so any response still arriving stops at the null-safe calls.
     * cancelRequest then stops the requests that are still in flight.
     */
    override fun onDestroy() {
        mView = null
        api.cancelRequest()
    }

    /**
     * Cancels requests but keeps the view attached, unlike onDestroy.
     */
    fun cancelRequest() {
        api.cancelRequest()
    }
}

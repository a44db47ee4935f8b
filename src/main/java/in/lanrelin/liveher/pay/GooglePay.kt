/*
 * Wraps the Play Billing client for one-time coin products. It connects, looks up product details,
 * launches purchases and sends every purchase to the server for verification. Purchases can come
 * from the update listener, a consume, the unconsumed-purchase query or the purchase history.
 * Every billing call first checks mIsServiceConnected, so payConnection must succeed before
 * anything else does work. Results go out to all registered payListeners. Callers see them as a
 * loading event followed by a result event holding the server response, or code -1 on failure.
 */
package `in`.lanrelin.liveher.pay

import android.app.Activity
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ViewUtils
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.mmkv.SharedPreferencesController
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.utils.SystemUtils

object GooglePay {

    /**
     * Set true only when setup finishes with code 0, and false again on disconnect; while false,
     * the billing calls below return without doing anything or calling back.
     */
    @JvmField
    var mIsServiceConnected = false

    /**
     * Holds the last failed setup response code and stays -1 until a setup fails; it appears in
     * the "not connected" toast.
     */
    @JvmField
    var payConnectedErrorCode: Int = -1

    /**
     * Built on first access, after the object has initialized listener, so purchase updates are
     * routed to it.
     */
    val billingClient: BillingClient by lazy {
        createBillingClient()
    }

    val defaultPids: List<String> by lazy {
        listOf("product_coins_diamonds1",
            "product_coins_diamonds2",
            "product_coins_diamonds3",
            "product_coins_diamonds4",
            "product_coins_diamonds5",
            "product_coins_diamonds9",
            "product_coins_diamonds6")
    }

    /**
     * Every successful fetchProductDestails replaces this cache with its result, so a
     * single-product lookup narrows it to that one product.
     */
    val productDetailsList: MutableList<ProductDetails> by lazy {
        mutableListOf()
    }

    /**
     * Keyed by product id. It is filled when a flow is launched, sent with verification and reset
     * to 0 after a successful verify; a failed verify leaves the value in place.
     */
    val couponIds: MutableMap<String, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Keyed by caller string, so adding with an existing key replaces that callback; every loading
     * and result event is broadcast to all entries.
     */
    @JvmField
    val payListeners = mutableMapOf<String, (Purchase?, PayVerifyResponse?, PayLoading) -> Unit>()

    val payVerifyRequest: BaseNetRequest<PayVerifyResponse> by lazy {
        OKGoRequest(BaseParser(PayVerifyResponse::class.java))
    }

    @JvmField
    val listener = PurchasesUpdatedListener { billingResult, mutableList ->
        Log.d("GooglePay", "PurchasesUpdatedListener", "purchases updated :$billingResult, mutableList:$mutableList")
        // Only responseCode 0 with a list is handled; any other code produces no listener event.
        if (billingResult.responseCode == 0 && mutableList != null) {
            for (purchase in mutableList) {
                // isLoading is true because no loading event has been sent yet for purchases
                // arriving here.
                purchaseVerify(purchase, true)
            }
        }
    }

    /**
     * Failure results are built locally with code -1 and default data, status 0 and balance 0.
     */
    @Keep
    data class PayVerifyResponse(val data: PayVerifyData = PayVerifyData()) : BaseResponse()

    @Keep
    data class PayVerifyData(val status: Int = 0, val balance: Int = 0)

    fun launchBillingFlow(act: Activity, productDetails: ProductDetails) {
        if (mIsServiceConnected) {
            // The account id is the stored uid with "-2" appended, and the profile id is rid as
            // text. For example, uid "123" and rid 7 give "123-2" and "7"; missing values give
            // "-2" and "0".
            billingClient.launchBillingFlow(act,
                BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId((YSPreferencesManager.getMMMKV()?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: "") + "-2")
                    .setObfuscatedProfileId((YSPreferencesManager.getMMMKV()?.getInt(YSPreferencesManager.prefix.getKey("rid"), 0) ?: 0).toString())
                    .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                    .build())
        }
    }

    fun getFormattedPrice(pid: String): String {
        // Returns "" when the pid is not in the latest cached query or has no one-time offer.
        return productDetailsList.find { it.productId == pid }?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
    }

    /**
     * isLoading true comes before a verify or consume; false accompanies its result, and pid is
     * the purchase's first product or "".
     */
    class PayLoading(val isLoading: Boolean, val pid: String)

    fun addPayListener(key: String, onPayState: (Purchase?, PayVerifyResponse?, PayLoading) -> Unit) {
        Log.d("GooglePay", "addPayListener", "key:$key")
        payListeners[key] = onPayState
    }

    fun removePayListener(key: String) {
        payListeners.remove(key)
        Log.d("GooglePay", "removePayListener", "key:$key,size:${payListeners.size}")
    }

    fun payisConnected() = mIsServiceConnected

    fun payConnection() {
        // Each call registers a fresh connection listener.
        billingClient.startConnection(payConnectionListener())
    }

    fun checkPruchase() {
        // The connection is checked only at call time; the fetches inside recheck it after the
        // 2000 ms delay.
        if (mIsServiceConnected) {
            ViewUtils.runOnUiThreadDelayed({
                fetchPruchase()
                fetchPruchaseHistory()
                // This replaces productDetailsList with the default catalogue once the query
                // succeeds.
                fetchPidDestails(defaultPids, checkPruchaseCallback())
            }, 2000)
        }
    }

    /**
     * @param productId 支付消费的商品ID
     * @param productType 商品类型
     *                     "inapp" 消耗性商品
     *                     "subs" 自动订阅
     */
    private val _freshUserInfoFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Emits true after a purchase is verified; collectors reload the user's balance. */
    val freshUserInfoFlow: SharedFlow<Boolean> = _freshUserInfoFlow.asSharedFlow()

    /**
     * Starts the billing flow for a server-created order's product. The order id is only logged;
     * the purchase is verified like any other, with no coupon.
     */
    fun pay(productId: String, orderId: String? = null) {
        Log.i("GooglePay", "pay $productId order=$orderId")
        launchBillingFlow(productId = productId, couponId = 0)
    }

    fun launchBillingFlow(productId: String = "", productType: String = "inapp", couponId: Int) {
        val topActivity = ActivityUtils.getTopActivity()
        // Returns early only when a top activity exists and is destroyed.
        if (topActivity != null && topActivity.isDestroyed) {
            return
        }
        if (payisConnected()) {
            // The coupon is stored before the lookup, so the verification after the purchase can
            // send it.
            couponIds[productId] = couponId
            productDetailsList.find {
                it.productId == productId
            }.run {
                if (this != null) {
                    launchBillingFlow(topActivity!!, this)
                } else {
                    // On a cache miss, the product is queried with tips off, so a failed query
                    // ends silently with no flow.
                    fetchProductDestails(
                        listOf(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType).build()), false
                    ) {
                        // Only the first returned detail is used; an empty result launches
                        // nothing.
                        it.getOrNull(0)?.let { things ->
                            launchBillingFlow(topActivity!!, things)
                        }
                    }
                }
            }
        } else {
            // When not connected, the user sees the last error code and a reconnect starts; the
            // purchase is not retried automatically.
            toastShort(strV(R.string.pay_not_connected, payConnectedErrorCode.toString()))
            payConnection()
        }
    }

    /**
     * @param purchase 消耗未消耗订单
     */
    fun consumePruchase(purchase: Purchase) {
        val pid = purchase.products.getOrNull(0) ?: ""
        // The loading event goes out before consumption, so listeners can show progress.
        payListeners.forEach {
            it.value.invoke(null, null, PayLoading(true, pid))
        }
        if (mIsServiceConnected) {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            ) { billingResult: BillingResult, token: String ->
                Log.d("GooglePay", "consumePruchase", "订单消耗结果:$billingResult, token:$token")
                if (billingResult.responseCode == 0) {
                    // isLoading is false because loading was already broadcast above.
                    purchaseVerify(purchase, false)
                } else {
                    // A consume failure is reported to every listener as code -1.
                    payListeners.forEach {
                        it.value.invoke(purchase, PayVerifyResponse().apply {
                            code = -1
                        }, PayLoading(false, pid))
                    }
                }
            }
        }
    }

    fun fetchPruchaseHistory() {
        if (mIsServiceConnected) {
            billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>? ->
                Log.d("GooglePay", "fetchPruchaseHistory", "查询历史订单结果：${billingResult.responseCode}, 历史记录列表：$list")
                if (billingResult.responseCode == 0) {
                    if (list != null && list.isNotEmpty()) {
                        list.forEach {
                            // Each history record is rebuilt as a Purchase from its JSON and
                            // signature, so all recorded purchases go through server verification
                            // again.
                            val purchase = Purchase(it.originalJson, it.signature)
                            purchaseVerify(purchase, false)
                        }
                    }
                }
            }
        }
    }

    fun fetchPruchase() {
        if (mIsServiceConnected) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult: BillingResult, list: MutableList<Purchase> ->
                Log.d("GooglePay", "fetchPruchase", "查询未消耗订单结果：${billingResult.responseCode}, 未消耗记录列表：$list")
                if (billingResult.responseCode == 0) {
                    // These are the purchases not yet consumed; each is verified without a new
                    // loading event.
                    list.forEach {
                        purchaseVerify(it, false)
                    }
                }
            }
        }
    }

    /**
     * @param purchase 待校验的订单
     */
    fun purchaseVerify(purchase: Purchase, isLoading: Boolean = false) {
        val pid = purchase.products.getOrNull(0) ?: ""
        if (isLoading) {
            payListeners.forEach {
                it.value.invoke(null, null, PayLoading(true, pid))
            }
        }
        // The body is the purchase JSON plus serial and couponId. For example, with 5 stored for
        // the pid, couponId is 5; with no entry, it is 0.
        payVerifyRequest.post3(
            HttpUrls.VERIFY, purchase.originalJson.toJson {
                put("serial", SystemUtils.ANDROID_ID)
                put("couponId", couponIds[pid] ?: 0)
            }, { it1 ->
                couponIds[pid] = 0
                payListeners.forEach {
                    it.value.invoke(purchase, it1, PayLoading(false, pid))
                }
                // A verified purchase asks screens that show the balance to reload it.
                if (it1.code == 0 && it1.data.status == 0) {
                    _freshUserInfoFlow.tryEmit(true)
                }
            }, {
                // A network or server failure becomes code -1 for every listener.
                payListeners.forEach {
                    it.value.invoke(purchase, PayVerifyResponse().apply {
                        code = -1
                    }, PayLoading(false, pid))
                }
            })
    }

    /**
     * @param pids 要查询详情的商品id
     * @param onResult 查询结果：
     */
    fun fetchPidDestails(pids: List<String>, onResult: (List<ProductDetails>) -> Unit) {
        if (pids.isEmpty()) {
            // An empty id list answers at once with an empty list, without touching the billing
            // client.
            onResult.invoke(emptyList())
        } else {
            Log.d("GooglePay", "fetchPidDestails", "开始查询商品详情：pids:$pids")
            val productList = mutableListOf<QueryProductDetailsParams.Product>()
            // Every id is queried as an INAPP product.
            pids.forEach {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                productList.add(product)
            }
            fetchProductDestails(productList, false, onResult)
        }
    }

    /**
     * @param isTips 查询失败时是否提示
     * @param onResult 查询结果：ProductDetails 列表
     */
    fun fetchProductDestails(productList: List<QueryProductDetailsParams.Product>, isTips: Boolean = true, onResult: (List<ProductDetails>) -> Unit) {
        // onResult runs only when connected and the query returns code 0; otherwise the caller
        // never hears back.
        if (mIsServiceConnected) {
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            ) { billingResult: BillingResult, list: List<ProductDetails> ->
                Log.d("GooglePay", "fetchProductDestails", "查询订单详情结果：$billingResult, 详情列表:$list")
                if (billingResult.responseCode == 0) {
                    // Clearing before adding makes the cache hold exactly this query's result.
                    productDetailsList.clear()
                    productDetailsList.addAll(list)
                    onResult.invoke(list)
                } else {
                    // The toast joins debugMessage, a localized text and the response code.
                    if (isTips) {
                        toastShort(
                            billingResult.debugMessage + CommonApplication.getInstance().getString(R.string.pay_error_info) + billingResult.responseCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Pending purchases are enabled, and listener receives all purchase updates.
     */
    private fun createBillingClient(): BillingClient =
        BillingClient.newBuilder(CommonApplication.getInstance())
            .enablePendingPurchases()
            .setListener(listener)
            .build()

    private fun payConnectionListener() =
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("GooglePay", "onBillingSetupFinished", "googlePay:$billingResult, responseCode:${billingResult.responseCode}")
                if (billingResult.responseCode == 0) {
                    mIsServiceConnected = true
                } else {
                    payConnectedErrorCode = billingResult.responseCode
                    // Only SERVICE_UNAVAILABLE is retried, after nested delays of 30000 and 5000
                    // ms, about 35 s in all; other failure codes stay disconnected until
                    // payConnection is called again.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                        ViewUtils.runOnUiThreadDelayed({
                            ViewUtils.runOnUiThreadDelayed({
                                // this is the same listener object, so the retry reports to this
                                // callback.
                                billingClient.startConnection(this)
                            }, 5000)
                        }, 30000)
                    }
                }
            }

            /**
             * Called to notify that the connection to the billing library is lost.
             *
             * This does not remove the billing service connection itself - this binding to the service
             * will remain bound, but this [BillingClient] will be unusable until [BillingClient.startConnection]
             * is called again.  The request that triggered this disconnect has failed; the [BillingClient] should be restarted before attempting another request
             */
            override fun onBillingServiceDisconnected() {
                Log.d("GooglePay", "onBillingServiceDisconnected")
                mIsServiceConnected = false
                // The reconnect runs after nested delays of 1000 and 10000 ms, about 11 s after
                // the disconnect.
                ViewUtils.runOnUiThreadDelayed({ ViewUtils.runOnUiThreadDelayed({ billingClient.startConnection(this) }, 10000) }, 1000)
            }

        }

    /**
     * Scans the queried details for product_coins_diamonds1. When it is found, a listener is
     * registered under a fixed key, so repeated checks replace it rather than stack. The scan then
     * stops at the first match.
     */
    private fun checkPruchaseCallback() = { list: List<ProductDetails> ->
        for (i in list.indices) {
            val productDetails = list[i]
            when (productDetails.productId) {
                "product_coins_diamonds1" -> {
                    addPayListener("GooglePay-checkPruchase") { purchase, payVerifyResponse, _ ->
                        if (purchase != null && payVerifyResponse != null) {
                            when (purchase.products.getOrNull(0) ?: "") {
                                "product_coins_diamonds1" -> {
                                    // The toast shows only while this stored flag is true; it is
                                    // cleared first so that a later verification of the same
                                    // product does not toast again.
                                    if (SharedPreferencesController.getBoolean("product_coins_diamonds1", false)) {
                                        SharedPreferencesController.putBoolean("product_coins_diamonds1", false)
                                        toastShort(
                                            strV(
                                                R.string.purchased_items_1,
                                                CommonApplication.getInstance().myName,
                                                productDetails.name
                                            )
                                        )
                                        // The listener is removed only after the toast, so
                                        // verifications of other products or with the flag false
                                        // leave it registered.
                                        removePayListener("GooglePay-checkPruchase")
                                    }
                                }
                            }
                        }
                    }
                    break
                }
            }
        }
    }

}

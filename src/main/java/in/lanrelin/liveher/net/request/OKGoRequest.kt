/*
 * The OkGo implementation of BaseNetRequest. Every call carries the common parameters of
 * CommHttpParams in its query, is tagged (by default with its url, so OkGo.cancelTag(url) stops
 * it), and goes to the host that HostSwitchInterceptor's setting chooses. The reply text, already
 * unwrapped by StringCallback, is parsed with the parser into T and handed to the DataListener
 * whatever its business code (a code 50 or 55, not enough money, also posts a StoreEvent with the
 * url and the request body, as YsGlobalResultInterceptor does for Retrofit), but post3's own form
 * hands a refusal (a BaseResponse whose code is not 0) to its error; a transport failure or a reply that does not parse goes to the
 * ErrorListener with the request's StatModel. Without a parser the reply is read as BaseResponse.
 */
package `in`.lanrelin.liveher.net.request

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.event.StoreEvent
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.http.callback.StringCallback
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.DownloadListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.DroidType
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.network.interceptor.HostSwitchInterceptor
import `in`.lanrelin.liveher.stat.StatModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import org.greenrobot.eventbus.EventBus

class OKGoRequest<T : DroidType>(private val parser: BaseParser<T>) : BaseNetRequest<T> {

    @Suppress("UNCHECKED_CAST")
    constructor() : this(BaseParser(BaseResponse::class.java) as BaseParser<T>)

    override fun get(url: String, params: HttpParams?, listener: DataListener<in T>?, errorListener: ErrorListener?) {
        get(url, params, listener, errorListener, 0)
    }

    override fun get(url: String, params: HttpParams?, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int) {
        val request = OkGo.get<String>(requestUrl(url)).tag(url)
        if (params != null) request.params(params)
        request.execute(callback(url, code, { listener?.onComplete(it) }, { msg, ex, stat -> errorListener?.onErrorResponse(msg, ex, stat) }))
    }

    override fun get(url: String, listener: DataListener<in T>?, errorListener: ErrorListener?) {
        get(url, null, listener, errorListener, 0)
    }

    /**
     * A GET without parameters whose statistics carry the given code.
     */
    fun get(url: String, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int) {
        get(url, null, listener, errorListener, code)
    }

    override fun post(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?) {
        post(url, postJson, listener, errorListener, 0)
    }

    override fun post(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int) {
        send(url, postJson, url, code, { listener?.onComplete(it) }, { msg, ex, stat -> errorListener?.onErrorResponse(msg, ex, stat) })
    }

    override fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?) {
        post2(url, postJson, listener, errorListener, url, 0)
    }

    override fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, code: Int) {
        post2(url, postJson, listener, errorListener, url, code)
    }

    override fun post2(url: String, postJson: String, listener: DataListener<in T>?, errorListener: ErrorListener?, tag: String, code: Int) {
        send(url, postJson, tag, code, { listener?.onComplete(it) }, { msg, ex, stat -> errorListener?.onErrorResponse(msg, ex, stat) })
    }

    override fun post3(
        url: String,
        postJson: String,
        success: (t: T) -> Unit,
        error: (String) -> Unit,
        tag: String,
        code: Int,
        errorStat: (StatModel) -> Unit
    ) {
        val answer = { t: T -> if (t is BaseResponse && t.code != 0) error(t.msg) else success(t) }
        send(url, postJson, tag, code, answer) { msg, _, stat ->
            error(msg ?: "")
            errorStat(stat)
        }
    }

    override fun post3(url: String, postJson: String, success: (t: T) -> Unit, error: (String) -> Unit, cacheParser: Int, tag: String) {
        send(url, postJson, tag, cacheParser, success) { msg, _, _ -> error(msg ?: "") }
    }

    /**
     * Downloads url into dir/fileName and
     * hands over the finished file, reporting progress on the way.
     */
    fun download(url: String, dir: String, fileName: String, listener: DownloadListener<File>?, errorListener: ErrorListener?) {
        val stat = StatModel().apply {
            this.url = url
            startTime = System.currentTimeMillis()
        }
        PRDownloader.download(requestUrl(url), dir, fileName).build()
            .setOnProgressListener { progress ->
                if (progress.totalBytes > 0) listener?.onProgress(progress.currentBytes.toFloat() / progress.totalBytes)
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    stat.endTime = System.currentTimeMillis()
                    listener?.onComplete(File(dir, fileName))
                }

                override fun onError(error: com.downloader.Error?) {
                    stat.endTime = System.currentTimeMillis()
                    val ex = error?.connectionException
                    val msg = ex?.message ?: error?.serverErrorMessage
                    stat.msg = msg
                    errorListener?.onErrorResponse(msg, ex, stat)
                }
            })
    }

    private fun send(
        url: String,
        postJson: String,
        tag: String,
        code: Int,
        onComplete: (T) -> Unit,
        onError: (String?, Throwable?, StatModel) -> Unit
    ) {
        OkGo.post<String>(requestUrl(url))
            .tag(tag)
            .upJson(postJson)
            .execute(callback(url, code, onComplete, onError, postJson))
    }

    private fun callback(
        url: String,
        code: Int,
        onComplete: (T) -> Unit,
        onError: (String?, Throwable?, StatModel) -> Unit,
        postJson: String = ""
    ): StringCallback = object : StringCallback() {
        init {
            mStatModel.url = url
            mStatModel.code = code
        }

        override fun onSuccess(response: Response<String>, model: StatModel) {
            val result = try {
                parser.parse(response.body())
            } catch (e: Exception) {
                Log.e(TAG, "parse", "$url: $e")
                model.msg = e.message
                onError(e.message, e, model)
                return
            }
            val businessCode = (result as? BaseResponse)?.code
            if (businessCode == 50 || businessCode == 55) {
                EventBus.getDefault().post(StoreEvent().also {
                    it.code = businessCode
                    it.url = url
                    it.parameterJson = postJson
                })
            }
            onComplete(result)
        }

        override fun onError(response: Response<String>, model: StatModel) {
            val ex = response.exception
            model.msg = ex?.message
            Log.e(TAG, "onError", "$url: ${response.code()} $ex")
            onError(ex?.message, ex, model)
        }
    }

    companion object {
        private const val TAG = "OKGoRequest"

        /**
         * The url with the common parameters in its query, moved by the host switch when it is on.
         */
        @JvmStatic
        fun requestUrl(url: String): String {
            val switched = HostSwitchInterceptor.switchUrl(url)
            val httpUrl = switched.toHttpUrlOrNull() ?: return switched
            val builder = httpUrl.newBuilder()
            for ((key, value) in CommHttpParams.getInstance().urlParamsMap) {
                if (httpUrl.queryParameter(key) == null) builder.addQueryParameter(key, value)
            }
            return builder.build().toString()
        }
    }
}

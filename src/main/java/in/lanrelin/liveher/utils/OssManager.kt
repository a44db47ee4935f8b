/*
 * Uploads pictures and videos to the app's object storage (Aliyun OSS). The upload credentials
 * are short-lived tokens that the storage client fetches from the app server (HttpUrls.ALIYUN_OSS)
 * on its own worker thread whenever it needs new ones, and again after a new sign-in. getKey
 * names the object by upload kind,
 * user, day and a random id; a finished upload is reported with the object's public url.
 * uploadFiles sends several local files one after another and reports the progress in percent
 * on the main thread (its listeners update screens).
 * The storage client's requests go through HostSwitchInterceptor, so the bucket's host follows the
 * host setting like the hosts of HttpUrls; a token answer with an error fails the upload.
 */
package `in`.lanrelin.liveher.utils

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.http.CommHttpParams
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.MediaBean
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.network.interceptor.HostSwitchInterceptor
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class OssManager private constructor() {

    enum class UploadType(val value: String) {
        USER_HEAD("user_head"),
        USER_VIDEO("user_video"),
        ROOM_HEAD("room_head"),
        ROOM_MSG_PICTURE("room_msg_picture"),
        ROOM_UPLOAD_THEME("room_theme"),
        MOMENT_TOPIC_HEAD("moment_topic_head"),
        MOMENT("moment")
    }

    interface MultiUploadFileListener {
        fun uploadProgress(progress: Int)
        fun uploadProgress(post: Any?, progress: Int)
        fun uploadSuccess(urls: List<MediaBean>?)
        fun uploadFailed(message: String)
    }

    private fun provider() = object : OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken = fetchToken()
    }

    private val client: OSSClient by lazy {
        val conf = ClientConfiguration().apply { okHttpClient = OkHttpClient.Builder().addInterceptor(HostSwitchInterceptor()).build() }
        OSSClient(Utils.getApp(), ENDPOINT, provider(), conf)
    }

    /** The sign-in session whose credentials the client holds: a new session fetches its own. */
    private var session: String? = null

    @Synchronized
    private fun clientOfSession(): OSSClient {
        val current = CommHttpParams.getInstance().getCommonParams("token")
        if (current != session) {
            session = current
            client.updateCredentialProvider(provider())
        }
        return client
    }

    /**
     * Asks the app server for upload credentials; runs on the storage client's thread.
     */
    private fun fetchToken(): OSSFederationToken {
        val request = Request.Builder()
            .url(OKGoRequest.requestUrl(HttpUrls.ALIYUN_OSS))
            .post("{}".toRequestBody("application/json".toMediaType()))
            .build()
        OkGo.getInstance().okHttpClient.newCall(request).execute().use { response ->
            val answer = JSONObject(response.body?.string() ?: "{}")
            if (!response.isSuccessful || answer.optInt("code", -1) != 0) throw ClientException(answer.optString("msg", "Upload failed"))
            val data = answer.optJSONObject("data") ?: JSONObject()
            return OSSFederationToken(
                data.optString("accessKeyId"),
                data.optString("accessKeySecret"),
                data.optString("securityToken"),
                data.optString("expiration")
            )
        }
    }

    private fun urlOf(key: String): String = "https://$HOST/$key"

    private fun put(
        data: ByteArray,
        key: String,
        onDone: (PutObjectRequest, PutObjectResult, String) -> Unit,
        onError: (PutObjectRequest, ClientException?, ServiceException?) -> Unit
    ): OSSAsyncTask<PutObjectResult> {
        val request = PutObjectRequest(BUCKET, key, data)
        return clientOfSession().asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                onDone(request, result, urlOf(key))
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                onError(request, clientException, serviceException)
            }
        })
    }

    private fun message(client: ClientException?, service: ServiceException?): String =
        service?.rawMessage ?: client?.message ?: "Upload failed"

    /**
     * Uploads data under key; success gets the public url, fail the error text.
     */
    @JvmName("upload2Data")
    fun upload2(data: ByteArray, key: String, success: (String) -> Unit, fail: (String) -> Unit): OSSAsyncTask<PutObjectResult> =
        put(data, key, { _, _, url -> success(url) }, { _, c, s -> fail(message(c, s)) })

    @JvmName("upload2Bytes")
    fun upload2(bytes: ByteArray, objectKey: String, onSuccess: (String) -> Unit, onFailure: (String?) -> Unit): OSSAsyncTask<PutObjectResult> =
        put(bytes, objectKey, { _, _, url -> onSuccess(url) }, { _, c, s -> onFailure(message(c, s)) })

    /**
     * Like the other forms, with the storage request and result handed back as well.
     */
    @JvmName("upload2Path")
    fun upload2(
        path: ByteArray,
        objectKey: String,
        success: (Pair<PutObjectRequest, PutObjectResult>, String) -> Unit,
        failure: (Pair<PutObjectRequest, ClientException?>, ServiceException?) -> Unit
    ): OSSAsyncTask<PutObjectResult> =
        put(path, objectKey, { req, res, url -> success(req to res, url) }, { req, c, s -> failure(req to c, s) })

    /**
     * Uploads the local files of medias in order; each uploaded media gets its url, and the list
     * comes back once all are done. The first failure stops the run.
     */
    fun uploadFiles(medias: List<MediaBean>, listener: MultiUploadFileListener) {
        if (medias.isEmpty()) {
            listener.uploadSuccess(emptyList())
            return
        }
        val done = ArrayList<MediaBean>()
        fun next(index: Int) {
            if (index >= medias.size) {
                listener.uploadSuccess(done)
                return
            }
            val media = medias[index]
            val bytes = try {
                java.io.File(media.path).readBytes()
            } catch (e: Exception) {
                listener.uploadFailed(e.message ?: "Upload failed")
                return
            }
            val suffix = media.path.substringAfterLast('.', "jpg")
            upload2(data = bytes, key = getKey(UploadType.MOMENT, suffix), success = { url ->
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread {
                    media.url = url
                    done.add(media)
                    listener.uploadProgress((index + 1) * 80 / medias.size)
                    next(index + 1)
                }
            }, fail = { msg -> com.blankj.utilcode.util.ThreadUtils.runOnUiThread { listener.uploadFailed(msg) } })
        }
        next(0)
    }

    companion object {
        private const val ENDPOINT = "https://oss-ap-southeast-1.aliyuncs.com"
        private const val BUCKET = "liveher-media"

        /** The bucket's host, where its objects are read. */
        @JvmField
        val HOST = "$BUCKET.${ENDPOINT.removePrefix("https://")}"

        @get:JvmName("instanceValue")
        val instance: OssManager by lazy { OssManager() }

        @JvmStatic
        fun getInstance(): OssManager = instance

        /**
         * "<kind>/<uid>/<yyyyMMdd>/<random>.<fileName>", where fileName is the file type (for
         * example "jpg").
         */
        @JvmStatic
        fun getKey(type: UploadType, fileName: String): String {
            val uid = CommHttpParams.getInstance().getCommonParams("uid") ?: "0"
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            return "${type.value}/$uid/$day/${UUID.randomUUID().toString().replace("-", "")}.${fileName.removePrefix(".")}"
        }
    }
}

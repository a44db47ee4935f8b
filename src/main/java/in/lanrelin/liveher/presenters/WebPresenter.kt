/*
 * Serves a web page screen: reports the notification permission again when it changed
 * (WebAPIImpl.notifyUpload, after which the page reloads), and prepares what the page asks to
 * share: its JSON names the link (url), the text (desc) and an optional picture (image), which is
 * downloaded first behind a loading dialog so the share can carry the file.
 */
package `in`.lanrelin.liveher.presenters

import android.content.Context
import com.blankj.utilcode.util.UriUtils
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.DownloadListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.impl.WebAPIImpl
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.WebInterface
import org.json.JSONObject
import java.io.File

class WebPresenter(webInterface: WebInterface) : NetBaseV2Presenter<WebInterface>() {

    private val api = WebAPIImpl()

    init {
        mView = webInterface
    }

    fun notifyUpload() {
        api.notifyUpload(DataListener<BaseResponse> { result ->
            if (result.code == 0) mView?.notiftyUploadResponse(result)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            mView?.onError(msg, ex, statModel)
        })
    }

    /**
     * data is the page's share request as JSON; the share goes back through shareResponse.
     */
    fun share(context: Context, data: String?) {
        val json = runCatching { JSONObject(data ?: "") }.getOrNull() ?: JSONObject()
        val url = json.optString("url")
        val desc = json.optString("desc")
        val image = json.optString("image")
        if (image.isEmpty()) {
            mView?.shareResponse(null, url, desc)
            return
        }
        mView?.showLoading(0)
        api.downloadPhoto(image, DownloadListener<File> { file ->
            mView?.hideLoading()
            mView?.shareResponse(runCatching { UriUtils.file2Uri(file) }.getOrNull(), url, desc)
        }, ErrorListener { msg: String?, ex: Throwable?, statModel: StatModel? ->
            // Without the picture the link and text are still shared.
            mView?.hideLoading()
            mView?.shareResponse(null, url, desc)
        })
    }

    fun cancelRequest() {
        api.cancelRequest()
    }

    override fun onDestroy() {
        api.cancelRequest()
        super.onDestroy()
    }
}

/*
 * Downloads shared photos into a disk cache folder named "share" and reports the user's
 * notification setting to the server. A photo is cached under the MD5 of its URL, so a repeat
 * request for the same URL is answered from disk without a network call. The URL of the latest
 * download is kept in url so that cancelRequest can cancel it along with the notification post.
 */
package `in`.lanrelin.liveher.net.impl

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NotificationUtils
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.globalModelScope
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.DownloadListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.WebAPI
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class WebAPIImpl : WebAPI {

  /**
   * Only the most recent download URL is kept, so cancelRequest can cancel by that one tag only.
   */
  var url: String = ""
  val DIR_ROOT: String =
    FileUtils.getDiskCacheDir("share").toString() + File.separator
  val requestDownload: OKGoRequest<BaseResponse> = OKGoRequest()



  override fun downloadPhoto(
    url: String,
    listener: DownloadListener<File>?,
    errorListener: ErrorListener?
  ) {
      globalModelScope.launch(Dispatchers.IO) {
          // Cached file is named after the MD5 of the URL
          val fileName =
              EncryptUtils.encryptMD5ToString(url).lowercase(Locale.ROOT) + ".png"
          // The existence check and the callbacks run on the main thread, after the hash has been
          // computed on IO.
          withContext(Dispatchers.Main) {
              val file = File(DIR_ROOT + fileName)
              if (FileUtils.isExists(file)) {
                  listener?.onComplete(file)
              } else {
                  // Recorded before the download starts, so a later cancelRequest cancels the tag
                  // equal to this URL.
                  this@WebAPIImpl.url = url
                  this@WebAPIImpl.requestDownload.download(url, DIR_ROOT, fileName, listener, errorListener)
              }
          }
      }
  }

    override fun notifyUpload(listener: DataListener<in BaseResponse>, errorListener: ErrorListener?) {
        requestDownload.post2(
            HttpUrls.DAILY_SIGN_CHECK,
            // 1 = notifications enabled, 2 = disabled
            toJson { put("switch_notice", if (NotificationUtils.areNotificationsEnabled()) 1 else 2) },
            listener,
            errorListener,
            1
        )
    }

  override fun cancelRequest() {
    OkGo.getInstance().cancelTag(url)
    OkGo.getInstance().cancelTag(HttpUrls.DAILY_SIGN_CHECK)
  }
}

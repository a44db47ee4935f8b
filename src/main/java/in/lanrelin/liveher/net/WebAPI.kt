/*
 * Requests of the web pages: saving a picture from a page, and telling the server an upload ended.
 */
package `in`.lanrelin.liveher.net

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.DownloadListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.model.response.BaseResponse
import java.io.File

interface WebAPI {
    fun downloadPhoto(url: String, listener: DownloadListener<File>?, errorListener: ErrorListener?)
    fun notifyUpload(listener: DataListener<BaseResponse>, errorListener: ErrorListener?)
    fun cancelRequest()
}

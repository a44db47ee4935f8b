/*
 * What a web page screen hears from WebPresenter: loading, errors, the reply of an upload notice
 * and a share ready to send.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import android.net.Uri

interface WebInterface : RefreshV2Interface<BaseResponse> {

    fun notiftyUploadResponse(response: BaseResponse)

    fun shareResponse(photoUri: Uri?, contentUrl: String?, desc: String?)
}

/*
 * Holds the upload request payload: a user id and a log path.
 */
package `in`.lanrelin.liveher.log

import androidx.annotation.Keep

class UploadLogApi {
    @Keep
    data class ClientLogParam(val uid: String, val logPath: String)
}

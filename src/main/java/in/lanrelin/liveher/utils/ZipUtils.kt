/*
 * Unpacks the Base64 gzip text of "gzip_data" response bodies into UTF-8 text.
 */
package `in`.lanrelin.liveher.utils

import android.util.Base64
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object ZipUtils {

    /**
     * The text, or null when it is not Base64 gzip.
     */
    @JvmStatic
    fun decompressForGzip(base64: String?): String? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Unwraps the app's protected response bodies the same way the OkGo callback does: a body with
 * "total_data" holds Base64 AES text decrypted with the MaryPoppins key, type and IV, and a body
 * with "gzip_data" holds Base64 gzip text.
 */
package `in`.lanrelin.liveher.network.interceptor.decryptor

import com.blankj.utilcode.util.EncryptUtils
import `in`.lanrelin.liveher.config.MaryPoppins
import `in`.lanrelin.liveher.utils.ZipUtils
import live.youstar.android.network.retrofit.interceptor.encrypt.BaseEncryptAndDecryptInterceptor

class YSEncryptAndDecryptInterceptor : BaseEncryptAndDecryptInterceptor() {

    override fun unwrappers(): Map<String, (String) -> String> = linkedMapOf(
        "total_data" to { text: String ->
            String(EncryptUtils.decryptBase64AES(text.toByteArray(), MaryPoppins.getKey(), MaryPoppins.getType(), MaryPoppins.getIv()))
        },
        "gzip_data" to { text: String -> ZipUtils.decompressForGzip(text) ?: "" }
    )
}

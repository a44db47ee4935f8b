/*
 * The AES settings of the protected response bodies ("total_data"): key, transformation and IV,
 * and the encryption version last agreed with the server. The values are the project's own.
 */
package `in`.lanrelin.liveher.config

object MaryPoppins {

    private val KEY = "liveher-aes-key1".toByteArray(Charsets.UTF_8)
    private const val TYPE = "AES/CBC/PKCS5Padding"
    private val IV = "liveher-aes-iv01".toByteArray(Charsets.UTF_8)

    @Volatile
    var encryptVersion: Int = 1

    fun getKey(): ByteArray = KEY.copyOf()

    fun getType(): String = TYPE

    fun getIv(): ByteArray = IV.copyOf()
}

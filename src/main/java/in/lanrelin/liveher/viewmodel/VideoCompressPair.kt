/*
 * Despite its name, it does not compress: it reads the whole video into memory and pairs it with a
 * name derived from the content.
 */
package `in`.lanrelin.liveher.viewmodel

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.UriUtils

import `in`.lanrelin.liveher.utils.FileUtils

/**
 * Reads the video at [path] and names it after the MD5 of its content.
 */
class VideoCompressPair(private val path: String) :
    () -> Pair<ByteArray, String> {
    override fun invoke(): Pair<ByteArray, String> {
        // A null read falls back to an empty array instead of failing.
        val byte = UriUtils.uri2Bytes(FileUtils.getUriByPath(path)) ?: byteArrayOf()
        // Identical content always gets the same name: the hex MD5 digest with .mp4 appended.
        return Pair(byte, EncryptUtils.encryptMD5ToString(byte) + ".mp4")
    }
}
